/*
 * Gives the root FrameLayout and its searchButton image as typed fields, built once by bind.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lorvevia.b2b.R;

/**
 * View binding of layout_search_button, the plain layout that layout_search includes as
 * searchButtonLayout.
 */
public final class LayoutSearchButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView searchButton;

  /**
   * Private, so bind is the only way to create one.
   */
  private LayoutSearchButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView searchButton) {
    this.rootView = rootView;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Wraps an already inflated tree without inflating anything: the root is cast to FrameLayout,
   * which throws ClassCastException for other roots, and searchButton is looked up by id under it.
   */
  @NonNull
  public static LayoutSearchButtonBinding bind(@NonNull View rootView) {
    return new LayoutSearchButtonBinding((FrameLayout) rootView,
        (AppCompatImageView) rootView.findViewById(R.id.searchButton));
  }
}
