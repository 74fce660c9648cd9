/*
 * Declares the binding base for a newest-product card, holding a NewestModel and a marquee Boolean
 * as bindable values and seven views of the card as final fields. The constructor takes its views
 * by position, so a caller must pass them in the declared order. Subclasses implement setModel and
 * setMarquee.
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
import com.lorvevia.b2b.api.model.NewestModel;

public abstract class NewestManufacturer extends ViewDataBinding {

    /**
     * Nullable; a null model leaves every value the card shows at its default.
     */
    @Bindable
    public NewestModel model;

    @NonNull
    public final RelativeLayout dataLayout;
    @NonNull
    public final MaterialCardView moreLayout;
    @NonNull
    public final MaterialCardView rootCard;
    @NonNull
    public final AppCompatImageView rowImage;
    @NonNull
    public final AppCompatTextView rowNo;
    @NonNull
    public final AppCompatTextView rowPrice;
    @NonNull
    public final AppCompatTextView rowTitle;

    /**
     * A boxed Boolean, so it can be null; NewestManufacturerImpl unboxes null to false.
     */
    @Bindable
    public Boolean marquee;

    /**
     * Parameter names differ from the fields: mLayoutData becomes dataLayout, mLayoutMore
     * moreLayout, mRoot rootCard and mRowNO rowNo.
     */
    public NewestManufacturer(Object _bindingComponent, View _root, int _localFieldCount,
                           AppCompatTextView appCompatTextView, Guideline guideline22, AppCompatImageView imageView2,
                           RelativeLayout mLayoutData, MaterialCardView mLayoutMore, MaterialCardView mRoot,
                           AppCompatImageView mRowImage, AppCompatTextView mRowNO, AppCompatTextView mRowPrice,
                           AppCompatTextView mRowTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        dataLayout = mLayoutData;
        moreLayout = mLayoutMore;
        rootCard = mRoot;
        rowImage = mRowImage;
        rowNo = mRowNO;
        rowPrice = mRowPrice;
        rowTitle = mRowTitle;
    }

    public abstract void setModel(@Nullable NewestModel model);

    public abstract void setMarquee(@Nullable Boolean marquee);
}
