/*
 * Binds the main screen. It maps the inflated view tree into 24 slots, wires the two included
 * layouts as child bindings, and on each binding pass pulls four list adapters from the
 * MainController and hands them to MainComponent for the four RecyclerViews. State changes travel
 * through mDirtyFlags: setters and change callbacks set bits under a lock, requestRebind schedules
 * a pass, and executeBindings snapshots and clears the bits before deciding what to rebind. The
 * controller is also pushed into the slider binding, and both child bindings are then executed in
 * the same pass.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;

public class LayoutMainBindingImpl extends LayoutMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 24 here must equal the slot count given to mapBindings. Index 0 (the root frame)
        // hosts layout_loading in slot 7, and index 1 (the LinearLayout) hosts layout_slider in
        // slot 6. The constructor casts slots 7 and 6 to the two nested binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {7},
            new int[] {R.layout.layout_loading});
        sIncludes.setIncludes(1, 
            new String[] {"layout_slider"},
            new int[] {6},
            new int[] {R.layout.layout_slider});
        // Views that have an id get fixed slots 8 to 23, and the constructor reads each one by
        // these indices. Changing a slot here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mMainScroller, 8);
        sViewsWithIds.put(R.id.layoutWonders, 9);
        sViewsWithIds.put(R.id.txtTitle1, 10);
        sViewsWithIds.put(R.id.cvBanner1, 11);
        sViewsWithIds.put(R.id.banner1, 12);
        sViewsWithIds.put(R.id.layoutTops, 13);
        sViewsWithIds.put(R.id.txtTitle2, 14);
        sViewsWithIds.put(R.id.cvBanner2, 15);
        sViewsWithIds.put(R.id.banner2, 16);
        sViewsWithIds.put(R.id.layoutNewest, 17);
        sViewsWithIds.put(R.id.txtTitle3, 18);
        sViewsWithIds.put(R.id.cvBanner3, 19);
        sViewsWithIds.put(R.id.banner3, 20);
        sViewsWithIds.put(R.id.layoutCategory, 21);
        sViewsWithIds.put(R.id.txtTitle4, 22);
        sViewsWithIds.put(R.id.mFabRefresh, 23);
    }
    // views
    @NonNull
    public final RecyclerView mboundView2;
    @NonNull
    public final RecyclerView mboundView3;
    @NonNull
    public final RecyclerView mboundView4;
    @NonNull
    public final RecyclerView mboundView5;

    /**
     * mapBindings walks the root once and fills a 24-element array using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its view or binding type.
     */
    public LayoutMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 reserves observer slots 0 to 2, matching onFieldChange: 0 is the
        // loading binding, 1 the slider binding and 2 the controller.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (com.lorvevia.b2b.databinding.LayoutLoadingBinding) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (com.lorvevia.b2b.databinding.LayoutSliderBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Fails early when the binding component lacks MainComponent, because executeBindings
        // calls mBindingComponent.getMainComponent() whenever the adapters are rebound.
        ensureBindingComponentIsNotNull(com.lorvevia.b2b.components.MainComponent.class);
        setContainedBinding(this.loadingLayout);
        // Clears the binding tags that mapBindings used to find views. The RecyclerViews in slots
        // 2 to 5 have no id entry and are found only through such tags.
        this.mainLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // The four lists in slots 2 to 5 are kept as fields here. executeBindings binds the
        // wonder, tops, newest and category adapters to slots 2, 3, 4 and 5, in that order.
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.sliderLayout);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which has no variable behind it. Because executeBindings tests
                // 0xc, this bit alone forces the adapter rebinding: 0x8 & 0xc = 0x8.
                mDirtyFlags = 0x8L;
        }
        // Child bindings keep their own flags, so each is invalidated explicitly. Their passes run
        // through executeBindingsOn at the end of executeBindings.
        sliderLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set in this binding's own flags means a pass is pending, whatever the
            // children's state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the binding's own flags, so the result is true if any
        // binding in the tree has work.
        if (sliderLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.mainController, so callers can detect a
        // variable this layout doesn't declare.
        boolean variableSet = true;
        if (BR.mainController == variableId) {
            setMainController((com.lorvevia.b2b.ui.main.controllers.MainController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainController(@Nullable com.lorvevia.b2b.ui.main.controllers.MainController MainController) {
        // Moves the change listener in slot 2 onto this controller, so its notifications reach
        // onFieldChange case 2.
        updateRegistration(2, MainController);
        this.mMainController = MainController;
        synchronized(this) {
            // 0x4 falls inside the 0xc mask, so the next pass re-reads all four adapters and
            // forwards the controller to the slider.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainController);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings are given the same lifecycle owner explicitly.
        this.sliderLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot. Returning false tells the caller that nothing was
        // marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((com.lorvevia.b2b.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeSliderLayout((com.lorvevia.b2b.databinding.LayoutSliderBinding) object, fieldId);
            case 2 :
                return onChangeMainController((com.lorvevia.b2b.ui.main.controllers.MainController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.lorvevia.b2b.databinding.LayoutLoadingBinding LoadingLayout, int fieldId) {
        // fieldId 0 is a whole-object change. The 0x1 bit lies outside the 0xc mask, so it marks a
        // pending pass without re-reading adapters.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderLayout(com.lorvevia.b2b.databinding.LayoutSliderBinding SliderLayout, int fieldId) {
        // Same as for the loading binding, with bit 0x2: 0x2 & 0xc = 0, so the adapters are left
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainController(com.lorvevia.b2b.ui.main.controllers.MainController MainController, int fieldId) {
        // A whole-controller change sets the same 0x4 bit as setMainController, so a notifyChange
        // on the controller re-reads every adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means bits set by another thread or callback
        // during this pass stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvevia.b2b.ui.main.adapters.WonderAdapter mainControllerWonderAdapter = null;
        com.lorvevia.b2b.ui.main.adapters.TopsSellsAdapter mainControllerTopsSellsAdapter = null;
        com.lorvevia.b2b.ui.main.adapters.NewestAdapter mainControllerNewestAdapter = null;
        com.lorvevia.b2b.ui.main.adapters.CategoryAdapter mainControllerCategoryAdapter = null;
        // Read once into a local, so the whole pass uses one controller even if the field is
        // reassigned meanwhile.
        com.lorvevia.b2b.ui.main.controllers.MainController mainController = mMainController;

        // After setMainController the flags are 0x4, and 0x4 & 0xc = 0x4, so the adapters are
        // read. After only a slider change (0x2), 0x2 & 0xc = 0, so this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null controller the four locals stay null, and null is then passed to
                // each bind method below.
                if (mainController != null) {
                    // read mainController.categoryAdapter
                    mainControllerCategoryAdapter = mainController.getCategoryAdapter();
                    // read mainController.wonderAdapter
                    mainControllerWonderAdapter = mainController.getWonderAdapter();
                    // read mainController.topsSellsAdapter
                    mainControllerTopsSellsAdapter = mainController.getTopsSellsAdapter();
                    // read mainController.newestAdapter
                    mainControllerNewestAdapter = mainController.getNewestAdapter();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mBindingComponent.getMainComponent().bindWonderAdapter(this.mboundView2, mainControllerWonderAdapter);
            this.mBindingComponent.getMainComponent().bindTopSellsAdapter(this.mboundView3, mainControllerTopsSellsAdapter);
            this.mBindingComponent.getMainComponent().bindNewestAdapter(this.mboundView4, mainControllerNewestAdapter);
            this.mBindingComponent.getMainComponent().bindCategoryAdapter(this.mboundView5, mainControllerCategoryAdapter);
            // Forwarding the controller sets the slider's dirty bit, so the executeBindingsOn call
            // below rebinds its adapter in this same pass.
            this.sliderLayout.setMainController(mainController);
        }
        // The child passes run last, after the controller has been forwarded.
        executeBindingsOn(sliderLayout);
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingLayout
        flag 1 (0x2L): sliderLayout
        flag 2 (0x4L): mainController
        flag 3 (0x8L): null
    flag mapping end*/
}
