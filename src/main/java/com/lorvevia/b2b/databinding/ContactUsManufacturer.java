/*
 * Declares the binding for the contact-us screen. It keeps the back button, the contact
 * RecyclerView, an included LayoutLoadingBinding and the status bar frame, and holds a bindable
 * ContactUsController that subclasses set through setController.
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

import com.lorvevia.b2b.ui.contact_us.controller.ContactUsController;

public abstract class ContactUsManufacturer extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final FrameLayout statusBar;

  @Bindable
  public ContactUsController mController;

  /**
   * title and toolbar reach the constructor but are not stored, so code using this binding cannot
   * get them from its fields.
   */
  public ContactUsManufacturer(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, RecyclerView contactList, LayoutLoadingBinding loadingLayout,
      FrameLayout statusBar, AppCompatTextView title, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contactList = contactList;
    this.loadingLayout = loadingLayout;
    this.statusBar = statusBar;
  }

  /**
   * The controller may be null; implementations decide how it reaches the layout.
   */
  public abstract void setController(@Nullable ContactUsController Controller);
}
