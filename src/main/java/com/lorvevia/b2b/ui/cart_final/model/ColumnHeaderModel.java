/*
 * Column header value; adds nothing to CellModel but gives the adapters a distinct type to cast
 * to.
 */
package com.lorvevia.b2b.ui.cart_final.model;

import androidx.annotation.Nullable;

public class ColumnHeaderModel extends CellModel {

    public ColumnHeaderModel(@Nullable Object data) {
        super(data);
    }
}
