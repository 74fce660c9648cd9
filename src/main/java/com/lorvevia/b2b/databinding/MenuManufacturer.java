/*
 * Binding base for one menu item row: it keeps the badge, icon, card and title views and a
 * bindable MenuAdapter.MenuModel that supplies the row's data. A subclass implements setMenuModel
 * to store the model and refresh the views from it.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.ui.main.adapters.MenuAdapter;
import com.nex3z.notificationbadge.NotificationBadge;

public abstract class MenuManufacturer extends ViewDataBinding {
    @NonNull
    public final NotificationBadge badge;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaterialCardView rootCard;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Row data; it is not set in the constructor and changes only through setMenuModel.
     */
    @Bindable
    public MenuAdapter.MenuModel menuModel;

    /**
     * The card arrives as mRoot and is kept as rootCard.
     */
    public MenuManufacturer(Object _bindingComponent, View _root, int _localFieldCount, NotificationBadge badge, AppCompatImageView icon, MaterialCardView mRoot, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.icon = icon;
        this.rootCard = mRoot;
        this.title = title;
    }

    public abstract void setMenuModel(@Nullable MenuAdapter.MenuModel menuModel);
}
