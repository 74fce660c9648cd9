/*
 * Declares the binding base for a product list page, holding a page title and a
 * MoreProductController as bindable values plus five views captured once in the constructor.
 * Subclasses implement the two abstract setters for those values.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.b2b.ui.more.controller.MoreProductController;

public abstract class MoreProductManufacturer extends ViewDataBinding {

    @Bindable
    public String pageTitle;

    @Bindable
    public MoreProductController controller;

    @NonNull
    public final AppCompatImageView backButton;
    /**
     * A nested binding for the loading layout, not a plain view, so its own views are reached
     * through it.
     */
    @NonNull
    public final LayoutLoadingBinding loadingPage;
    @NonNull
    public final RecyclerView moreList;
    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Keeps the back button, loading page, list, status bar and title as final fields; the binding
     * component, root and local field count go to ViewDataBinding.
     */
    public MoreProductManufacturer(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView mBackButton, LayoutLoadingBinding mLoadingPage, RecyclerView mMoreList,
                                      FrameLayout mStatusBar, AppCompatTextView mTitle, RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        backButton = mBackButton;
        loadingPage = mLoadingPage;
        moreList = mMoreList;
        statusBar = mStatusBar;
        title = mTitle;
    }

    public abstract void setPageTitle(@Nullable String pageTitle);

    public abstract void setController(@Nullable MoreProductController controller);
}
