/*
 * Declares a slider item binding with one photo view and the bindable SliderModel that a subclass
 * loads into that view.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.b2b.api.model.SliderModel;

public abstract class SliderManufacturer extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView photoView;
    /**
     * Current slide model, assigned by subclasses in setModel. It may be null.
     */
    @Bindable
    public SliderModel mModel;
    public SliderManufacturer(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView photo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photo;
    }
    public abstract void setModel(@Nullable SliderModel model);
}
