/*
 * Holds the view references and controller variables for a main screen data binding. A subclass
 * resolves views from the inflated layout and hands them to the constructor, which keeps the ones
 * callers use, including the nested bindings for the main content and the menu. Three bindable
 * controller fields, for main, menu and more actions, are set through abstract setters that a
 * subclass implements. The view fields are public and final, so callers read them directly but
 * cannot replace them after construction.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvevia.b2b.ui.main.controllers.MainController;
import com.lorvevia.b2b.ui.main.controllers.MenuController;
import com.lorvevia.b2b.ui.main.controllers.MoreController;

public abstract class MainManufacturer extends ViewDataBinding {
    @NonNull
    public final RelativeLayout backMenuLayout;
    @NonNull
    public final AppCompatImageView cartBadge;
    @NonNull
    public final AppCompatImageView cartButton;
    @NonNull
    public final RelativeLayout homeLayout;
    @NonNull
    public final ConstraintLayout baseLayout;
    /**
     * Binding of an included layout; views inside it are reached through this object rather than
     * through fields of this class.
     */
    @NonNull
    public final LayoutMainBinding mainLayout;
    @NonNull
    public final RelativeLayout exitAccountLayout;
    @NonNull
    public final RelativeLayout shareLinkLayout;
    @NonNull
    public final AppCompatImageView menuButton;
    @NonNull
    public final LayoutMenuBinding menuLayout;
    @NonNull
    public final AppCompatImageView searchButton;
    @NonNull
    public final MaterialButton settingsBtn;
    @NonNull
    public final AppCompatImageView settingsImage;

    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Each controller starts null and is assigned only through its abstract setter, so code that
     * reads it before that sees null.
     */
    @Bindable
    public MainController mMainController;

    @Bindable
    public MenuController mMenuController;

    @Bindable
    public MoreController mMoreController;

    /**
     * Positional constructor: many parameters share a type (RelativeLayout, AppCompatImageView),
     * so callers must keep this exact order or views land in the wrong fields; settingsButton is
     * stored as settingsImage and layoutBase as baseLayout.
     */
    public MainManufacturer(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout backMenuLayout, RelativeLayout basketLayout, AppCompatImageView cartBadge, AppCompatImageView cartButton, RelativeLayout homeLayout, ConstraintLayout layoutBase, LayoutMainBinding layoutMain, RelativeLayout mExitAccount, RelativeLayout mShareLink, AppCompatImageView menuBadge, AppCompatImageView menuButton, LayoutMenuBinding menuLayout, LinearLayout sLayout1, LinearLayout sLayout2, LinearLayout sLayout3, AppCompatImageView searchButton, AppCompatImageView setIc1, AppCompatImageView setIc2, AppCompatImageView setIc3, AppCompatImageView setIc4, AppCompatImageView setIc5, AppCompatImageView setIc6, MaterialButton settingsBtn, AppCompatImageView settingsButton, FrameLayout statusBar, AppCompatTextView title, RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backMenuLayout = backMenuLayout;
        this.cartBadge = cartBadge;
        this.cartButton = cartButton;
        this.homeLayout = homeLayout;
        this.baseLayout = layoutBase;
        this.mainLayout = layoutMain;
        this.exitAccountLayout = mExitAccount;
        this.shareLinkLayout = mShareLink;
        this.menuButton = menuButton;
        this.menuLayout = menuLayout;
        this.searchButton = searchButton;
        this.settingsBtn = settingsBtn;
        this.settingsImage = settingsButton;
        this.statusBar = statusBar;
        this.toolbar = toolbar;
    }

    /**
     * Each of the three setters takes a nullable controller, so a controller is cleared by passing
     * null.
     */
    public abstract void setMainController(@Nullable MainController MainController);

    public abstract void setMenuController(@Nullable MenuController MenuController);

    public abstract void setMoreController(@Nullable MoreController MoreController);

}
