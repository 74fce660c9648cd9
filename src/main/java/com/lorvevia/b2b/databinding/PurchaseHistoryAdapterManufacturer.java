/*
 * Holds the views of one purchase history row and its bindable model for a binding subclass. The
 * constructor takes the row's views in positional order and keeps the two factor fields plus ten
 * value text views. It maps them in an order that does not follow the numbers in the parameter
 * names. Setters for the model and a marquee flag are abstract.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.api.model.PurchaseHistoryModel;
import com.lorvevia.b2b.custom.RectangleVertivalImageView;

public abstract class PurchaseHistoryAdapterManufacturer extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView factorDate;
    @NonNull
    public final AppCompatTextView factorNumber;
    @NonNull
    public final AppCompatTextView firstValue;
    @NonNull
    public final AppCompatTextView secondValue;
    @NonNull
    public final AppCompatTextView thirdValue;
    @NonNull
    public final AppCompatTextView fourthValue;
    @NonNull
    public final AppCompatTextView fifthValue;
    @NonNull
    public final AppCompatTextView sixthValue;
    @NonNull
    public final AppCompatTextView seventhValue;
    @NonNull
    public final AppCompatTextView eighthValue;
    @NonNull
    public final AppCompatTextView ninthValue;
    @NonNull
    public final AppCompatTextView tenthValue;
    /**
     * The row's model, set through setPurchaseHistory; it may be null.
     */
    @Bindable
    public PurchaseHistoryModel purchaseHistory;

    /**
     * Parameters are positional and most share one type, so passing views out of order compiles
     * but fills the wrong fields. Guidelines, the card, the image view and label text views are
     * accepted but not kept.
     */
    public PurchaseHistoryAdapterManufacturer(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView factorDs, AppCompatTextView farctorNo, Guideline guideline16,
        Guideline guideline17, Guideline guideline19, MaterialCardView mRoot, RectangleVertivalImageView rectangleVertivalImageView,
        AppCompatTextView textView10, AppCompatTextView textView12, AppCompatTextView textView14, AppCompatTextView textView16,
        AppCompatTextView textView17, AppCompatTextView textView18, AppCompatTextView textView19, AppCompatTextView textView20,
        AppCompatTextView textView21, AppCompatTextView textView22, AppCompatTextView textView23, AppCompatTextView textView24,
        AppCompatTextView textView25, AppCompatTextView textView26, AppCompatTextView textView27, AppCompatTextView textView29,
        AppCompatTextView textView30, AppCompatTextView textView32, AppCompatTextView textView8, AppCompatTextView textView9
                                                 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.factorDate = factorDs;
        this.factorNumber = farctorNo;
        // The value fields are filled from textView17 to 20, 24 to 27, 32 and 9, in that order, so
        // firstValue is textView17 and tenthValue is textView9.
        this.firstValue = textView17;
        this.secondValue = textView18;
        this.thirdValue = textView19;
        this.fourthValue = textView20;
        this.fifthValue = textView24;
        this.sixthValue = textView25;
        this.seventhValue = textView26;
        this.eighthValue = textView27;
        this.ninthValue = textView32;
        this.tenthValue = textView9;
    }
    /**
     * No field for the marquee flag is declared here, so where it is kept is left to the subclass.
     */
    public abstract void setMarquee(@Nullable Boolean Marquee);
    public abstract void setPurchaseHistory(@Nullable PurchaseHistoryModel PurchaseHistory);
}
