/*
 * Concrete binding for the splash layout: it sorts the inflated view tree into the base-class
 * fields and keeps a long of dirty bits that decides whether a rebind is pending. The constructor
 * runs mapBindings, clears the root's tag, registers itself on the root, then calls invalidateAll
 * to queue a first pass. executeBindings only resets the bits. setVariable accepts only the
 * controller id. A change reported on observed field 0 marks bit 0x1.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;

/**
* DataBinding Implementation for the splash layout */
public class SplashManufacturerImpl extends SplashManufacturer {

    /**
     * Maps layout view ids to slots in the array that mapBindings builds; slot 0 is kept for the
     * root view, which the constructor casts to ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reveal, 1);
        sViewsWithIds.put(R.id.animated_ghasemiran, 2);
        sViewsWithIds.put(R.id.mProgressBar, 3);
        sViewsWithIds.put(R.id.mTxtStatus, 4);
    }

    public SplashManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array length: slot 0 plus the four id slots 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Slots are reordered to fit the superclass parameters: 2 is the SVG view, 3 the progress bar,
     * 0 the root, 4 the status text and 1 the reveal layout. The 1 is the observed-field count,
     * which matches the single case in onFieldChange.
     */
    private SplashManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jaredrummler.android.widget.AnimatedSvgView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.controller == variableId) {
            setController((com.lorvevia.b2b.ui.splash.controller.SplashController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.lorvevia.b2b.ui.splash.controller.SplashController Controller) {
        // the controller is not bound in this layout
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.lorvevia.b2b.ui.splash.controller.SplashController Controller = (com.lorvevia.b2b.ui.splash.controller.SplashController) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // no expressions are bound in this layout
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
