/*
 * Binds the image slider. The constructor maps three view slots, and each pass reads the
 * SliderAdapter from the MainController and attaches it to sliderPager through MainComponent.
 * LayoutMainBindingImpl sets the controller through setMainController and then runs this binding's
 * pass. Bit 0x1 marks a controller change and bit 0x2 a full invalidation, and either one triggers
 * the adapter rebinding.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;

public class LayoutSliderBindingImpl extends LayoutSliderBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the indicator needs an id entry (slot 2). The root and the pager, in slots 0 and 1,
        // are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sliderCount, 2);
    }

    public LayoutSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (com.rd.PageIndicatorView) bindings[2]
            );
        // Required because executeBindings calls getMainComponent() whenever the 0x3 mask matches.
        ensureBindingComponentIsNotNull(com.lorvevia.b2b.components.MainComponent.class);
        this.rootLayout.setTag(null);
        this.sliderPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-invalidation bit. It lies inside the 0x3 mask, so it rebinds the adapter:
                // 0x2 & 0x3 = 0x2.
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
        // Any other variable id returns false, because the controller is the only variable this
        // layout declares.
        if (BR.mainController == variableId) {
            setMainController((com.lorvevia.b2b.ui.main.controllers.MainController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainController(@Nullable com.lorvevia.b2b.ui.main.controllers.MainController MainController) {
        // The observer in slot 0 follows the new controller, so its change notifications reach
        // onChangeMainController.
        updateRegistration(0, MainController);
        this.mMainController = MainController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mainController);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainController((com.lorvevia.b2b.ui.main.controllers.MainController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainController(com.lorvevia.b2b.ui.main.controllers.MainController MainController, int fieldId) {
        // A whole-object change (fieldId 0) sets the same bit as the setter, so the adapter is
        // re-read.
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
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means bits set while binding survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvevia.b2b.ui.main.controllers.MainController mainController = mMainController;
        com.lorvevia.b2b.ui.main.adapters.SliderAdapter mainControllerSliderAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null controller the adapter stays null, and null is passed to
                // bindSliderAdapter.
                if (mainController != null) {
                    // read mainController.sliderAdapter
                    mainControllerSliderAdapter = mainController.getSliderAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getMainComponent().bindSliderAdapter(this.sliderPager, mainControllerSliderAdapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainController
        flag 1 (0x2L): null
    flag mapping end*/
}
