/*
 * Keeps nineteen views of a product detail page as final fields, for subclasses and callers to
 * reach without lookups. Each bindable value has a plain getter that returns it with no other
 * effect, while writes go through setters that subclasses implement. The constructor takes its
 * views by position and renames most of them, so code building this binding must follow the
 * parameter order exactly.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lorvevia.b2b.api.model.ProductModel;
import com.lorvevia.b2b.custom.ElegantNumberButton;

/**
 * Binding base for a product page with four bindable values: product, titleBar, productName and
 * marquee, each set through its abstract setter.
 */
public abstract class ProductManufacturer extends ViewDataBinding {

    /**
     * Nullable; returned as is by getProduct.
     */
    @Bindable
    public ProductModel mProduct;

    @Bindable
    public String mTitleBar;

    @Bindable
    public String mProductName;

    /**
     * A boxed Boolean, so null is a possible value besides true and false.
     */
    @Bindable
    public Boolean mMarquee;

    @NonNull
    public final ExtendedFloatingActionButton addToCart;
    @NonNull
    public final AppCompatToggleButton bookmarkButton;
    @NonNull
    public final AppCompatImageView cartBadge;
    @NonNull
    public final AppCompatImageView cartButton;
    /**
     * Filled from the mContentContainer parameter.
     */
    @NonNull
    public final TableView tableView;
    /**
     * discountCard comes from mCvDiscount and tagsCard below from mCvTags; the other cards passed
     * in are not kept.
     */
    @NonNull
    public final MaterialCardView discountCard;
    @NonNull
    public final MaterialCardView tagsCard;
    @NonNull
    public final AppCompatImageView deleteCartButton;
    /**
     * A nested binding for the loading layout rather than a plain view.
     */
    @NonNull
    public final LayoutLoadingBinding loadingPage;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatToggleButton commentButton;
    @NonNull
    public final AppCompatToggleButton payListButton;
    /**
     * A number stepper from the app's own custom package.
     */
    @NonNull
    public final ElegantNumberButton kalaCounter;
    @NonNull
    public final ConstraintLayout productRoot;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView sellsPrice;
    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final ChipGroup tagsGroup;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Renamed parameters include mBtnBookmark to bookmarkButton, mDeleteCart to deleteCartButton,
     * mBtnComment to commentButton, mBtnPayList to payListButton and mContentContainer to
     * tableView.
     */
    public ProductManufacturer(Object _bindingComponent, View _root, int _localFieldCount,
                                  ExtendedFloatingActionButton addToCart, ConstraintLayout bottomLayout,
                                  AppCompatToggleButton mBtnBookmark, AppCompatImageView mCartBadge, AppCompatImageView mCartButton,
                                  TableView mContentContainer, MaterialCardView mCvButtons, MaterialCardView mCvDeadLine,
                                  MaterialCardView mCvDiscount, MaterialCardView mCvExDate, MaterialCardView mCvGroupType,
                                  MaterialCardView mCvKalaType, MaterialCardView mCvPrices, MaterialCardView mCvTags,
                                  MaterialCardView mCvTaminKonandeh, MaterialCardView mCvTitle, MaterialCardView mCvVahedeSnjesh,
                                  AppCompatImageView mDeleteCart, LayoutLoadingBinding mLoadingPage, AppCompatImageView mBackButton,
                                  AppCompatToggleButton mBtnComment, AppCompatToggleButton mBtnPayList, ElegantNumberButton mKalaCounter,
                                  ConstraintLayout mProductRoot, NestedScrollView mScrollView, RelativeLayout mPhoto,
                                  AppCompatTextView mSellsPrice, FrameLayout mStatusBar, ChipGroup mTagsGroup,
                                  AppCompatTextView mTitle, RelativeLayout mToolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Needs this because the parameter shares the field's name; without it the parameter would
        // be assigned to itself and the final field left unset, which does not compile.
        this.addToCart = addToCart;
        bookmarkButton = mBtnBookmark;
        cartBadge = mCartBadge;
        cartButton = mCartButton;
        tableView = mContentContainer;
        discountCard = mCvDiscount;
        tagsCard = mCvTags;
        deleteCartButton = mDeleteCart;
        loadingPage = mLoadingPage;
        backButton = mBackButton;
        commentButton = mBtnComment;
        payListButton = mBtnPayList;
        kalaCounter = mKalaCounter;
        productRoot = mProductRoot;
        scrollView = mScrollView;
        sellsPrice = mSellsPrice;
        statusBar = mStatusBar;
        tagsGroup = mTagsGroup;
        title = mTitle;
    }

    /**
     * Each getter returns null until a value has been stored, since the fields start empty.
     */
    @Nullable
    public Boolean getMarquee() {
        return mMarquee;
    }

    @Nullable
    public ProductModel getProduct() {
        return mProduct;
    }

    @Nullable
    public String getProductName() {
        return mProductName;
    }

    @Nullable
    public String getTitleBar() {
        return mTitleBar;
    }

    public abstract void setMarquee(@Nullable Boolean marquee);

    public abstract void setProduct(@Nullable ProductModel product);

    public abstract void setProductName(@Nullable String productName);

    public abstract void setTitleBar(@Nullable String titleBar);
}
