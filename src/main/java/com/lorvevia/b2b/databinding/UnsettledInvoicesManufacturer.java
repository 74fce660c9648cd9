/*
 * Abstract binding for the unsettled invoices screen. It keeps the back button, the TableView
 * holding the content, the included loading layout's binding and the status bar as final fields,
 * and declares a bindable controller with an abstract setter.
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

import com.evrencoskun.tableview.TableView;
import com.lorvevia.b2b.ui.unsettled_invoices.controller.UnsettledInvoicesController;

/**
* DataBinding Manufacturer for the unsettled invoices layout */
public abstract class UnsettledInvoicesManufacturer extends ViewDataBinding {
/**
* The back button view */
@NonNull public final AppCompatImageView backButton;
/**
* The table view holding the content */
@NonNull public final TableView contentContainer;
/**
* The included loading layout */
@NonNull public final LayoutLoadingBinding loadingLayout;
@NonNull public final FrameLayout statusBar;
@Bindable public UnsettledInvoicesController mController;
public UnsettledInvoicesManufacturer(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, TableView contentContainer, LayoutLoadingBinding loadingLayout, FrameLayout statusBar, AppCompatTextView title, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentContainer = contentContainer;
    // loadingLayout is the binding of an included layout, so its own views are reached through it,
    // not through this class.
    this.loadingLayout = loadingLayout;
    this.statusBar = statusBar;
}
public abstract void setController(@Nullable UnsettledInvoicesController controller);
}
