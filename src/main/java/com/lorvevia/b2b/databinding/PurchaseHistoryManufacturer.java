/*
 * Holds the views of a purchase-history screen that code outside this file uses directly, together
 * with the controller variable that subclasses bind. The constructor keeps four of the views it is
 * given and drops the title and toolbar views.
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

import com.lorvevia.b2b.ui.purchase_history.controller.PurchaseHistoryController;

public abstract class PurchaseHistoryManufacturer extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final RecyclerView contentContainer;
    /**
     * Binding of the included loading layout, not a plain view.
     */
    @NonNull
    public final LayoutLoadingBinding loadingLayout;
    @NonNull
    public final FrameLayout statusBar;
    /**
     * Bindable controller slot, set through the abstract setController of a subclass.
     */
    @Bindable
    public PurchaseHistoryController mController;
    /**
     * The title and toolbar arguments are not stored, so those views can only be reached through
     * the root view.
     */
    public PurchaseHistoryManufacturer(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton,
        RecyclerView contentContainer, LayoutLoadingBinding mLoadingLayout, FrameLayout mStatusBar, AppCompatTextView title, RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentContainer = contentContainer;
        this.loadingLayout = mLoadingLayout;
        this.statusBar = mStatusBar;
    }
    public abstract void setController(@Nullable PurchaseHistoryController controller);
}
