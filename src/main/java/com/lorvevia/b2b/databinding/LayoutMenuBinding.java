/*
 * Exposes the side menu's avatar, menu list, name text and version text, plus the bindable
 * MenuController. LayoutMenuBindingImpl passes the views found by mapBindings into the
 * constructor, in a fixed order, and implements setMenuController.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.b2b.custom.BlurLayout;
import com.lorvevia.b2b.ui.main.controllers.MenuController;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutMenuBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView versionText;

  /**
   * Read by LayoutMenuBindingImpl.executeBindings to get the adapter for menuList.
   */
  @Bindable
  public MenuController mMenuController;

  /**
   * Positional mapping: circleImageView, recyclerView, txtName and versionName become avatar,
   * menuList, nameText and versionText.
   */
  public LayoutMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurLayout blurLayout, CircleImageView circleImageView, Guideline guideline3,
      FrameLayout imageShape, AppCompatImageView photoBackground, RecyclerView recyclerView,
      AppCompatTextView txtName, AppCompatTextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = circleImageView;
    this.menuList = recyclerView;
    this.nameText = txtName;
    this.versionText = versionName;
  }

  public abstract void setMenuController(@Nullable MenuController menuController);
}
