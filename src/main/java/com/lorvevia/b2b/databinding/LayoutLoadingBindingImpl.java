/*
 * Implements the loading layout binding. The layout has no variables or expressions, so the class
 * only maps views into a ten-slot array and keeps one dirty bit that executeBindings clears
 * without touching any view.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.R;

public class LayoutLoadingBindingImpl extends LayoutLoadingBinding  {

    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        // Slots 1 to 9 are found by id. Slot 0 holds the tagged root and is filled by mapBindings.
        viewIdIndexes.put(R.id.guideline, 1);
        viewIdIndexes.put(R.id.loaderPrg, 2);
        viewIdIndexes.put(R.id.layoutHaveNotNetwork, 3);
        viewIdIndexes.put(R.id.guideline1, 4);
        viewIdIndexes.put(R.id.appCompatTextView4, 5);
        viewIdIndexes.put(R.id.btnRefresh, 6);
        viewIdIndexes.put(R.id.layoutEmpty, 7);
        viewIdIndexes.put(R.id.guideline2, 8);
        viewIdIndexes.put(R.id.appCompatImageView3, 9);
    }

    public LayoutLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indexes 0 to 9, and the null argument means nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdIndexes));
    }
    private LayoutLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the layout root, becomes loadingRoot. The other casts must match the views
        // at their slots.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the root carried a binding tag, so only its tag is cleared.
        this.loadingRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id. Nothing is stored, since this binding holds no variables.
        return true;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a bind only clears the flags; after that,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
