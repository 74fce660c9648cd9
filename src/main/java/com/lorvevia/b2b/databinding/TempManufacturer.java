/*
 * Abstract binding for the temp screen layout that keeps the back button and status bar as view
 * fields, plus a bindable controller slot with an abstract setController for subclasses.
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

import com.lorvevia.b2b.ui.temp.controller.TempController;

/**
* DataBinding Manufacturer for the temp layout */
public abstract class TempManufacturer extends ViewDataBinding {
/**
* The back button view */
@NonNull public final AppCompatImageView backButton;
@NonNull public final FrameLayout statusBar;
@Bindable public TempController mController;
public TempManufacturer(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, FrameLayout statusBar, AppCompatTextView title, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.statusBar = statusBar;
}
public abstract void setController(@Nullable TempController controller);
}
