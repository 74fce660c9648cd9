/*
 * Fills one top sells row from a TopSellsModel and a marquee flag. Each setter stores its value,
 * sets a dirty bit (0x1 for marquee, 0x2 for model), sends a property-change notice and requests a
 * rebind, while invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock,
 * then updates only the views whose mask matches. It hands image, price, title and marquee work to
 * the AppComponent of the binding component, which the constructor requires to be present.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.api.model.TopSellsModel;
import com.lorvevia.b2b.components.AppComponent;

/**
* DataBinding Implementation for the top sells item layout */
public class TopSellsManufacturerImpl extends TopSellsManufacturer {

    /**
     * Slots 6 to 11 are views found by id, slots 1 to 5 are the views tagged for binding, and slot
     * 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mLayoutData, 6);
        sViewsWithIds.put(R.id.mRoot, 7);
        sViewsWithIds.put(R.id.mLayoutMore, 8);
        sViewsWithIds.put(R.id.appCompatTextView, 9);
        sViewsWithIds.put(R.id.guideline22, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
    }
    /**
     * Container at slot 2 whose visibility follows the model's availability; the base class has no
     * field for it.
     */
    @NonNull
    public final RelativeLayout mboundView2;

    public TopSellsManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root at 0, bound views at 1 to 5 and id-mapped views at 6 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private TopSellsManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Fails at construction if no DataBindingComponent was supplied, because executeBindings
        // calls mBindingComponent.getAppComponent() for four row views.
        ensureBindingComponentIsNotNull(AppComponent.class);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rowImage.setTag(null);
        this.rowNumber.setTag(null);
        this.rowPrice.setTag(null);
        this.rowTitle.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so it can be found from the view, then queues the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mMarquee == variableId) {
            setMarquee((java.lang.Boolean) variable);
        }
        else if (BR.mModel == variableId) {
            setModel((com.lorvevia.b2b.api.model.TopSellsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarquee(@Nullable Boolean Marquee) {
        // The value is stored before the bit is set, so the queued pass reads it. 0x1 only falls
        // inside mask 0x5, so a marquee change reruns only bindMarquee.
        this.mMarquee = Marquee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mMarquee);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable TopSellsModel Model) {
        // 0x2 only falls inside mask 0x6, so a new model refreshes the image, number, price, title
        // and availability views but not the marquee.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared 0 observed fields, so there are no field changes to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step. A setter called during the pass
        // therefore marks work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelProductNO = null;
        int modelIsAvailableViewGONEViewVISIBLE = 0;
        java.lang.Boolean marquee = mMarquee;
        java.lang.String rowNumberAndroidStringHashModelProductNO = null;
        java.lang.Float modelPaymentPrice = null;
        com.lorvevia.b2b.api.model.TopSellsModel model = mModel;
        java.lang.String modelProductDS = null;
        boolean androidDatabindingViewDataBindingSafeUnboxMarquee = false;
        java.lang.Boolean modelAvailable = null;
        boolean modelIsAvailable = false;

        // Mask 0x5 is the marquee bit plus invalidate-all; safeUnbox turns a null flag into false.
        if ((dirtyFlags & 0x5L) != 0) {
                androidDatabindingViewDataBindingSafeUnboxMarquee = androidx.databinding.ViewDataBinding.safeUnbox(marquee);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // With a null model every read stays null: the number text becomes "#null",
                    // the availability container shows, and the AppComponent binders receive null.
                    if (model != null) {
                        // read model.productNO
                        modelProductNO = model.getProductNO();
                        // read model.isAvailable
                        modelAvailable = model.isAvailable();
                        // read model.paymentPrice
                        modelPaymentPrice = model.getPaymentPrice();
                        // read model.productDS
                        modelProductDS = model.getProductDS();
                    }
                    modelIsAvailable = androidx.databinding.ViewDataBinding.safeUnbox(modelAvailable);

                    // Example: isAvailable true gives GONE for mboundView2, while false or null
                    // gives VISIBLE.
                    modelIsAvailableViewGONEViewVISIBLE = modelIsAvailable ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read ("#") + (model.productNO)
                    rowNumberAndroidStringHashModelProductNO = ("#") + (modelProductNO);
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsAvailable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // productNO is passed to bindImageLoader with rowImage and also drives rowNumber; for
            // example "A12" shows as "#A12".
            mBindingComponent.getAppComponent().bindImageLoader(this.rowImage, modelProductNO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowNumber, rowNumberAndroidStringHashModelProductNO);
            mBindingComponent.getAppComponent().bindTextNormal(this.rowPrice, modelPaymentPrice);
            mBindingComponent.getAppComponent().bindTextSpace(this.rowTitle, modelProductDS);
            this.mboundView2.setVisibility(modelIsAvailableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs after the model block, so on a full pass the title text is set before
            // bindMarquee acts on rowTitle.
            mBindingComponent.getAppComponent().bindMarquee(this.rowTitle, androidDatabindingViewDataBindingSafeUnboxMarquee);
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
