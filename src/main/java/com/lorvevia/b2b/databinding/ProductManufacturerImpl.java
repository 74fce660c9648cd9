/*
 * Binds a product detail screen: four variables (product, title bar text, marquee flag and product
 * name) are pushed into text views, an image view and one visibility switch, and an included
 * loading layout is bound alongside. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes a snapshot of those bits under the instance lock
 * and updates only the views whose mask matches. invalidateAll sets the 0x40 bit, which every mask
 * in executeBindings contains, so a full pass refreshes everything, including the included loading
 * binding, which is bound at the end of each pass.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.b2b.BR;

public class ProductManufacturerImpl extends ProductManufacturer {

    /**
     * Describes the layouts included into this one; it is sized for 43 binding slots, the same
     * count the constructor passes to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // The loading layout is included inside the view at index 1 (productRoot), and its binding
        // is stored at index 15.
        sIncludes.setIncludes(1, new String[] {"layout_loading"}, new int[] {15}, new int[] {com.lorvevia.b2b.R.layout.layout_loading});
        // Maps view ids to slots in the bindings array, so mapBindings can place views that it
        // finds by id rather than by binding tag. Slots 16 to 42 hold these views, after the
        // tagged views at 0 to 14 and the included layout at 15.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the status bar view lands in bindings[16], which the constructor passes on
        // as the FrameLayout argument.
        sViewsWithIds.put(com.lorvevia.b2b.R.id.statusBar, 16);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.toolbar, 17);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.mBackButton, 18);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cartButton, 19);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cartBadge, 20);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.nestedScrollView, 21);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.photo, 22);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cvPrices, 23);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cvButtons, 24);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.mBtnComment, 25);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.mBtnPayList, 26);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.btnBookmark, 27);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cvTitle, 28);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cvTaminKonandeh, 29);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cvVahedeSnjesh, 30);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cvKalaType, 31);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cvGroupType, 32);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cvExDate, 33);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cvDeadLine, 34);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cvTags, 35);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.tagsGroup, 36);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.cvDiscount, 37);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.contentContainer, 38);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.bottomBar, 39);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.mKalaCounter, 40);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.addToCart, 41);
        sViewsWithIds.put(com.lorvevia.b2b.R.id.deleteCart, 42);
    }
    /**
     * Holds views at slots 3 to 14 (except 6) that have no id of their own. They are reachable
     * only through these fields, each set in the constructor from the slot with the same number.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView9;

    /**
     * Finds every view once through mapBindings into a 43-slot array, then hands that array to the
     * private constructor, which casts each slot to its view type.
     */
    public ProductManufacturerImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ProductManufacturerImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching localFieldId 0 (controller) and 1
        // (loading page) in onFieldChange. The slot order here must match the parent constructor's
        // parameter order, or a cast will fail.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.evrencoskun.tableview.TableView) bindings[38]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[37]
            , (com.google.android.material.card.MaterialCardView) bindings[33]
            , (com.google.android.material.card.MaterialCardView) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[35]
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (com.lorvevia.b2b.databinding.LayoutLoadingBinding) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[26]
            , (com.lorvevia.b2b.custom.ElegantNumberButton) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (com.google.android.material.chip.ChipGroup) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // executeBindings calls mBindingComponent.getAppComponent(), so a binding component that
        // supplies AppComponent has to be present; this check runs before any binding takes place.
        ensureBindingComponentIsNotNull(com.lorvevia.b2b.components.AppComponent.class);
        // Registers the included loading binding as a child of this one.
        setContainedBinding(this.loadingPage);
        // Clears the tags that mapBindings used to find the bound views, now that each view is
        // held in a field.
        this.productRoot.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sellsPrice.setTag(null);
        this.title.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Forces a first full binding pass, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit that every mask in executeBindings contains (0x44, 0x48, 0x50,
                // 0x60), so the next pass rebinds all views. Assigning rather than OR-ing drops
                // narrower bits, which this bit already covers.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so both bindings refresh in the same pass.
        loadingPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x1 or 0x2 set by onFieldChange.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts, because executeBindings ends
        // by running it.
        if (loadingPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id not listed, so callers can tell the variable does not belong to
        // this layout. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.mController == variableId) {
            // the controller variable is only type-checked, it has no setter here
            com.lorvevia.b2b.ui.product.controllers.ProductController controller = (com.lorvevia.b2b.ui.product.controllers.ProductController) variable;
        }
        else if (BR.mModel == variableId) {
            setProduct((com.lorvevia.b2b.api.model.ProductModel) variable);
        }
        else if (BR.mTitleBar == variableId) {
            setTitleBar((java.lang.String) variable);
        }
        else if (BR.mMarquee == variableId) {
            setMarquee((java.lang.Boolean) variable);
        }
        else if (BR.mTitle == variableId) {
            setProductName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarquee(@Nullable java.lang.Boolean Marquee) {
        // The field is written before the dirty bit is set, so the next executeBindings, which
        // reads the field after taking the bits, sees the new value.
        this.mMarquee = Marquee;
        synchronized(this) {
            // Only mask 0x50 tests 0x10, so a marquee change re-runs bindMarquee and nothing else.
            // Example: dirty bits 0x10 match 0x50 but give 0 against 0x44, 0x48 and 0x60.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mMarquee);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.lorvevia.b2b.api.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            // 0x4 falls under mask 0x44, which covers every product-derived view: the text and
            // image bindings and the visibility of mboundView4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    @Override
    public void setProductName(@Nullable java.lang.String ProductName) {
        this.mProductName = ProductName;
        synchronized(this) {
            // 0x20 falls under mask 0x60, which refreshes only mboundView8.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mTitle);
        super.requestRebind();
    }
    @Override
    public void setTitleBar(@Nullable java.lang.String TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // 0x8 falls under mask 0x48, which refreshes only the title view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mTitleBar);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loading binding gets the same lifecycle owner, so it follows the same
        // lifecycle as this binding.
        loadingPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the two observed slots counted in the constructor: 0 is the
        // controller and 1 is the included loading binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeController((com.lorvevia.b2b.ui.product.controllers.ProductController) object, fieldId);
            case 1 :
                return onChangeLoadingPage((com.lorvevia.b2b.databinding.LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeController(com.lorvevia.b2b.ui.product.controllers.ProductController Controller, int fieldId) {
        // fieldId 0 means the whole observed object changed, and returning true asks for a rebind.
        // Any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingPage(com.lorvevia.b2b.databinding.LayoutLoadingBinding LoadingPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter called while binding
        // runs sets fresh bits for a later pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works on one consistent set
        // of values.
        com.lorvevia.b2b.api.model.ProductModel product = mProduct;
        java.lang.String titleBar = mTitleBar;
        java.lang.Boolean marquee = mMarquee;
        java.lang.String productName = mProductName;
        java.lang.String productProductUnitType = null;
        int productIsAvailableViewGoneViewVisible = 0;
        java.lang.String productProductNO = null;
        java.lang.String productConsumerPrices = null;
        java.lang.String productPercentDiscount = null;
        java.lang.String productProductGroup = null;
        java.lang.String productPaymentDeadLine = null;
        java.lang.String productProductSupplier = null;
        java.lang.String productSellsPrice = null;
        java.lang.String productExpirationDate = null;
        java.lang.String productProductType = null;
        boolean productIsAvailable = false;
        boolean marqueeAndroidXDatabindingViewDataBindingSafeUnbox = false;

        if ((dirtyFlags & 0x44L) != 0) {
                // When product is null, every derived string stays null and productIsAvailable
                // stays false, so the text views are cleared and mboundView4 is shown.
                if (product != null) {
                    // read product.productNO
                    productProductNO = product.getProductNO();
                    // read product.consumerPrices
                    productConsumerPrices = product.getConsumerPrices();
                    // read product.percentDiscount
                    productPercentDiscount = product.getPercentDiscount();
                    // read product.productUnitType
                    productProductUnitType = product.getProductUnitType();
                    // read product.productType
                    productProductType = product.getProductType();
                    // read product.productGroup
                    productProductGroup = product.getProductGroup();
                    // read product.paymentDeadLine
                    productPaymentDeadLine = product.getPaymentDeadLine();
                    // read product.isAvailable()
                    productIsAvailable = product.isAvailable();
                    // read product.productSupplier
                    productProductSupplier = product.getProductSupplier();
                    // read product.sellsPrice
                    productSellsPrice = product.getSellsPrice();
                    // read product.expirationDate
                    productExpirationDate = product.getExpirationDate();
                }
            // Records in the local bits which branch of isAvailable was taken: 0x100 when
            // available, 0x80 otherwise.
            if ((dirtyFlags & 0x44L) != 0) {
                if (productIsAvailable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read product.isAvailable() ? View.GONE : View.VISIBLE
                productIsAvailableViewGoneViewVisible = ((productIsAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null Boolean into false, so a marquee flag that was never set reads as
        // off instead of throwing.
        if ((dirtyFlags & 0x50L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(marquee)
                marqueeAndroidXDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(marquee);
        }
        // batch finished

        if ((dirtyFlags & 0x50L) != 0) {
            // Applies the same marquee flag through AppComponent to seven of the mboundView text
            // views and to the title. mboundView5, mboundView7 and sellsPrice are not among them.
            mBindingComponent.getAppComponent().bindMarquee(this.mboundView10, marqueeAndroidXDatabindingViewDataBindingSafeUnbox);
            mBindingComponent.getAppComponent().bindMarquee(this.mboundView11, marqueeAndroidXDatabindingViewDataBindingSafeUnbox);
            mBindingComponent.getAppComponent().bindMarquee(this.mboundView12, marqueeAndroidXDatabindingViewDataBindingSafeUnbox);
            mBindingComponent.getAppComponent().bindMarquee(this.mboundView13, marqueeAndroidXDatabindingViewDataBindingSafeUnbox);
            mBindingComponent.getAppComponent().bindMarquee(this.mboundView14, marqueeAndroidXDatabindingViewDataBindingSafeUnbox);
            mBindingComponent.getAppComponent().bindMarquee(this.mboundView8, marqueeAndroidXDatabindingViewDataBindingSafeUnbox);
            mBindingComponent.getAppComponent().bindMarquee(this.mboundView9, marqueeAndroidXDatabindingViewDataBindingSafeUnbox);
            mBindingComponent.getAppComponent().bindMarquee(this.title, marqueeAndroidXDatabindingViewDataBindingSafeUnbox);
        }
        // Each product field goes to a fixed view: unit type, type, group, expiration date and
        // payment deadline go to mboundView10 to 14, and consumer price, discount, supplier and
        // sells price go to mboundView5, 7, 9 and sellsPrice.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, productProductUnitType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, productProductType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, productProductGroup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, productExpirationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, productPaymentDeadLine);
            // productNO is the value passed to the AppComponent image binding for mboundView3; a
            // null product passes null.
            mBindingComponent.getAppComponent().bindImageLoader(this.mboundView3, productProductNO);
            this.mboundView4.setVisibility(productIsAvailableViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, productConsumerPrices);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, productPercentDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, productProductSupplier);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellsPrice, productSellsPrice);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // productName comes from its own variable, not from the product, so it refreshes under
            // 0x60 on its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, productName);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The title text comes from titleBar and refreshes under mask 0x48.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleBar);
        }
        // Runs the included loading layout's pending bindings last, after this layout's views are
        // set.
        executeBindingsOn(loadingPage);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
