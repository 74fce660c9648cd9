/*
 * Binds one cheque list item to a ChequesModel and a Boolean marquee flag using the AndroidX data
 * binding runtime. The constructor uses mapBindings and viewIdIndexes to collect the inflated
 * views into an indexed array, passes them to the superclass, and schedules a first full bind.
 * setSelected and setCheque store their value, set one dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under the object lock and writes only the groups
 * whose bits were set. Marquee state and the price text go through the AppComponent from the
 * binding component; the other texts use TextViewBindingAdapter.setText.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.components.AppComponent;

public class ChequesAdapterManufacturerImpl extends ChequesAdapterManufacturer  {

    /**
     * Maps view ids to slots in the bindings array, using slots 8 to 20. Slots 0 to 7 are not
     * listed here: mapBindings fills them from the layout's binding tags, which the constructor
     * later clears.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.mRoot, 8);
        viewIdIndexes.put(R.id.guideline14, 9);
        viewIdIndexes.put(R.id.guideline15, 10);
        viewIdIndexes.put(R.id.guideline18, 11);
        viewIdIndexes.put(R.id.materialCardView, 12);
        viewIdIndexes.put(R.id.imgThumbnail, 13);
        viewIdIndexes.put(R.id.imgBig, 14);
        viewIdIndexes.put(R.id.txt2, 15);
        viewIdIndexes.put(R.id.txt3, 16);
        viewIdIndexes.put(R.id.txt4, 17);
        viewIdIndexes.put(R.id.txt5, 18);
        viewIdIndexes.put(R.id.materialCardView2, 19);
        viewIdIndexes.put(R.id.txt6, 20);
    }

    public ChequesAdapterManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, one slot for each index from 0 to 20. The null argument means the
        // layout has no included bindings to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdIndexes));
    }
    private ChequesAdapterManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false. Each cast must match the view actually stored at
        // that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.lorvevia.b2b.custom.RectangleVertivalImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Fails at construction if no DataBindingComponent was given, rather than later inside
        // executeBindings, which calls mBindingComponent.getAppComponent() on every bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags that mapBindings read from these views, so their tags no longer
        // carry binding markers.
        this.bankName.setTag(null);
        this.chequeNumber.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.status.setTag(null);
        this.text1.setTag(null);
        this.text11.setTag(null);
        this.text13.setTag(null);
        this.text15.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Makes the first executeBindings fill every bound view, not just the ones whose setters
        // have run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means "rebind everything". It is part of both the 0x5 and 0x6 masks in
                // executeBindings, so both view groups are written. The assignment replaces the
                // all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. This includes the all-ones value the field holds before
            // the constructor body calls invalidateAll.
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
            setSelected((Boolean) variable);
        }
        else if (BR.mModel == variableId) {
            setCheque((com.lorvevia.b2b.api.model.ChequesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Marquee) {
        // The value is stored in mSelected, not in a field named after the parameter. Bit 0x1
        // marks only the marquee group for the next bind.
        this.mSelected = Marquee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mMarquee);
        super.requestRebind();
    }
    @Override
    public void setCheque(@Nullable com.lorvevia.b2b.api.model.ChequesModel Model) {
        // Bit 0x2 marks only the cheque text group. A null model is accepted and later clears
        // those texts.
        this.mCheque = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can ever require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock. A setter that runs during
            // this bind then sets bits for the following pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean marquee = mSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxMarquee = false;
        com.lorvevia.b2b.api.model.ChequesModel model = mCheque;
        java.lang.String modelPrice = null;
        java.lang.String modelStatus = null;
        java.lang.String modelChequeNumber = null;
        java.lang.String modelChequeDate = null;
        java.lang.String modelDueDate = null;
        java.lang.String modelBankName = null;

        // 0x5 matches a marquee change (0x1) or a full invalidation (0x4). safeUnbox turns a null
        // Boolean into false, so an unset marquee flag disables marquee.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(marquee)
                androidxDatabindingViewDataBindingSafeUnboxMarquee = androidx.databinding.ViewDataBinding.safeUnbox(marquee);
        }
        // 0x6 matches a model change (0x2) or a full invalidation (0x4). For example, after
        // setCheque(null) the flags are 0x2, so 0x2 & 0x6 is non-zero, but the strings stay null
        // and every cheque text is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                modelBankName = model.getBankName();
                modelPrice = model.getPrice();
                modelStatus = model.getStatus();
                modelChequeNumber = model.getChequeNumber();
                modelChequeDate = model.getChequeDate();
                modelDueDate = model.getDueDate();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Marquee is applied to five text views only; text13 and chequeNumber do not get it.
            mBindingComponent.getAppComponent().bindMarquee(this.text11, androidxDatabindingViewDataBindingSafeUnboxMarquee);
            mBindingComponent.getAppComponent().bindMarquee(this.text15, androidxDatabindingViewDataBindingSafeUnboxMarquee);
            mBindingComponent.getAppComponent().bindMarquee(this.text1, androidxDatabindingViewDataBindingSafeUnboxMarquee);
            mBindingComponent.getAppComponent().bindMarquee(this.bankName, androidxDatabindingViewDataBindingSafeUnboxMarquee);
            mBindingComponent.getAppComponent().bindMarquee(this.status, androidxDatabindingViewDataBindingSafeUnboxMarquee);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The price goes through the AppComponent's bindTextNormalString. The remaining texts
            // are set directly.
            mBindingComponent.getAppComponent().bindTextNormalString(this.text11, modelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text13, modelChequeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text15, modelDueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankName, modelBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chequeNumber, modelChequeNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, modelStatus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
