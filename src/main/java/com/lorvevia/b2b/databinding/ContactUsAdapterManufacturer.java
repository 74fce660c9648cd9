/*
 * Declares the binding for one contact-us list item. It stores five of the nine views passed to
 * its constructor as final fields and holds a bindable Boolean marquee flag. Subclasses supply
 * setMarquee and setModel; the model is taken as a ContactUsModel but not kept in any field here.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.api.model.ContactUsModel;
import com.lorvevia.b2b.custom.RectangleVertivalImageView;

public abstract class ContactUsAdapterManufacturer extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView callIcon;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final AppCompatTextView operatorText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Read by executeBindings in the implementation. A null value is treated as false when it is
   * unboxed.
   */
  @Bindable
  public Boolean mMarquee;

  /**
   * The two guidelines, imageView11 and mRoot are accepted only to match the constructor
   * signature; they are not kept as fields.
   */
  public ContactUsAdapterManufacturer(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline12, Guideline guideline13, RectangleVertivalImageView imageView11,
      AppCompatImageView callIcon, AppCompatTextView description, AppCompatImageView emailIcon,
      AppCompatTextView operatorText, MaterialCardView mRoot, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callIcon = callIcon;
    this.description = description;
    this.emailIcon = emailIcon;
    this.operatorText = operatorText;
    this.titleText = titleText;
  }

  public abstract void setMarquee(@Nullable Boolean Marquee);

  public abstract void setModel(@Nullable ContactUsModel Model);
}
