/*
 * Declares the show-more screen binding. It exposes only its root constraint layout and requires
 * subclasses to accept a ShowMoreController. The menu button, title and toolbar views passed to
 * the constructor are not stored.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.b2b.ui.show_more.controllers.ShowMoreController;

public abstract class ShowMoreManufacturer extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout baseLayout;
    /**
     * layoutBase becomes baseLayout. The other three view arguments are dropped.
     */
    public ShowMoreManufacturer(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutBase,
        AppCompatImageView menuButton, AppCompatTextView title, RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLayout = layoutBase;
    }
    public abstract void setController(@Nullable ShowMoreController controller);
}
