/*
 * Holds the views of the category child-detail screen together with two bindable values, a
 * CategoriesChildDetailController and a header string, for a concrete subclass to bind. The
 * constructor passes the binding basics to ViewDataBinding and keeps the back button, loading
 * page, list, status bar and title. The toolbar is received but not stored. loadingPage is a
 * nested binding object rather than a plain view.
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

import com.lorvevia.b2b.ui.categories.controller.CategoriesChildDetailController;

public abstract class CategoriesChildDetailManufacturer extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LayoutLoadingBinding loadingPage;

  @NonNull
  public final RecyclerView childDetailList;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  public CategoriesChildDetailController mController;

  /**
   * Boxed String, so it may be null before a header is set.
   */
  @Bindable
  public String mHeaderText;

  /**
   * Title and toolbar come last. Only title is stored, so a caller may pass any RelativeLayout for
   * toolbar without any effect here.
   */
  public CategoriesChildDetailManufacturer(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, LayoutLoadingBinding loadingPage,
      RecyclerView mChildDetailList, FrameLayout mStatusBar, AppCompatTextView title,
      RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingPage = loadingPage;
    this.childDetailList = mChildDetailList;
    this.statusBar = mStatusBar;
    this.title = title;
  }

  /**
   * Abstract. The implementing binding decides how the new controller is marked for rebinding.
   */
  public abstract void setController(@Nullable CategoriesChildDetailController controller);

  /**
   * Abstract in the same way as setController. Its body lives in the concrete subclass.
   */
  public abstract void setHeaderText(@Nullable String headerText);
}
