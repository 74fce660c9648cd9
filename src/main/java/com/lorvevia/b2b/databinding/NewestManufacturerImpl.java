/*
 * Binds a NewestModel and a marquee flag to a product card. Setters record a value and set its
 * dirty bit, and executeBindings reads the model once, writes image, number, price, title and one
 * visibility, then applies marquee to the title. mDirtyFlags is shared under a lock on this
 * binding: 0x1 marks marquee, 0x2 the model and 0x4 a full rebind, so mask 0x5 drives marquee and
 * mask 0x6 the model views. Image, price, title and marquee go through the AppComponent binding
 * component, which must exist at construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;

public class NewestManufacturerImpl extends NewestManufacturer {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 11 are found by view id, while slots 0 to 5 come from the views' binding
        // tags; 12 slots are requested in all.
        sViewsWithIds.put(R.id.mLayoutData, 6);
        sViewsWithIds.put(R.id.mRoot, 7);
        sViewsWithIds.put(R.id.mLayoutMore, 8);
        sViewsWithIds.put(R.id.appCompatTextView, 9);
        sViewsWithIds.put(R.id.guideline22, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
    }

    /**
     * Layout at slot 2 that executeBindings hides when the model reports it is available.
     */
    @NonNull
    public final RelativeLayout mboundView2;
    /**
     * Starts at -1 so all bits read dirty until invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public NewestManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    /**
     * Passes views in the base constructor's parameter order, so bindings[4] becomes rowNo,
     * bindings[5] rowPrice and bindings[3] rowTitle.
     */
    private NewestManufacturerImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[9]
                , (Guideline) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (RelativeLayout) bindings[6]
                , (MaterialCardView) bindings[8]
                , (MaterialCardView) bindings[7]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
        );
        // Fails at construction without a binding component, since executeBindings calls
        // getAppComponent on it.
        this.ensureBindingComponentIsNotNull(com.lorvevia.b2b.components.AppComponent.class);
        this.rowImage.setTag(null);
        this.rowNo.setTag(null);
        this.rowPrice.setTag(null);
        this.rowTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the card is filled even before any setter runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the marquee and model ids and returns false for any other; a value of the
        // wrong type fails the cast.
        if (BR.mMarquee == variableId) {
            setMarquee((java.lang.Boolean) variable);
        } else if (BR.mModel == variableId) {
            setModel((com.lorvevia.b2b.api.model.NewestModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMarquee(@Nullable Boolean marquee) {
        this.marquee = marquee;
        synchronized (this) {
            // Bit 0x1 alone reruns only bindMarquee, leaving image, texts and visibility as they
            // are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mMarquee);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.lorvevia.b2b.api.model.NewestModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x2 alone reruns image, number, price, title and visibility, but not
            // bindMarquee.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks, 0x5 and 0x6, so every view is written on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model show only after a
        // setter or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running mid-pass sets new bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvevia.b2b.api.model.NewestModel model = this.model;
        java.lang.String javaLangStringModelProductNO = null;
        java.lang.Float modelPaymentPrice = null;
        int modelIsAvailableViewGONEViewVISIBLE = 0;
        java.lang.Boolean modelIsAvailable = null;
        java.lang.String modelProductNO = null;
        java.lang.String modelProductDS = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsAvailable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMarquee = false;
        Boolean marquee = this.marquee;

        if ((dirtyFlags & 0x5L) != 0) {


            // safeUnbox turns a null marquee into false.
            androidxDatabindingViewDataBindingSafeUnboxMarquee = androidx.databinding.ViewDataBinding.safeUnbox(marquee);
        }
        // Example: productNO "B7" with isAvailable TRUE gives "#B7" and hides mboundView2 with
        // GONE. A null isAvailable or a null model unboxes to false, shows the layout and gives
        // "#null".
        if ((dirtyFlags & 0x6L) != 0) {


                if (model != null) {
                    // read model.productNO
                    modelProductNO = model.getProductNO();
                    // read model.isAvailable
                    modelIsAvailable = model.isAvailable();
                    // read model.paymentPrice
                    modelPaymentPrice = model.getPaymentPrice();
                    // read model.productDS
                    modelProductDS = model.getProductDS();
                }


                // read Boolean.valueOf(model.isAvailable)
                androidxDatabindingViewDataBindingSafeUnboxModelIsAvailable = androidx.databinding.ViewDataBinding.safeUnbox(modelIsAvailable);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelIsAvailable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ("#") + (model.productNO)
                javaLangStringModelProductNO = ("#") + (modelProductNO);
                // read Boolean.valueOf(model.isAvailable) ? View.GONE : View.VISIBLE
                modelIsAvailableViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelIsAvailable) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The product number also serves as the image key; paymentPrice is passed as a Float
            // and is null for a null model.
            this.mBindingComponent.getAppComponent().bindImageLoader(this.rowImage, modelProductNO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowNo, javaLangStringModelProductNO);
            this.mBindingComponent.getAppComponent().bindTextNormal(this.rowPrice, modelPaymentPrice);
            this.mBindingComponent.getAppComponent().bindTextSpace(this.rowTitle, modelProductDS);
            this.mboundView2.setVisibility(modelIsAvailableViewGONEViewVISIBLE);
        }
        // Runs after the model block, so in a full rebind bindMarquee acts on rowTitle after its
        // text has been set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mBindingComponent.getAppComponent().bindMarquee(this.rowTitle, androidxDatabindingViewDataBindingSafeUnboxMarquee);
        }
    }
}
