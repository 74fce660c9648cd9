/*
 * Binds a MoreProductModel to a product row. The constructor captures the row's views and marks
 * everything dirty, and setMoreProductModel records a new model and sets a dirty bit.
 * executeBindings then reads the model once and pushes image, number, price, title, supplier text
 * and one visibility onto the views. All of these methods share one long, mDirtyFlags, under a
 * lock on this binding: bit 0x1 means the model changed and 0x2 means a full rebind. Image and
 * title go through the AppComponent held as binding component, so one must be present at
 * construction.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;

public class MoreProductAdapterManufacturerImpl extends MoreProductAdapterManufacturer {

    /**
     * Maps the mRoot view id to slot 7 of the bindings array so mapBindings can find that card by
     * id; slots 0 to 6 are located through the views' binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRoot, 7);
    }

    /**
     * Layout at slot 2 that has no field in the base class; executeBindings shows it only when the
     * model is not available.
     */
    @NonNull
    public final RelativeLayout mboundView2;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public MoreProductAdapterManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Asks mapBindings for 8 slots, one more than the highest index used, 7; the private
        // constructor then unpacks the array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MoreProductAdapterManufacturerImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields, which is why onFieldChange never has anything to
        // react to.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[7]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
        );
        // Fails at construction if no binding component was given, rather than at the first
        // executeBindings where getAppComponent is called on it.
        this.ensureBindingComponentIsNotNull(com.lorvevia.b2b.components.AppComponent.class);
        // Clears the binding tags that mapBindings used to locate each view; setRootTag afterwards
        // records this binding on the root.
        this.rowImage.setTag(null);
        this.rowNumber.setTag(null);
        this.rowPaymentPrice.setTag(null);
        this.rowTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rowExtraText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row is filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, the model bit 0x1 as well as the full-rebind bit 0x2,
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR.mModel id is accepted and any other id returns false; a value of another
        // type under mModel fails the cast.
        if (BR.mModel == variableId) {
            setMoreProductModel((com.lorvevia.b2b.api.model.MoreProductModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMoreProductModel(@Nullable com.lorvevia.b2b.api.model.MoreProductModel MoreProductModel) {
        this.mMoreProductModel = MoreProductModel;
        synchronized (this) {
            // Marks only the model bit; requestRebind then schedules executeBindings, which tests
            // for it with mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since the full-rebind bit already covers every view this
            // binding sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields of the model are observed; a change inside a model shows
        // only after setMoreProductModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter called during binding sets
            // fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvevia.b2b.api.model.MoreProductModel moreProductModel = this.mMoreProductModel;
        java.lang.String moreProductModelProductNO = null;
        java.lang.String javaLangStringMoreProductModelProductNO = null;
        int moreProductModelIsAvailableViewGONEViewVISIBLE = 0;
        java.lang.String moreProductModelProductDS = null;
        java.lang.String moreProductModelSellsPrice = null;
        boolean moreProductModelIsAvailable = false;
        java.lang.String moreProductModelProductSupplier = null;

        // Mask 0x3 matches a model change or a full rebind. With a null model every value keeps
        // its default: null texts and isAvailable false.
        if ((dirtyFlags & 0x3L) != 0) {


                if (moreProductModel != null) {
                    // read moreProductModel.productDS
                    moreProductModelProductDS = moreProductModel.getProductDS();
                    // read moreProductModel.productNO
                    moreProductModelProductNO = moreProductModel.getProductNO();
                    // read moreProductModel.isAvailable
                    moreProductModelIsAvailable = moreProductModel.isAvailable();
                    // read moreProductModel.sellsPrice
                    moreProductModelSellsPrice = moreProductModel.getSellsPrice();
                    // read moreProductModel.productSupplier
                    moreProductModelProductSupplier = moreProductModel.getProductSupplier();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(moreProductModelIsAvailable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ("#") + (moreProductModel.productNO)
                javaLangStringMoreProductModelProductNO = ("#") + (moreProductModelProductNO);
            // read moreProductModel.isAvailable ? View.GONE : View.VISIBLE
            moreProductModelIsAvailableViewGONEViewVISIBLE = ((moreProductModelIsAvailable) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: productNO "A12" gives rowNumber "#A12", while a null model or number gives
        // "#null" because Java string concatenation writes null as text. An available product
        // hides mboundView2 with GONE; an unavailable one or a null model shows it.
        if ((dirtyFlags & 0x3L) != 0) {

            // The product number also serves as the image key passed to bindImageLoader.
            this.mBindingComponent.getAppComponent().bindImageLoader(this.rowImage, moreProductModelProductNO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowNumber, javaLangStringMoreProductModelProductNO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowPaymentPrice, moreProductModelSellsPrice);
            this.mBindingComponent.getAppComponent().bindTextSpace(this.rowTitle, moreProductModelProductDS);
            this.mboundView2.setVisibility(moreProductModelIsAvailableViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowExtraText, moreProductModelProductSupplier);
        }
    }
}
