/*
 * Declares the views of the settings screen that code outside this file uses, together with the
 * bindable SettingsController. The constructor keeps the back button, the root layout, the status
 * bar and the theme switch. It drops the other switches, the email text, the containers and the
 * toolbar views.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorvevia.b2b.ui.settings.controllers.SettingsController;

public abstract class SettingsManufacturer extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout statusBar;
    /**
     * Theme switch, taken from mThemeChanger.
     */
    @NonNull
    public final SwitchMaterial themeChanger;
    /**
     * Bindable controller slot, set through the abstract setController of a subclass.
     */
    @Bindable
    public SettingsController mController;
    /**
     * The admin-message and discount switches, the email text and the layout containers are
     * accepted but not stored, so they can only be reached through the root view.
     */
    public SettingsManufacturer(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton,
        LinearLayout baseLayout, LinearLayout linearLayout, SwitchMaterial mAdminMessage, ConstraintLayout mContainer, SwitchMaterial mDiscount,
        AppCompatTextView mEmail, ConstraintLayout mRoot, FrameLayout mStatusBar, SwitchMaterial mThemeChanger,
        AppCompatImageView mThemeHolder, AppCompatTextView title, RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rootLayout = mRoot;
        this.statusBar = mStatusBar;
        this.themeChanger = mThemeChanger;
    }
    public abstract void setController(@Nullable SettingsController controller);
}
