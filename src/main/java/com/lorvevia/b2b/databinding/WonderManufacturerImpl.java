/*
 * Binds a WondersModel and a Boolean marquee flag onto a product row layout. Each setter stores
 * its value, marks a dirty bit and requests a rebind, and executeBindings later pushes only the
 * changed parts into the views. Bit 0x1 belongs to the marquee flag, 0x2 to the model and 0x4 to a
 * full refresh, so the mask 0x5 means "marquee or everything" and 0x6 means "model or everything".
 * The dirty bits are shared between the setters and the binding pass and are only touched under
 * the object's lock. Most view updates go through AppComponent binding adapters, so a binding
 * component that supplies one is required.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.components.AppComponent;

public class WonderManufacturerImpl extends WonderManufacturer {

    /**
     * Maps layout view ids to slots 8 to 14 of the bindings array; the private constructor reads
     * those slots back by the same numbers and casts them to their view types.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mLayoutData, 8);
        sViewsWithIds.put(R.id.mRoot, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.mLayoutMore, 11);
        sViewsWithIds.put(R.id.appCompatTextView, 12);
        sViewsWithIds.put(R.id.guideline22, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
    }

    @NonNull
    public final android.widget.RelativeLayout containerLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public WonderManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 15-slot array (indexes 0 to 14), using
        // sViewsWithIds for slots 8 to 14, and the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private WonderManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.constraintlayout.widget.Guideline) bindings[10],
                (androidx.constraintlayout.widget.Guideline) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[14],
                (android.widget.RelativeLayout) bindings[8], (com.google.android.material.card.MaterialCardView) bindings[11],
                (com.skydoves.androidribbon.ShimmerRibbonView) bindings[7], (com.google.android.material.card.MaterialCardView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        // Fails early when no binding component was passed, because executeBindings reaches every
        // custom adapter through mBindingComponent.getAppComponent().
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the tags these views carried in the layout, now that they are held in fields.
        this.ribbon.setTag(null);
        this.discountedPrice.setTag(null);
        this.rowImage.setTag(null);
        this.rowNumber.setTag(null);
        this.paymentPrice.setTag(null);
        this.rowTitle.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[2];
        this.containerLayout.setTag(null);
        // Links the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here: 0x4 matches both masks in executeBindings, so every
            // branch runs on the next pass and no pending bit is lost.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x4, means a binding pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for unknown ids so the caller can tell the variable belongs to another
        // binding; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.mMarquee == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (BR.mModel == variableId) {
            setWonder((com.lorvevia.b2b.api.model.WondersModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean MMarquee) {
        this.mSelected = MMarquee;
        synchronized (this) {
            // Setting 0x1 reruns only the marquee branch, unless a model change or full refresh is
            // also pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mMarquee);
        super.requestRebind();
    }

    @Override
    public void setWonder(@Nullable com.lorvevia.b2b.api.model.WondersModel MModel) {
        this.mWonder = MModel;
        synchronized (this) {
            // Setting 0x2 makes the 0x6 branch re-read every model field and rebind all text, the
            // image and the container visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero field count passed to super, so
        // field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean selected = this.mSelected;
        com.lorvevia.b2b.api.model.WondersModel wonder = this.mWonder;
        java.lang.String wonderProductNO = null;
        java.lang.Float wonderDiscountedPrice = null;
        java.lang.Float wonderDiscountPercent = null;
        java.lang.Boolean wonderIsAvailable = null;
        java.lang.Float wonderPaymentPrice = null;
        java.lang.String javaLangStringRowNumberWonderProductNO = null;
        int wonderIsAvailableViewGONEViewVISIBLE = 0;
        java.lang.String wonderProductDS = null;
        boolean androidDataBindingSafeUnboxWonderIsAvailable = false;
        boolean androidDataBindingSafeUnboxSelected = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null flag into false, so a missing marquee value turns the marquee
            // off.
            androidDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        // Example: isAvailable true hides the container (GONE), while false or null leaves it
        // VISIBLE, since safeUnbox maps null to false. Product number "A12" becomes row text
        // "#A12", and a null number gives "#null" through string concatenation.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null model every field stays null, and the views below are bound with those
            // null values.
            if (wonder != null) {
                // read wonder.productNO
                wonderProductNO = wonder.getProductNO();
                // read wonder.discountPercent
                wonderDiscountPercent = wonder.getDiscountPercent();
                // read wonder.isAvailable
                wonderIsAvailable = wonder.isAvailable();
                // read wonder.discountedPrice
                wonderDiscountedPrice = wonder.getDiscountedPrice();
                // read wonder.paymentPrice
                wonderPaymentPrice = wonder.getPaymentPrice();
                // read wonder.productDS
                wonderProductDS = wonder.getProductDS();
            }


            // read ("#") + (wonder.productNO)
            javaLangStringRowNumberWonderProductNO = ("#") + (wonderProductNO);


            // read androidx.databinding.ViewDataBinding.safeUnbox(wonder.isAvailable)
            androidDataBindingSafeUnboxWonderIsAvailable = androidx.databinding.ViewDataBinding.safeUnbox(wonderIsAvailable);
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidDataBindingSafeUnboxWonderIsAvailable) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(wonder.isAvailable) ? View.GONE : View.VISIBLE
            wonderIsAvailableViewGONEViewVISIBLE = (androidDataBindingSafeUnboxWonderIsAvailable) ? (View.GONE) : (View.VISIBLE);
        }
        // Writes every model-derived value in one pass; note that the image loader receives the
        // product number, not a separate image field.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mBindingComponent.getAppComponent().bindTextShimmer(this.ribbon, wonderDiscountPercent);
            this.mBindingComponent.getAppComponent().bindTextNormal(this.discountedPrice, wonderDiscountedPrice);
            this.mBindingComponent.getAppComponent().bindImageLoader(this.rowImage, wonderProductNO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowNumber, javaLangStringRowNumberWonderProductNO);
            this.mBindingComponent.getAppComponent().bindTextDiscount(this.paymentPrice, wonderPaymentPrice);
            this.mBindingComponent.getAppComponent().bindTextSpace(this.rowTitle, wonderProductDS);
            // Visibility applies only to containerLayout (slot 2), not to the whole row.
            this.containerLayout.setVisibility(wonderIsAvailableViewGONEViewVISIBLE);
        }
        // When both bits are dirty, this runs after bindTextSpace, so the marquee setting reaches
        // rowTitle after its text has been set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mBindingComponent.getAppComponent().bindMarquee(this.rowTitle, androidDataBindingSafeUnboxSelected);
        }
    }
}
