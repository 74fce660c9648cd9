/*
 * Implements the show-more binding for a layout whose views carry no binding expressions. The
 * constructor maps four slots, passes them to the superclass and invalidates. setController and
 * executeBindings leave every view unchanged: executeBindings only clears the dirty flags. The one
 * registered observable slot is routed through onFieldChange, which sets a dirty bit.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;

public class ShowMoreManufacturerImpl extends ShowMoreManufacturer  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All three non-root views are mapped by id into slots 1 to 3. The root stays in slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.menuButton, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public long mDirtyFlags = -1L;

    public ShowMoreManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShowMoreManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field, slot 0, which onFieldChange maps to the controller.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.baseLayout.setTag(null);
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
        if (BR.showMoreController == variableId) {
            setController((com.lorvevia.b2b.ui.show_more.controllers.ShowMoreController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing and sets no dirty bit, so the controller given here never reaches the layout.
     */
    @Override
    public void setController(@Nullable com.lorvevia.b2b.ui.show_more.controllers.ShowMoreController ShowMoreController) {
        // not bound in this layout
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot. Any other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeController((com.lorvevia.b2b.ui.show_more.controllers.ShowMoreController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeController(com.lorvevia.b2b.ui.show_more.controllers.ShowMoreController Controller, int fieldId) {
        // A fieldId of 0 stands for a change to the whole object. It sets bit 0x1 and returns
        // true; a change to any single property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without touching any view, so hasPendingBindings returns false after
        // one pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
