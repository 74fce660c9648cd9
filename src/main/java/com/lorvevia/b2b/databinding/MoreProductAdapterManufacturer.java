/*
 * Binding base for one more-product row: it keeps the card, image and four text views and a
 * bindable MoreProductModel for the row's data. A subclass implements setMoreProductModel to store
 * the model and update the views.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.api.model.MoreProductModel;

public abstract class MoreProductAdapterManufacturer extends ViewDataBinding {
    @NonNull
    public final MaterialCardView rootCard;
    @NonNull
    public final AppCompatImageView rowImage;
    @NonNull
    public final AppCompatTextView rowNumber;
    @NonNull
    public final AppCompatTextView rowPaymentPrice;
    @NonNull
    public final AppCompatTextView rowTitle;
    @NonNull
    public final AppCompatTextView rowExtraText;

    /**
     * Row data; it is not set in the constructor and is assigned only through the abstract setter.
     */
    @Bindable
    public MoreProductModel mMoreProductModel;

    /**
     * Argument names differ from field names: mRowNO becomes rowNumber and textView3 becomes
     * rowExtraText, so callers must follow this positional order.
     */
    public MoreProductAdapterManufacturer(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView mRoot, AppCompatImageView mRowImage, AppCompatTextView mRowNO, AppCompatTextView mRowPaymentPrice, AppCompatTextView mRowTitle, AppCompatTextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = mRoot;
        this.rowImage = mRowImage;
        this.rowNumber = mRowNO;
        this.rowPaymentPrice = mRowPaymentPrice;
        this.rowTitle = mRowTitle;
        this.rowExtraText = textView3;
    }

    public abstract void setMoreProductModel(@Nullable MoreProductModel MoreProductModel);
}
