/*
 * Builds the category child item binding from its layout. mapBindings finds the card, photo and
 * title by id and places them in slots 1 to 3, with the root layout in slot 0. The layout binds no
 * variables, so an invalidate only sets the single dirty bit and executeBindings only clears it.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.R;

public class CategoryChildAdapterManufacturerImpl extends CategoryChildAdapterManufacturer {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must match the casts in the private constructor: 1 is the card, 2 the photo and
    // 3 the title.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mRoot, 1);
    sViewsWithIds.put(R.id.mPhoto, 2);
    sViewsWithIds.put(R.id.mTitle, 3);
  }

  public CategoryChildAdapterManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Four slots cover indices 0 to 3, and slot 0 is the root ConstraintLayout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private CategoryChildAdapterManufacturerImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts reorder the slots into the superclass parameter order of photo, card, title.
      super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (MaterialCardView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True only between an invalidateAll and the executeBindings pass that clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

    @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // the layout has no bound variables, only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }


  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
