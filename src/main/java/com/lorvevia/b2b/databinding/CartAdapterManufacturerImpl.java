/*
 * Concrete cart row binding. It maps the layout's views into an array, tracks which variables
 * changed as bits in mDirtyFlags, and on executeBindings copies cart fields and the unit price
 * into the views, with AppComponent adapters loading the image and text. Each setter sets its bit
 * and requests a rebind; executeBindings takes and clears the bits under the lock, then updates
 * only the views tied to the set bits.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.database.tables.CartTB;

import strings.StringLongConcat;
import text.StringConcat;

public class CartAdapterManufacturerImpl extends CartAdapterManufacturer {

    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP;

    static {
        // Assigns views that have no binding expression to slots 6 to 10 of the 11-slot bindings
        // array. Slots 0 to 5 are filled from tags on the bound views.
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(R.id.mRoot, 6);
        VIEW_ID_MAP.put(R.id.mRowDelete, 7);
        VIEW_ID_MAP.put(R.id.linearLayout2, 8);
        VIEW_ID_MAP.put(R.id.plus, 9);
        VIEW_ID_MAP.put(R.id.mines, 10);
    }


    /**
     * Bit 0x1 means the cart changed, 0x2 the unit price, and 0x4 a full invalidation. The
     * constructor's invalidateAll replaces this starting value with 0x4.
     */
    public long mDirtyFlags = -1L;


    public CartAdapterManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
    }

    private CartAdapterManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices set which view each field gets: for example, slot 3 becomes countText,
        // 10 becomes minusImage and 9 becomes plusImage.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[3], (android.widget.LinearLayout) bindings[8], (com.google.android.material.card.MaterialCardView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[9]);
        // executeBindings calls getAppComponent on the binding component, so a component of that
        // type must be present.
        this.ensureBindingComponentIsNotNull(com.lorvevia.b2b.components.AppComponent.class);
        // The tags used by mapBindings are cleared once the views are stored.
        this.countText.setTag(null);
        this.rowImage.setTag(null);
        this.rowNoText.setTag(null);
        this.rowPriceText.setTag(null);
        this.rowTitleText.setTag(null);
        // initiate view by binding id
        androidx.constraintlayout.widget.ConstraintLayout cast_root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        cast_root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The cart is bound under the variable id mModel, so layouts and callers must use that id,
        // not a cart id.
        if (BR.mModel == variableId) {
            setCart((com.lorvevia.b2b.database.tables.CartTB) variable);
        } else if (BR.mUnitPrice == variableId) {
            setUnitPrice((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnitPrice(@Nullable String UnitPrice) {
        this.mUnitPrice = UnitPrice;
        // The flag is set under the same lock executeBindings uses, so a change made while
        // bindings run is kept for the next pass rather than lost.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mUnitPrice);
        super.requestRebind();
    }

    @Override
    public void setCart(@Nullable CartTB Cart) {
        this.mCart = Cart;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock; anything set afterwards triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cartKalaDs = null;
        java.lang.String stringCount = null;
        java.lang.String cartKalaNo = null;
        java.lang.String javaLangStringCartKalaNo = null;
        com.lorvevia.b2b.database.tables.CartTB cart = mCart;
        java.lang.String unitPrice = mUnitPrice;

        java.lang.String unitPriceString = null;
        long kalaCount = 0;


        // 0x5 is the cart bit or the invalidate bit. For example, after only setUnitPrice the
        // flags are 0x2: 0x2 & 0x5 is 0, so the cart views are skipped, while 0x2 & 0x6 is 2, so
        // the price is rebound.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null cart, kalaCount stays 0 and cartKalaNo stays null, so the row number
            // becomes "#null" through Java string concatenation and the image loader receives
            // null.
            if (cart != null) {
                kalaCount = cart.getKalaCount();

                cartKalaNo = cart.getKalaNo();
                // read Cart.kalaDs
                cartKalaDs = cart.getKalaDs();
            }

            stringCount = StringLongConcat.concat("", kalaCount);
            javaLangStringCartKalaNo = "#"+ cartKalaNo;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The unit price is placed between a fixed prefix and a fixed suffix in two
            // concatenation steps.
            unitPriceString = StringConcat.concat("\u0642\u06cc\u0645\u062a \u0648\u0627\u062d\u062f: ", unitPrice);
            unitPriceString = StringConcat.concat(unitPriceString, " \u062a\u0648\u0645\u0627\u0646");
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, stringCount);
            // The image is looked up by the item number, through the AppComponent adapter rather
            // than a plain setter.
            mBindingComponent.getAppComponent().bindImageLoader(this.rowImage, cartKalaNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowNoText, javaLangStringCartKalaNo);
            mBindingComponent.getAppComponent().bindTextSpace(this.rowTitleText, cartKalaDs);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            mBindingComponent.getAppComponent().bindTextSpace(this.rowPriceText, unitPriceString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 is enough, because both masks include that bit and so every view is
            // rebound.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passed 0 local fields, so no
        // field change ever triggers a rebind.
        return false;
    }
}
