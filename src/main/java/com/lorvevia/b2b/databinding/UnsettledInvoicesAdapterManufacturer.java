/*
 * Abstract binding for the unsettled invoices item layout that passes the binding component, root
 * and observed-field count to ViewDataBinding and adds no fields or setters.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
* DataBinding Manufacturer for the unsettled invoices item layout */
public abstract class UnsettledInvoicesAdapterManufacturer extends ViewDataBinding {
public UnsettledInvoicesAdapterManufacturer(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView rootCard) {
    super(_bindingComponent, _root, _localFieldCount);
}
}
