/*
 * Row header value; same data as CellModel, kept separate so row header binding can cast to it.
 */
package com.lorvevia.b2b.ui.cart_final.model;

import androidx.annotation.Nullable;

public class RowHeaderModel extends CellModel {

    public RowHeaderModel(@Nullable Object data) {
        super(data);
    }
}
