/*
 * Declares the views of a search-result row card and the bindable SearchModel that a subclass
 * writes into them. The constructor stores all six views it receives under the field names that
 * callers use.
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
import com.lorvevia.b2b.api.model.SearchModel;

public abstract class SearchAdapterManufacturer extends ViewDataBinding {
    @NonNull
    public final MaterialCardView rootCard;
    @NonNull
    public final AppCompatImageView rowImage;
    @NonNull
    public final AppCompatTextView rowNo;
    @NonNull
    public final AppCompatTextView rowPaymentPrice;
    @NonNull
    public final AppCompatTextView rowTitle;
    @NonNull
    public final AppCompatTextView supplierText;
    /**
     * Current row model, assigned by subclasses in setModel. It may be null.
     */
    @Bindable
    public SearchModel mModel;
    /**
     * mRowNO becomes rowNo and textView3 becomes supplierText, so callers use the field names, not
     * the parameter names.
     */
    public SearchAdapterManufacturer(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView mRoot,
        AppCompatImageView mRowImage, AppCompatTextView mRowNO, AppCompatTextView mRowPaymentPrice, AppCompatTextView mRowTitle, AppCompatTextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = mRoot;
        this.rowImage = mRowImage;
        this.rowNo = mRowNO;
        this.rowPaymentPrice = mRowPaymentPrice;
        this.rowTitle = mRowTitle;
        this.supplierText = textView3;
    }
    public abstract void setModel(@Nullable SearchModel model);
}
