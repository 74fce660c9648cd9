/*
 * Abstract data binding for the final cart screen. It keeps references to the views later code
 * works with, such as the submit button and loader, the content table, the description input, the
 * header switch, the price text and the included loading and success layouts, along with one
 * bindable controller. The subclass builds it from the layout and implements setController to push
 * the controller into the views.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvevia.b2b.custom.RectangleHorizontalImageView;
import com.lorvevia.b2b.ui.cart_final.controller.CartFinalController;

public abstract class CartFinalManufacturer extends ViewDataBinding {

    @NonNull
    public final MaterialCheckBox acceptFactorCheck;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TableView contentTable;

    @NonNull
    public final RelativeLayout contentContainerLayout;

    @NonNull
    public final SwitchCompat headSwitch;

    @NonNull
    public final TextInputEditText descInput;

    @NonNull
    public final ContentLoadingProgressBar submitLoader;

    @NonNull
    public final LayoutLoadingBinding loadingPageBinding;

    @NonNull
    public final ConstraintLayout responseLayout;

    /**
     * Null until setController is called. The subclass is expected to store it here and rebind.
     */
    @Bindable
    public CartFinalController mController;
    @NonNull
    public final ConstraintLayout drawerLayout;
    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView paymentKalaPriceText;
    @NonNull
    public final LayoutBasketSubmitSuccessBinding successBinding;
    @NonNull
    public final NestedScrollView stateScrollView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Many of the views passed in, such as guidelines, dividers and title texts, are accepted but
     * not stored. The backButton field is filled from the backButton2 argument, not from
     * backButton.
     */
    public CartFinalManufacturer(Object bindingComponent, View root, int localFieldCount,
        MaterialCheckBox acceptFactorCheck, AppCompatImageView backButton,
        AppCompatImageView backButton2,
        MaterialButton submitButton, TableView contentTable,
        RelativeLayout contentContainerLayout, MaterialCardView stateCardView, View divider,
        Guideline descGuideline, Guideline containerGuide, AppCompatTextView headText,
        AppCompatTextView headDetail, SwitchCompat headSwitch, TextInputEditText descInput,
        ContentLoadingProgressBar submitLoader, LayoutLoadingBinding loadingPage,
        ConstraintLayout responseLayout, ConstraintLayout drawerLayout, FrameLayout statusBar,
        RelativeLayout maxKalaLayout, AppCompatTextView maxKalaTitle, NestedScrollView scrollView,
        RelativeLayout paymentKalaLayout, AppCompatTextView paymentKalaPriceText,
        AppCompatTextView paymentKalaPriceT, AppCompatTextView paymentKalaTitle,
        RectangleHorizontalImageView priceSubmitButton,
        LayoutBasketSubmitSuccessBinding successLayout, NestedScrollView stateScrollView,
        AppCompatTextView titleText, RelativeLayout toolbar) {
        // localFieldCount is handed to the base class, which uses it to size its tracking of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.acceptFactorCheck = acceptFactorCheck;
        this.backButton = backButton2;
        this.submitButton = submitButton;
        this.contentTable = contentTable;
        this.contentContainerLayout = contentContainerLayout;
        this.headSwitch = headSwitch;
        this.descInput = descInput;
        this.submitLoader = submitLoader;
        // The loading page and the success panel are included layouts, so these fields hold their
        // own binding objects rather than plain views.
        this.loadingPageBinding = loadingPage;
        this.responseLayout = responseLayout;
        this.drawerLayout = drawerLayout;
        this.statusBar = statusBar;
        this.scrollView = scrollView;
        this.paymentKalaPriceText = paymentKalaPriceText;
        this.successBinding = successLayout;
        this.stateScrollView = stateScrollView;
        this.titleText = titleText;
        this.titleLayout = toolbar;
    }

    /**
     * The implementation decides which views use the controller and must request a rebind so they
     * update.
     */
    public abstract void setController(@Nullable CartFinalController controller);
}
