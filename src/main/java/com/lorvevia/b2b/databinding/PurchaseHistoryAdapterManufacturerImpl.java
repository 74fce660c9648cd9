/*
 * Binds one purchase-history record to a row layout's twelve text views. The constructor resolves
 * every view of the inflated layout into a 28-slot array, passes the slots to the superclass,
 * clears view tags and marks the whole binding dirty. setPurchaseHistory stores the model, sets
 * dirty bit 0x2 and schedules a rebind, while invalidateAll sets bit 0x4. executeBindings later
 * takes and clears the flags under the object lock, reads the model's string getters once, and
 * writes them to the views, sending two of the values through AppComponent helpers. setVariable
 * accepts a marquee value, but it has no effect on the views.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.api.model.PurchaseHistoryModel;
import com.lorvevia.b2b.components.AppComponent;

public class PurchaseHistoryAdapterManufacturerImpl extends PurchaseHistoryAdapterManufacturer  {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings gets no include information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry an id but no binding expression to their slot in the
     * bindings array. Slots 13 to 27 come from this table, slot 0 is the root, and slots 1 to 12
     * are found through their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRoot, 13);
        sViewsWithIds.put(R.id.guideline16, 14);
        sViewsWithIds.put(R.id.guideline17, 15);
        sViewsWithIds.put(R.id.guideline19, 16);
        sViewsWithIds.put(R.id.rectangleVertivalImageView, 17);
        sViewsWithIds.put(R.id.textView8, 18);
        sViewsWithIds.put(R.id.textView10, 19);
        sViewsWithIds.put(R.id.textView12, 20);
        sViewsWithIds.put(R.id.textView14, 21);
        sViewsWithIds.put(R.id.textView16, 22);
        sViewsWithIds.put(R.id.textView21, 23);
        sViewsWithIds.put(R.id.textView22, 24);
        sViewsWithIds.put(R.id.textView23, 25);
        sViewsWithIds.put(R.id.textView29, 26);
        sViewsWithIds.put(R.id.textView30, 27);
    }

    /**
     * Dirty bits, read and written only under synchronized(this): 0x2 means a new model was set
     * and 0x4 means a full invalidation. The starting value of -1 sets every bit, so any mask
     * matches until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public PurchaseHistoryAdapterManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the number of slots mapBindings fills, one more than the highest index used, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PurchaseHistoryAdapterManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 declares no observable local fields. The casts must follow the superclass
        // constructor's parameter order exactly; a wrong slot binds the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.lorvevia.b2b.custom.RectangleVertivalImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Throws during construction when no binding component was supplied, because
        // executeBindings calls mBindingComponent.getAppComponent() unconditionally.
        ensureBindingComponentIsNotNull(AppComponent.class);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to locate these views, so a view's tag holds
        // nothing once the binding owns it.
        this.firstValue.setTag(null);
        this.secondValue.setTag(null);
        this.thirdValue.setTag(null);
        this.fourthValue.setTag(null);
        this.fifthValue.setTag(null);
        this.sixthValue.setTag(null);
        this.seventhValue.setTag(null);
        this.eighthValue.setTag(null);
        this.ninthValue.setTag(null);
        this.tenthValue.setTag(null);
        this.factorDate.setTag(null);
        this.factorNumber.setTag(null);
        // Stores this binding on the root view, so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 already falls inside the 0x6 mask that
                // executeBindings tests, so one bit is enough to rebind every view.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for a later pass instead of binding immediately, so several
        // changes made in a row produce one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, which tells the caller the value was not
        // consumed. A value of the wrong type fails with ClassCastException at the cast.
        if (BR.mMarquee == variableId) {
            setMarquee((Boolean) variable);
        }
        else if (BR.mModel == variableId) {
            setPurchaseHistory((PurchaseHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts the marquee flag but stores nothing and sets no dirty bit, so calling it changes
     * nothing on screen.
     */
    @Override
    public void setMarquee(@Nullable Boolean MMarquee) {
        // not bound in this layout
    }
    @Override
    public void setPurchaseHistory(@Nullable PurchaseHistoryModel MModel) {
        // The field is assigned before the dirty bit is set. A pending executeBindings that sees
        // bit 0x2 then also reads the new model.
        this.purchaseHistory = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the bindable property, then requests a rebind so the views are
        // refreshed on the next pass.
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes made inside an existing model object are not
     * detected. Only a new setPurchaseHistory call or invalidateAll refreshes the row.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during binding
        // sets its bit again, which leaves a later pass pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lorvevia.b2b.api.model.PurchaseHistoryModel purchaseHistory = this.purchaseHistory;
        // All values start as null, so a null model leaves every one of the twelve views with null
        // text.
        java.lang.String purchaseHistoryIssueDate = null;
        java.lang.String purchaseHistoryFactorDs = null;
        java.lang.String purchaseHistoryStatus = null;
        java.lang.String purchaseHistoryItemCount = null;
        java.lang.String purchaseHistoryExitDate = null;
        java.lang.String purchaseHistoryDistributionDate = null;
        java.lang.String purchaseHistoryPayable = null;
        java.lang.String purchaseHistoryPreInvoiceDate = null;
        java.lang.String purchaseHistoryTotalDiscount = null;
        java.lang.String purchaseHistoryFactorNo = null;
        java.lang.String purchaseHistoryType = null;
        java.lang.String purchaseHistoryRequestDate = null;

        // 0x6 combines the model bit 0x2 and the invalidate bit 0x4. For example, after
        // invalidateAll the flags are 0x4, 0x4 & 0x6 = 4, and the model is read.
        if ((dirtyFlags & 0x6L) != 0) {



                // When the model is null, every getter is skipped and all values stay null.
                if (purchaseHistory != null) {
                    // read purchaseHistory.type
                    purchaseHistoryType = purchaseHistory.getType();
                    // read purchaseHistory.factorNo
                    purchaseHistoryFactorNo = purchaseHistory.getFactorNo();
                    // read purchaseHistory.status
                    purchaseHistoryStatus = purchaseHistory.getStatus();
                    // read purchaseHistory.issueDate
                    purchaseHistoryIssueDate = purchaseHistory.getIssueDate();
                    // read purchaseHistory.payable
                    purchaseHistoryPayable = purchaseHistory.getPayable();
                    // read purchaseHistory.distributionDate
                    purchaseHistoryDistributionDate = purchaseHistory.getDistributionDate();
                    // read purchaseHistory.exitDate
                    purchaseHistoryExitDate = purchaseHistory.getExitDate();
                    // read purchaseHistory.totalDiscount
                    purchaseHistoryTotalDiscount = purchaseHistory.getTotalDiscount();
                    // read purchaseHistory.itemCount
                    purchaseHistoryItemCount = purchaseHistory.getItemCount();
                    // read purchaseHistory.factorDs
                    purchaseHistoryFactorDs = purchaseHistory.getFactorDs();
                    // read purchaseHistory.requestDate
                    purchaseHistoryRequestDate = purchaseHistory.getRequestDate();
                    // read purchaseHistory.preInvoiceDate
                    purchaseHistoryPreInvoiceDate = purchaseHistory.getPreInvoiceDate();
                }
        }
        // Uses the same mask as the read step, so views are written exactly when values were read,
        // including the all-null case.
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so rebinding an unchanged record does not reset text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstValue, purchaseHistoryRequestDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondValue, purchaseHistoryPreInvoiceDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdValue, purchaseHistoryStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthValue, purchaseHistoryType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthValue, purchaseHistoryIssueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthValue, purchaseHistoryDistributionDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhValue, purchaseHistoryExitDate);
            // The total discount and the payable amount pass through AppComponent's
            // bindTextNormalString instead of a plain setText, so their display depends on that
            // helper.
            mBindingComponent.getAppComponent().bindTextNormalString(this.eighthValue, purchaseHistoryTotalDiscount);
            mBindingComponent.getAppComponent().bindTextNormalString(this.ninthValue, purchaseHistoryPayable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tenthValue, purchaseHistoryItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.factorDate, purchaseHistoryFactorDs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.factorNumber, purchaseHistoryFactorNo);
        }
    }
}
