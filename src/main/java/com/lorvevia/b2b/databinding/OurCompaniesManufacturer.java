/*
 * Declares the binding base for a page listing companies, with an OurCompaniesController as its
 * only bindable value. The constructor receives the page's back button, guidelines, ten cards,
 * status bar, title and toolbar in a fixed order, but keeps only the back button and status bar as
 * fields; the rest remain reachable through the root view. Subclasses implement setController.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.ui.our_companies.controller.OurCompaniesController;

public abstract class OurCompaniesManufacturer extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final FrameLayout statusBar;

    /**
     * Nullable controller stored by the subclass's setController.
     */
    @Bindable
    public OurCompaniesController controller;

    /**
     * Parameters are positional and the card order is not numeric: mMCardView10 follows
     * mMCardView1 and precedes mMCardView2, so a caller must match this exact sequence.
     */
    public OurCompaniesManufacturer(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatImageView mBackButton, Guideline mGuideline10, Guideline mGuideline11,
                                       Guideline mGuideline3, Guideline mGuideline4, Guideline mGuideline5,
                                       Guideline mGuideline6, Guideline mGuideline7, Guideline mGuideline8,
                                       Guideline mGuideline9, MaterialCardView mMCardView1, MaterialCardView mMCardView10,
                                       MaterialCardView mMCardView2, MaterialCardView mMCardView3, MaterialCardView mMCardView4,
                                       MaterialCardView mMCardView5, MaterialCardView mMCardView6, MaterialCardView mMCardView7,
                                       MaterialCardView mMCardView8, MaterialCardView mMCardView9, FrameLayout mStatusBar,
                                       AppCompatTextView mTitle, RelativeLayout toolBar){
        super(_bindingComponent, _root, _localFieldCount);
        backButton = mBackButton;
        statusBar = mStatusBar;
    }

    /**
     * Subclasses store the controller; null is allowed.
     */
    public abstract void setController(@Nullable OurCompaniesController controller);
}
