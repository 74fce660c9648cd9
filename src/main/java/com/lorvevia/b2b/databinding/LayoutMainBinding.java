/*
 * Exposes the views of the main screen: three banner images with their cards, four section
 * containers, a scroll view, a refresh button and the root frame. It also holds two nested
 * bindings for the included loading and slider layouts. LayoutMainBindingImpl passes the views
 * found by mapBindings into the constructor and implements setMainController, which also forwards
 * the controller to sliderLayout during binding. Because loadingLayout and sliderLayout are
 * bindings rather than views, their own views and variables are reached through them.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvevia.b2b.ui.main.controllers.MainController;

public abstract class LayoutMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView banner1;

  @NonNull
  public final AppCompatImageView banner2;

  @NonNull
  public final AppCompatImageView banner3;

  @NonNull
  public final MaterialCardView banner1Card;

  @NonNull
  public final MaterialCardView banner2Card;

  @NonNull
  public final MaterialCardView banner3Card;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutNewest;

  @NonNull
  public final LinearLayout layoutTops;

  @NonNull
  public final LinearLayout layoutWonders;

  /**
   * Binding of the included loading layout. The implementation registers it as a contained
   * binding, so its invalidation, pending checks and lifecycle owner follow this binding's.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final FloatingActionButton fabRefresh;

  @NonNull
  public final NestedScrollView mainScroller;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LayoutSliderBinding sliderLayout;

  /**
   * Read by LayoutMainBindingImpl.executeBindings to fetch the four list adapters and to pass the
   * controller on to the slider binding.
   */
  @Bindable
  public MainController mMainController;

  /**
   * Positional mapping: the cv* cards become banner*Card and loadingPage becomes loadingLayout.
   * The m-prefixed fab and scroller lose the prefix. The implementation supplies its slots in this
   * same order.
   */
  public LayoutMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView banner1, AppCompatImageView banner2, AppCompatImageView banner3,
      MaterialCardView cvBanner1, MaterialCardView cvBanner2, MaterialCardView cvBanner3,
      LinearLayout layoutCategory, LinearLayout layoutNewest, LinearLayout layoutTops,
      LinearLayout layoutWonders, LayoutLoadingBinding loadingPage, FloatingActionButton mFabRefresh,
      NestedScrollView mMainScroller, FrameLayout mainLayout, LayoutSliderBinding sliderLayout,
      AppCompatTextView txtTitle1, AppCompatTextView txtTitle2, AppCompatTextView txtTitle3,
      AppCompatTextView txtTitle4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.banner3 = banner3;
    this.banner1Card = cvBanner1;
    this.banner2Card = cvBanner2;
    this.banner3Card = cvBanner3;
    this.layoutCategory = layoutCategory;
    this.layoutNewest = layoutNewest;
    this.layoutTops = layoutTops;
    this.layoutWonders = layoutWonders;
    this.loadingLayout = loadingPage;
    this.fabRefresh = mFabRefresh;
    this.mainScroller = mMainScroller;
    this.mainLayout = mainLayout;
    this.sliderLayout = sliderLayout;
  }

  public abstract void setMainController(@Nullable MainController mainController);
}
