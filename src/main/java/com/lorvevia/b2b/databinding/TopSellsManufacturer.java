/*
 * Abstract binding for one top sells row. It receives every view the item layout exposes and keeps
 * the data container, the more card, the root card and the four row views as final fields. It also
 * declares two bindable values, mMarquee and mModel, with abstract setters.
 * TopSellsManufacturerImpl supplies the view array and fills these views from the model in
 * executeBindings.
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
import com.lorvevia.b2b.api.model.TopSellsModel;

/**
* DataBinding Manufacturer for the top sells item layout */
public abstract class TopSellsManufacturer extends ViewDataBinding {
@NonNull public final RelativeLayout layoutData;
@NonNull public final MaterialCardView layoutMore;
@NonNull public final MaterialCardView rootCard;
/**
* The product image of the row */
@NonNull public final AppCompatImageView rowImage;
/**
* The product number of the row */
@NonNull public final AppCompatTextView rowNumber;
/**
* The payment price of the row */
@NonNull public final AppCompatTextView rowPrice;
@NonNull public final AppCompatTextView rowTitle;
/**
 * Read by the subclass through safeUnbox, so null counts as false.
 */
@Bindable public Boolean mMarquee;
/**
 * Row data source; productNO, isAvailable, paymentPrice and productDS are read from it when the
 * subclass rebinds.
 */
@Bindable public TopSellsModel mModel;
public TopSellsManufacturer(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView, Guideline guideline22, AppCompatImageView imageView2, RelativeLayout layoutData, MaterialCardView layoutMore, MaterialCardView rootCard, AppCompatImageView rowImage, AppCompatTextView rowNumber, AppCompatTextView rowPrice, AppCompatTextView rowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutData = layoutData;
    this.layoutMore = layoutMore;
    this.rootCard = rootCard;
    this.rowImage = rowImage;
    this.rowNumber = rowNumber;
    this.rowPrice = rowPrice;
    this.rowTitle = rowTitle;
}
public abstract void setMarquee(@Nullable Boolean marquee);
public abstract void setModel(@Nullable TopSellsModel model);
}
