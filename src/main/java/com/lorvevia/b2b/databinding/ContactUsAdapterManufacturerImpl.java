/*
 * Binds a contact-us list item's marquee flag to three text views through
 * AppComponent.bindMarquee. Views are collected into a ten-slot array and passed to the
 * superclass; after that only setMarquee changes state. It sets a dirty bit, and executeBindings
 * clears that bit and applies the flag. The model variable is accepted through setVariable and
 * setModel but does not reach any view.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.components.AppComponent;

public class ContactUsAdapterManufacturerImpl extends ContactUsAdapterManufacturer  {

    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        // Id-mapped views take slots 4 to 9. Slots 0 to 3 come from binding tags, and the
        // constructor clears those tags afterwards.
        viewIdIndexes.put(R.id.mRoot, 4);
        viewIdIndexes.put(R.id.imageView11, 5);
        viewIdIndexes.put(R.id.mCall, 6);
        viewIdIndexes.put(R.id.mEmail, 7);
        viewIdIndexes.put(R.id.guideline12, 8);
        viewIdIndexes.put(R.id.guideline13, 9);
    }

    public ContactUsAdapterManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, covering indexes 0 to 9. The null argument means there
        // are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdIndexes));
    }
    private ContactUsAdapterManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 means nothing is observed. Each cast has to match the view type found at
        // its slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.lorvevia.b2b.custom.RectangleVertivalImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Required because executeBindings reaches the AppComponent through mBindingComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.description.setTag(null);
        this.operatorText.setTag(null);
        this.titleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the marquee state is applied even if setMarquee is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, and the 0x5 mask in executeBindings includes it.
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
        boolean variableSet = true;
        // mModel returns true because setModel accepts it, even though nothing is stored.
        if (BR.mMarquee == variableId) {
            setMarquee((Boolean) variable);
        }
        else if (BR.mModel == variableId) {
            setModel((com.lorvevia.b2b.api.model.ContactUsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarquee(@Nullable Boolean Marquee) {
        // Bit 0x1 marks the marquee group. The property change is announced before the rebind is
        // requested.
        this.mMarquee = Marquee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mMarquee);
        super.requestRebind();
    }
    // The model is not bound to any view of this layout.
    @Override
    public void setModel(@Nullable com.lorvevia.b2b.api.model.ContactUsModel Model) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen together under the lock, so bits set by a concurrent
            // setMarquee survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean marquee = mMarquee;
        boolean androidxDatabindingViewDataBindingSafeUnboxMarquee = false;

        // safeUnbox maps a null flag to false. For example, with the initial flags of 0x4, 0x4 &
        // 0x5 is non-zero, so all three texts get bindMarquee(false) until setMarquee(true) is
        // called.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(marquee)
                androidxDatabindingViewDataBindingSafeUnboxMarquee = androidx.databinding.ViewDataBinding.safeUnbox(marquee);
        }
        // The same 0x5 mask guards the view writes. Only description, operatorText and titleText
        // receive the flag.
        if ((dirtyFlags & 0x5L) != 0) {
            mBindingComponent.getAppComponent().bindMarquee(this.description, androidxDatabindingViewDataBindingSafeUnboxMarquee);
            mBindingComponent.getAppComponent().bindMarquee(this.operatorText, androidxDatabindingViewDataBindingSafeUnboxMarquee);
            mBindingComponent.getAppComponent().bindMarquee(this.titleText, androidxDatabindingViewDataBindingSafeUnboxMarquee);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
