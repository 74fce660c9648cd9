/*
 * Concrete binding for the temp item layout: it maps a two-slot view array, registers itself on
 * the root and tracks pending work in mDirtyFlags. setVariable sends the mMarquee id to
 * setSelected and the mModel id to setModel. executeBindings only resets the flags, so a rebind
 * changes nothing on screen.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.api.model.TempModel;

/**
* DataBinding Implementation for the temp item layout */
public class TempAdapterManufacturerImpl extends TempAdapterManufacturer {

    /**
     * Only R.id.mRoot gets a slot (1); slot 0 is the root view, cast to ConstraintLayout in the
     * constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRoot, 1);
    }

    public TempAdapterManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TempAdapterManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no fields are observed, which is why onFieldChange
        // returns false for every input.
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
                // 0x4 is the invalidate-all bit; any nonzero value keeps hasPendingBindings true
                // until executeBindings clears it.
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
        // Returns true only for the two known ids, so the caller learns that other variables were
        // not taken. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.mMarquee == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.mModel == variableId) {
            setModel((com.lorvevia.b2b.api.model.TempModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the variables are accepted but not bound in this layout
    @Override
    public void setSelected(@Nullable Boolean Selected) {
    }
    @Override
    public void setModel(@Nullable TempModel Model) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
