/*
 * Binds one SearchModel to a search-result row, including an overlay that appears when the product
 * is unavailable. The constructor maps eight view slots, stores the overlay view (which only this
 * subclass holds), clears tags and invalidates the binding. setModel sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings reads the model, builds the display strings and
 * sends the image and title through AppComponent helpers.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.api.model.SearchModel;
import com.lorvevia.b2b.components.AppComponent;

public class SearchAdapterManufacturerImpl extends SearchAdapterManufacturer  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card has an id without a binding expression, so it alone takes a fixed slot, 7.
        // The other views are found by their tags.
        sViewsWithIds.put(R.id.mRoot, 7);
    }
    /**
     * Overlay held only by this subclass and taken from slot 2. Its visibility is the inverse of
     * model.available.
     */
    @NonNull
    public final android.widget.RelativeLayout unavailableLayout;

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. The starting value of -1 sets
     * every bit until the first bind.
     */
    public long mDirtyFlags = -1L;

    public SearchAdapterManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are filled, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchAdapterManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        ensureBindingComponentIsNotNull(AppComponent.class);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Assigned after super because the base class has no field for it. It must be set before
        // the setTag call on the next line.
        this.unavailableLayout = (android.widget.RelativeLayout) bindings[2];
        this.unavailableLayout.setTag(null);
        this.rowImage.setTag(null);
        this.rowNo.setTag(null);
        this.rowPaymentPrice.setTag(null);
        this.rowTitle.setTag(null);
        this.supplierText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which lies inside the 0x3 mask used by executeBindings, so every
                // view is rebound.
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
        if (BR.mModel == variableId) {
            setModel((SearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchModel MModel) {
        this.mModel = MModel;
        synchronized(this) {
            // The field is set before the bit, so a pending bind that sees 0x1 also reads the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lorvevia.b2b.api.model.SearchModel model = mModel;
        // Defaults for a null model: available is false, so the overlay becomes VISIBLE.
        boolean modelAvailable = false;
        int unavailableLayoutVisibility = 0;

        // With a null model these strings are built from null. Java string concatenation then
        // gives "#null" for the row number and the text "null" for price, title and supplier.
        java.lang.String modelProductDS = null;
        java.lang.String modelRowNoJavaLangStringRowNo = null;
        java.lang.String modelProductNO = null;
        java.lang.String modelRowPaymentPriceJavaLangStringRowPaymentPrice = null;
        java.lang.String modelSupplier = null;
        java.lang.String modelSellsPrice = null;
        java.lang.String modelRowTitleJavaLangStringRowTitle = null;
        java.lang.String modelSupplierJavaLangStringSupplier = null;

        // 0x3 covers the model bit 0x1 and the invalidate bit 0x2. For example, flags of 0x1 give
        // 0x1 & 0x3 = 1, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.ProductDS
                    modelProductDS = model.getProductDS();
                    // read model.ProductNO
                    modelProductNO = model.getProductNO();
                    // read model.available
                    modelAvailable = model.isAvailable();
                    // read model.SellsPrice
                    modelSellsPrice = model.getSellsPrice();
                    // read model.ProductSupplier
                    modelSupplier = model.getProductSupplier();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAvailable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (model.SellsPrice) + ("")
                modelRowPaymentPriceJavaLangStringRowPaymentPrice = (modelSellsPrice) + ("");
                // read (model.ProductSupplier) + ("")
                modelSupplierJavaLangStringSupplier = (modelSupplier) + ("");
                // read ("#") + (model.ProductNO)
                modelRowNoJavaLangStringRowNo = ("#") + (modelProductNO);
                // read (model.ProductDS) + ("")
                modelRowTitleJavaLangStringRowTitle = (modelProductDS) + ("");

            // read model.available ? View.GONE : View.VISIBLE
            unavailableLayoutVisibility = ((modelAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every view is written whenever the mask matched, even when only the model changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The row image is loaded by AppComponent's bindImageLoader, keyed on the product
            // number rather than an image URL field.
            mBindingComponent.getAppComponent().bindImageLoader(this.rowImage, modelProductNO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowNo, modelRowNoJavaLangStringRowNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowPaymentPrice, modelRowPaymentPriceJavaLangStringRowPaymentPrice);
            // The title goes through bindTextSpace, while the other texts use the plain setText
            // adapter.
            mBindingComponent.getAppComponent().bindTextSpace(this.rowTitle, modelRowTitleJavaLangStringRowTitle);
            // Shows the overlay when the product is not available and hides it (GONE) when it is.
            this.unavailableLayout.setVisibility(unavailableLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplierText, modelSupplierJavaLangStringSupplier);
        }
    }
}
