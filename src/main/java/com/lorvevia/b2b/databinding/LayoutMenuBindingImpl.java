/*
 * Binds the side menu. The constructor maps nine view slots, and each binding pass takes the
 * MenuAdapter from the MenuController and hands it to menuList through MainComponent. Full passes
 * also write a fixed text into versionText. mDirtyFlags carries requests between the setter, the
 * change callback and executeBindings: bit 0x1 marks the controller and bit 0x2 a full
 * invalidation.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;

public class LayoutMenuBindingImpl extends LayoutMenuBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the ids listed here get slots 3 to 8. The root (slot 0), the menu list (slot 1) and
        // the version text (slot 2) are reached through binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photoBackground, 3);
        sViewsWithIds.put(R.id.blurLayout, 4);
        sViewsWithIds.put(R.id.imageShape, 5);
        sViewsWithIds.put(R.id.circleImageView, 6);
        sViewsWithIds.put(R.id.txtName, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
    }

    public LayoutMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts, so null takes the place of the IncludedLayouts table. The
        // 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LayoutMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorvevia.b2b.custom.BlurLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Required because executeBindings calls getMainComponent() on the binding component.
        ensureBindingComponentIsNotNull(com.lorvevia.b2b.components.MainComponent.class);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.menuList.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that triggers the version text, so only a full invalidation
                // writes it, including the one in the constructor.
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
        if (BR.menuController == variableId) {
            setMenuController((com.lorvevia.b2b.ui.main.controllers.MenuController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuController(@Nullable com.lorvevia.b2b.ui.main.controllers.MenuController MenuController) {
        // Slot 0 (localFieldCount 1) tracks the controller, so onFieldChange case 0 receives its
        // notifications.
        updateRegistration(0, MenuController);
        this.mMenuController = MenuController;
        synchronized(this) {
            // Sets 0x1 alone. The next pass rebinds the adapter (0x1 & 0x3 = 0x1) but skips the
            // version text (0x1 & 0x2 = 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuController);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuController((com.lorvevia.b2b.ui.main.controllers.MenuController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuController(com.lorvevia.b2b.ui.main.controllers.MenuController MenuController, int fieldId) {
        // A whole-object change (fieldId 0) marks the controller bit, just like a setter call.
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
        // Snapshotting and clearing under the lock keeps any bits set during the pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvevia.b2b.ui.main.adapters.MenuAdapter menuControllerMenuAdapter = null;
        com.lorvevia.b2b.ui.main.controllers.MenuController menuController = mMenuController;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null controller leaves the adapter null, and that null is passed on to
                // bindMenuAdapter.
                if (menuController != null) {
                    // read menuController.menuAdapter
                    menuControllerMenuAdapter = menuController.getMenuAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getMainComponent().bindMenuAdapter(this.menuList, menuControllerMenuAdapter);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Fixed literal text that depends on no variable; it is written only on passes that
            // carry the 0x2 bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, "نسخه 1.2.0");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuController
        flag 1 (0x2L): null
    flag mapping end*/
}
