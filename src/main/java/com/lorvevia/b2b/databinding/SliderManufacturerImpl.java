/*
 * Binds a SliderModel to a single image view. The constructor maps two slots (the root and the
 * photo), clears their tags and invalidates. setModel sets dirty bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings reads the photo value and hands it to AppComponent's
 * bindImageLoaderSlider.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.api.model.SliderModel;
import com.lorvevia.b2b.components.AppComponent;

public class SliderManufacturerImpl extends SliderManufacturer  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. The starting value of -1 sets
     * every bit until the first bind.
     */
    public long mDirtyFlags = -1L;

    public SliderManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null instead of an id table because both slots, the root at 0 and the photo at 1,
        // are found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private SliderManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Throws during construction when no binding component is supplied, because
        // executeBindings dereferences it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.mModel == variableId) {
            setModel((SliderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SliderModel MModel) {
        this.mModel = MModel;
        synchronized(this) {
            // The model is stored before the bit is set, so a bind that sees 0x1 reads the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lorvevia.b2b.api.model.SliderModel model = mModel;
        java.lang.String modelPhoto = null;

        // 0x3 covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3
        // = 2 triggers the read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, modelPhoto stays null and that null is passed on to the
                // loader.
                if (model != null) {
                    // read model.photo
                    modelPhoto = model.getPhoto();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is loaded by AppComponent's bindImageLoaderSlider rather than set directly
            // on the view.
            mBindingComponent.getAppComponent().bindImageLoaderSlider(this.photoView, modelPhoto);
        }
    }
}
