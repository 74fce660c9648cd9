/*
 * Declares the views of the search screen and its filter drawer that code outside this file uses,
 * together with the bindable SearchController. The constructor receives many more views than it
 * keeps. It stores only the filter layouts, the included search layout, the drawer root and the
 * two radio groups, and drops the dividers, radio buttons and titles.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.b2b.ui.search.controller.SearchController;

public abstract class SearchManufacturer extends ViewDataBinding {
    @NonNull
    public final RelativeLayout filterLayout;
    @NonNull
    public final RelativeLayout filterBackground;
    @NonNull
    public final ConstraintLayout filterOptionLayout;
    /**
     * Binding of the included search layout, not a plain view.
     */
    @NonNull
    public final LayoutSearchBinding searchLayout;
    @NonNull
    public final RelativeLayout drawerRoot;
    /**
     * Taken from rg1, which groups the sort-field radio buttons.
     */
    @NonNull
    public final RadioGroup sortGroup;
    /**
     * Taken from rg2, which groups the direction radio buttons.
     */
    @NonNull
    public final RadioGroup directionGroup;
    /**
     * Bindable controller slot, set through the abstract setController of a subclass.
     */
    @Bindable
    public SearchController mController;
    /**
     * Only seven arguments are stored. The dividers, the six radio buttons and both titles can
     * then only be reached through the groups or the root view.
     */
    public SearchManufacturer(Object _bindingComponent, View _root, int _localFieldCount, View divider2, View divider3,
        RelativeLayout mLayoutFilter, RelativeLayout mLayoutFilterBackground, ConstraintLayout mLayoutFilterOption, LayoutSearchBinding mLayoutSearch,
        RelativeLayout mRootDrawer, RadioButton radioEndToStart, RadioButton radioSortIsMojodi, RadioButton radioSortName, RadioButton radioSortPrice,
        RadioButton radioSortSup, RadioButton radioStartToEnd, RadioGroup rg1, RadioGroup rg2, AppCompatTextView title,
        AppCompatTextView title2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLayout = mLayoutFilter;
        this.filterBackground = mLayoutFilterBackground;
        this.filterOptionLayout = mLayoutFilterOption;
        this.searchLayout = mLayoutSearch;
        this.drawerRoot = mRootDrawer;
        this.sortGroup = rg1;
        this.directionGroup = rg2;
    }
    public abstract void setController(@Nullable SearchController controller);
}
