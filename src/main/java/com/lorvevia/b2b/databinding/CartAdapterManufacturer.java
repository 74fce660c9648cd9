/*
 * Abstract data binding for one cart row. It holds the row's title, number, price, count, image,
 * delete and plus/minus views, and exposes two bindable variables, a cart record and a unit price
 * string, which a subclass turns into view content through its setters.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.database.tables.CartTB;

public abstract class CartAdapterManufacturer extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final AppCompatImageView rowDeleteImage;

    @NonNull
    public final AppCompatImageView rowImage;

    @NonNull
    public final AppCompatTextView rowNoText;

    @NonNull
    public final AppCompatTextView rowPriceText;

    @NonNull
    public final AppCompatTextView rowTitleText;
    @NonNull
    public final AppCompatImageView minusImage;
    @NonNull
    public final AppCompatImageView plusImage;

    /**
     * Both variables are written by the subclass setters and read back through the getters. Each
     * is null until set.
     */
    @Bindable
    public String mUnitPrice;
    @Bindable
    public CartTB mCart;

    /**
     * Stores the view references that the subclass pulls from its mapped bindings array. super
     * registers the root view and the count of observed local fields.
     */
    public CartAdapterManufacturer(Object bindingComponent, View root, int localFieldCount,
        AppCompatTextView countText, LinearLayout linearLayout2, MaterialCardView rootCardView,
        AppCompatImageView rowDeleteImage, AppCompatImageView rowImage, AppCompatTextView rowNoText,
        AppCompatTextView rowPriceText, AppCompatTextView rowTitleText, AppCompatImageView mines,
        AppCompatImageView plus) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.rootCard = rootCardView;
        this.rowDeleteImage = rowDeleteImage;
        this.rowImage = rowImage;
        this.rowNoText = rowNoText;
        this.rowPriceText = rowPriceText;
        this.rowTitleText = rowTitleText;
        this.minusImage = mines;
        this.plusImage = plus;
    }

    @Nullable
    public String getUnitPrice() {
        return mUnitPrice;
    }

    @Nullable
    public CartTB getCart() {
        return mCart;
    }

    /**
     * The implementation must record a dirty flag and request a rebind, otherwise the price view
     * keeps its old text.
     */
    public abstract void setUnitPrice(@Nullable String unitPrice);

    public abstract void setCart(@Nullable CartTB cart);
}
