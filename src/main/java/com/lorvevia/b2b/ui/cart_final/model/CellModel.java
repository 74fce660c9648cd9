/*
 * Holds one table value of any type, null allowed, shown by the adapters through String.valueOf.
 */
package com.lorvevia.b2b.ui.cart_final.model;

import androidx.annotation.Nullable;

public class CellModel {
    @Nullable
    public Object data;

    public CellModel(@Nullable Object data) {
        this.data = data;
    }
}
