/*
 * Exposes the slider's root layout, ViewPager2 and page indicator, together with a bindable
 * MainController. LayoutSliderBindingImpl fills these fields from its mapped slots, and
 * LayoutMainBindingImpl forwards its own controller here while binding.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvevia.b2b.ui.main.controllers.MainController;
import com.rd.PageIndicatorView;

public abstract class LayoutSliderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 sliderPager;

  @NonNull
  public final PageIndicatorView sliderIndicator;

  /**
   * Controller from which the implementation reads the slider adapter for sliderPager.
   */
  @Bindable
  public MainController mMainController;

  /**
   * Arguments are positional: mRoot, pagerSlider and sliderIndicator come from slots 0, 1 and 2.
   */
  public LayoutSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mRoot, ViewPager2 pagerSlider, PageIndicatorView sliderIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = mRoot;
    this.sliderPager = pagerSlider;
    this.sliderIndicator = sliderIndicator;
  }

  public abstract void setMainController(@Nullable MainController mainController);
}
