/*
 * Exposes the search screen's views: back and tune buttons, the search input, the results list and
 * the status bar frame. It also holds nested bindings for the included loading and search-button
 * layouts, plus a bindable SearchController. An implementing subclass passes the located views
 * through the constructor in a fixed order and implements setSearchController.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.b2b.ui.search.controller.SearchController;

public abstract class LayoutSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Nested binding, so the loading layout's own views are reached through it rather than directly.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final LayoutSearchButtonBinding searchButtonLayout;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView tuneButton;

  @Bindable
  public SearchController mSearchController;

  /**
   * Arguments are matched by position. loadingPage, mSearchList, mStatusBar and searchView are
   * stored as loadingLayout, searchList, statusBar and searchInput.
   */
  public LayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, LayoutLoadingBinding loadingPage, RecyclerView mSearchList,
      FrameLayout mStatusBar, LayoutSearchButtonBinding searchButtonLayout,
      AppCompatEditText searchView, RelativeLayout toolbar,
      AppCompatImageView tuneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingLayout = loadingPage;
    this.searchList = mSearchList;
    this.statusBar = mStatusBar;
    this.searchButtonLayout = searchButtonLayout;
    this.searchInput = searchView;
    this.tuneButton = tuneButton;
  }

  public abstract void setSearchController(@Nullable SearchController searchController);
}
