/*
 * Declares the binding for a shared loading layout. It exposes a progress bar, a no-network panel
 * with a refresh button, an empty-state panel and the root. There are no bindable variables, so
 * callers can only switch these views directly. Other screens include it through their
 * loadingLayout field.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LayoutLoadingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutHaveNotNetwork;

  @NonNull
  public final ContentLoadingProgressBar loaderPrg;

  @NonNull
  public final ConstraintLayout loadingRoot;

  /**
   * The image, the text view and the three guidelines are accepted but not stored.
   */
  public LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView4,
      MaterialButton btnRefresh, Guideline guideline, Guideline guideline1, Guideline guideline2,
      ConstraintLayout layoutEmpty, ConstraintLayout layoutHaveNotNetwork,
      ContentLoadingProgressBar loaderPrg, ConstraintLayout loadingRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.layoutEmpty = layoutEmpty;
    this.layoutHaveNotNetwork = layoutHaveNotNetwork;
    this.loaderPrg = loaderPrg;
    this.loadingRoot = loadingRoot;
  }
}
