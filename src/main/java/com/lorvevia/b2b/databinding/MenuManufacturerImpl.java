/*
 * Binds a MenuAdapter.MenuModel to a menu item row: the model's title goes into the title view,
 * and its icon value is handed to the MainComponent binding adapter for the icon view. Views are
 * located once by mapBindings. setMenuModel and invalidateAll mark bits in mDirtyFlags and
 * schedule a rebind, and executeBindings later takes and clears those bits and writes the views.
 * Because the icon binding goes through the binding component, construction fails without one that
 * provides a MainComponent.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.components.MainComponent;
import com.lorvevia.b2b.ui.main.adapters.MenuAdapter;
import com.nex3z.notificationbadge.NotificationBadge;

public class MenuManufacturerImpl extends MenuManufacturer {

    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // variables
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.mRoot, 3);
        sViewsWithIds.put(R.id.badge, 4);
    }

    public MenuManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 title, 2 icon, 3 card, 4 badge, matching the indices the
        // private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MenuManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // initialize
        super(bindingComponent, root, 0, (NotificationBadge) bindings[4], (AppCompatImageView) bindings[2], (MaterialCardView) bindings[3], (AppCompatTextView) bindings[1]);
        // executeBindings calls getMainComponent on mBindingComponent, so a missing component is
        // rejected here instead of failing on the first rebind.
        ensureBindingComponentIsNotNull(MainComponent.class);
        // Clears the tag mapBindings used to find this view, so the view's tag is free again.
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // invalidate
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 means everything is stale, and setMenuModel adds bit 1; any nonzero
            // value counts as pending.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the binding id of the menu model variable
        if (BR.mMenu == variableId) {
            setMenuModel((MenuAdapter.MenuModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenuModel(@Nullable MenuAdapter.MenuModel MMenu) {
        this.menuModel = MMenu;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.mMenu);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuModelTitle = null;
        int menuModelIcon = 0;
        com.lorvevia.b2b.ui.main.adapters.MenuAdapter.MenuModel menuModel = this.menuModel;

        // Mask 3 covers both bits. On the first pass after construction the flags are 2, and 2 & 3
        // = 2, so the views are written. A null model leaves the title null and the icon 0.
        if ((dirtyFlags & 3) != 0) {


            if (menuModel != null) {
                // read menuModel.title
                menuModelTitle = menuModel.getTitle();
                // read menuModel.icon
                menuModelIcon = menuModel.getIcon();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            this.mBindingComponent.getMainComponent().bindMenuIcon(this.icon, menuModelIcon);
            TextViewBindingAdapter.setText(this.title, menuModelTitle);
        }
    }
}
