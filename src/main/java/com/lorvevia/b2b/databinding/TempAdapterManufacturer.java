/*
 * Abstract binding for the temp item layout on ViewDataBinding, with abstract setters for a
 * selected flag and a TempModel that a subclass implements.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.api.model.TempModel;

/**
* DataBinding Manufacturer for the temp item layout */
public abstract class TempAdapterManufacturer extends ViewDataBinding {
public TempAdapterManufacturer(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView rootCard) {
    super(_bindingComponent, _root, _localFieldCount);
}
public abstract void setSelected(@Nullable Boolean selected);
public abstract void setModel(@Nullable TempModel model);
}
