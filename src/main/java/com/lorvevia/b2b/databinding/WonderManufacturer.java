/*
 * Abstract binding for one wonders row. It keeps the data container, the more card, the shimmer
 * ribbon, the root card and the row's price, image, number and title views as final fields. It
 * declares two bindable values, a selected flag and a WondersModel, with abstract setters for a
 * subclass to implement.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.api.model.WondersModel;
import com.skydoves.androidribbon.ShimmerRibbonView;

/**
* DataBinding Manufacturer for the wonders item layout */
public abstract class WonderManufacturer extends ViewDataBinding {
@NonNull public final RelativeLayout layoutData;
@NonNull public final MaterialCardView layoutMore;
@NonNull public final ShimmerRibbonView ribbon;
@NonNull public final MaterialCardView rootCard;
/**
* The discounted price of the row */
@NonNull public final AppCompatTextView discountedPrice;
/**
* The image of the row */
@NonNull public final AppCompatImageView rowImage;
/**
* The number of the row */
@NonNull public final AppCompatTextView rowNumber;
/**
* The payment price of the row */
@NonNull public final AppCompatTextView paymentPrice;
@NonNull public final AppCompatTextView rowTitle;
/**
 * Boxed flag, so it can be null until setSelected is called.
 */
@Bindable public Boolean mSelected;
/**
 * Row data for the wonders item, set through setWonder.
 */
@Bindable public WondersModel mWonder;
/**
 * appCompatTextView, both guidelines and imageView2 are accepted here but have no field, so they
 * are reached only through the view tree.
 */
public WonderManufacturer(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView, Guideline guideline2, Guideline guideline22, AppCompatImageView imageView2, RelativeLayout layoutData, MaterialCardView layoutMore, ShimmerRibbonView ribbon, MaterialCardView rootCard, AppCompatTextView discountedPrice, AppCompatImageView rowImage, AppCompatTextView rowNumber, AppCompatTextView paymentPrice, AppCompatTextView rowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutData = layoutData;
    this.layoutMore = layoutMore;
    this.ribbon = ribbon;
    this.rootCard = rootCard;
    this.discountedPrice = discountedPrice;
    this.rowImage = rowImage;
    this.rowNumber = rowNumber;
    this.paymentPrice = paymentPrice;
    this.rowTitle = rowTitle;
}
public abstract void setSelected(@Nullable Boolean selected);
public abstract void setWonder(@Nullable WondersModel wonder);
}
