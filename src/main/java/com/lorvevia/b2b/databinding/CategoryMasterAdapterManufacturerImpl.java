/*
 * Builds the master-category item binding. mapBindings fills slots 1 to 4 by id with the card,
 * photo, title and child list, and slot 0 holds the root view, which is cast to RelativeLayout.
 * With no bound variables, invalidateAll sets one flag and executeBindings clears it.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.R;

public class CategoryMasterAdapterManufacturerImpl extends CategoryMasterAdapterManufacturer {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots: 1 is the card, 2 the photo, 3 the title and 4 the child list. These indices must
    // match the casts below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mRoot, 1);
    sViewsWithIds.put(R.id.mPhoto, 2);
    sViewsWithIds.put(R.id.mTitle, 3);
    sViewsWithIds.put(R.id.mChildList, 4);
  }

  public CategoryMasterAdapterManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots cover indices 0 to 4.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private CategoryMasterAdapterManufacturerImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // bindings[4] is passed first because the superclass takes the child RecyclerView first.
      super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (MaterialCardView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
      ((RelativeLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit here.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only the 0x1 flag can be set, so this is true just while a rebind is outstanding.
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
    // No observable fields exist, so it always returns false.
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
