/*
 * Holds the views of the top-level categories screen and a bindable CategoriesMasterController, to
 * be bound by a concrete subclass. The constructor forwards the binding basics to ViewDataBinding
 * and stores four views: the back button, the nested loading-page binding, the master list and the
 * status bar.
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

import com.lorvevia.b2b.ui.categories.controller.CategoriesMasterController;

public abstract class CategoriesMasterManufacturer extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LayoutLoadingBinding loadingPage;

  @NonNull
  public final RecyclerView masterList;

  @NonNull
  public final FrameLayout statusBar;

  @Bindable
  public CategoriesMasterController mController;

  /**
   * title and toolbar are received but never stored, so this class exposes no title field.
   * CategoriesChildDetailManufacturer keeps its title.
   */
  public CategoriesMasterManufacturer(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, LayoutLoadingBinding loadingPage,
      RecyclerView mMasterList, FrameLayout mStatusBar, AppCompatTextView title,
      RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingPage = loadingPage;
    this.masterList = mMasterList;
    this.statusBar = mStatusBar;
  }

  /**
   * Abstract. How the stored controller triggers a rebind is up to the subclass.
   */
  public abstract void setController(@Nullable CategoriesMasterController controller);
}
