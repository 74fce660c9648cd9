/*
 * Concrete binding for the unsettled invoices item layout: it maps a two-slot view array,
 * registers on the root and tracks pending rebinds in mDirtyFlags, which executeBindings only
 * resets. setVariable recognises the mMarquee and mModel ids and casts the value but stores
 * nothing, so no view depends on these variables.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.api.model.UnsettledInvoicesModel;

/**
* DataBinding Implementation for the unsettled invoices item layout */
public class UnsettledInvoicesAdapterManufacturerImpl extends UnsettledInvoicesAdapterManufacturer {

    /**
     * Slot 1 is R.id.mRoot; slot 0 is the root view, cast to ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRoot, 1);
    }

    public UnsettledInvoicesAdapterManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private UnsettledInvoicesAdapterManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction only this bit is ever set, so hasPendingBindings is true from
                // invalidateAll until the next executeBindings.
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
        // Returns true for the two known ids and false for others. A value of the wrong type still
        // fails its cast with ClassCastException.
        boolean variableSet = true;
        // the variables are only type-checked, nothing is bound
        if (BR.mMarquee == variableId) {
            java.lang.Boolean selected = (java.lang.Boolean) variable;
        }
        else if (BR.mModel == variableId) {
            UnsettledInvoicesModel model = (UnsettledInvoicesModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero observed fields, so there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
