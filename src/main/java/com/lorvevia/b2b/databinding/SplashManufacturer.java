package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaredrummler.android.widget.AnimatedSvgView;
import com.lorvevia.b2b.ui.splash.controller.SplashController;

/**
* DataBinding Manufacturer for the splash layout */
public abstract class SplashManufacturer extends ViewDataBinding {
/**
* The animated SVG view in splash layout file */
@NonNull public final AnimatedSvgView animatedSvg;
/**
* The loading bar view in splash layout file */
@NonNull public final ProgressBar progressBar;
/**
 * The root ConstraintLayout of the splash layout, taken from slot 0 of the bindings array by the
 * implementation.
 */
@NonNull public final ConstraintLayout rootLayout;
/**
* The status text view in splash layout file */
@NonNull public final AppCompatTextView statusText;
/**
 * The reveal container, taken from slot 1 of the bindings array.
 */
@NonNull public final RelativeLayout revealLayout;
/**
 * Views are stored as given, so the caller must pass them already cast to these types.
 */
public SplashManufacturer(Object _bindingComponent, View _root, int _localFieldCount, AnimatedSvgView animatedSvg, ProgressBar progressBar, ConstraintLayout rootLayout, AppCompatTextView statusText, RelativeLayout revealLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedSvg = animatedSvg;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.revealLayout = revealLayout;
}
/**
 * Null is an allowed controller value.
 */
public abstract void setController(@Nullable SplashController controller);
}
