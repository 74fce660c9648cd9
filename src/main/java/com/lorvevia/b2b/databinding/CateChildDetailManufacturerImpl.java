/*
 * Binds a ChildDetailCategoryModel to one category child-detail row. mapBindings collects the
 * layout's views into an array that the private constructor casts by index. Setting the model sets
 * a dirty bit and requests a rebind. executeBindings then takes the flags under the lock, reads
 * the number, description, price, supplier and availability from the model and writes them to the
 * views. Image loading and title spacing go through the AppComponent binding component, so
 * construction needs one.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.api.model.ChildDetailCategoryModel;
import com.lorvevia.b2b.components.AppComponent;

public class CateChildDetailManufacturerImpl extends CateChildDetailManufacturer {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only the card is found by its id, R.id.mRoot, and it goes to slot 7. mapBindings fills the
    // other slots from the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mRoot, 7);
  }
  // hidden while the product is available
  @NonNull
  public final RelativeLayout unavailableLayout;

  public CateChildDetailManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array has 8 slots, indices 0 to 7, and must be large enough to hold slot 7 for the
      // card.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private CateChildDetailManufacturerImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot mapping: 7 is the card, 1 the image, 5 the number, 6 the price, 3 the title and 4 the
      // supplier. Slot 0 is the root layout and slot 2 is the unavailable overlay, and both are
      // handled below.
      super(bindingComponent, root, 0
            , (MaterialCardView) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
      // Fails during construction when no AppComponent binding component is available, because
      // executeBindings calls getAppComponent for the image and the title.
      ensureBindingComponentIsNotNull(AppComponent.class);
      // Clears the binding tags that mapBindings read, so the views carry no leftover tags.
      this.rowImage.setTag(null);
      this.rowNo.setTag(null);
      this.rowPaymentPrice.setTag(null);
      this.rowTitle.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.unavailableLayout = (RelativeLayout) bindings[2];
      this.unavailableLayout.setTag(null);
      this.rowSupplier.setTag(null);
      setRootTag(root);
      // Called last, after every view field is assigned, so the first binding pass has all of them
      // ready.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit. Any bit within 0x3 makes executeBindings read the model
        // and update every view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Any bit set by invalidateAll or setChildDetail that executeBindings has not cleared
            // yet counts as pending.
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.mModel is accepted, and it is routed to setChildDetail. Any other id returns false,
    // which tells the caller that this layout holds no such variable.
    if (BR.mModel == variableId) {
      setChildDetail((ChildDetailCategoryModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChildDetail(@Nullable ChildDetailCategoryModel ChildDetail) {
    this.mChildDetail = ChildDetail;
    synchronized(this) {
      // The bit is OR-ed in under the same lock that executeBindings uses to read and clear the
      // flags, so a pending 0x2 full rebind is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked because the local field count is 0, so a field change never
    // causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset in one locked step. A model set while binding is in
      // progress sets a fresh bit and requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChildDetailCategoryModel childDetail = mChildDetail;
    String stringValueOfChildDetailProductNO = null;
    int unavailableVisibility = 0;
    String productNO = null;
    String sellsPrice = null;
    String productSupplier = null;
    String productDS = null;
    // Example: productNO "A12" with available true gives rowNo "#A12" and hides the overlay with
    // GONE. A null model leaves every string null and available false, so the overlay stays at 0
    // (VISIBLE) and rowNo reads "#null".
    if ((dirtyFlags & 0x3L) != 0) {
        boolean available = false;
        if (childDetail != null) {
            productDS = childDetail.getProductDS();
            productNO = childDetail.getProductNO();
            available = childDetail.isAvailable();
            sellsPrice = childDetail.getSellsPrice();
            productSupplier = childDetail.getProductSupplier();
        }
        dirtyFlags |= available ? 0x8L : 0x4L;
        stringValueOfChildDetailProductNO = "#" + productNO;
        if (available) {
            unavailableVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null model, null productNO and productDS reach the AppComponent binders, so they
        // must accept null.
        mBindingComponent.getAppComponent().bindImageLoader(this.rowImage, productNO);
        TextViewBindingAdapter.setText(this.rowNo, stringValueOfChildDetailProductNO);
        TextViewBindingAdapter.setText(this.rowPaymentPrice, sellsPrice);
        mBindingComponent.getAppComponent().bindTextSpace(this.rowTitle, productDS);
        this.unavailableLayout.setVisibility(unavailableVisibility);
        TextViewBindingAdapter.setText(this.rowSupplier, productSupplier);
    }
  }
  // dirty flags: 0x1 model changed, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
