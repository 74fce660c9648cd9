/*
 * Holds the views of a profile screen and two bindable variables, a profile controller and user
 * information, for a binding subclass to fill. The constructor receives the layout's views in a
 * fixed parameter order and keeps only a subset in final fields. Dividers, guidelines, label text
 * views and most card views are accepted but not stored. Both setters are abstract, so storing the
 * variables and marking them for rebinding is left to the subclass.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.api.model.UserInformationModel;
import com.lorvevia.b2b.ui.profile.controller.ProfileController;

import de.hdodenhof.circleimageview.CircleImageView;

import org.osmdroid.views.MapView;

public abstract class ProfileManufacturer extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final RelativeLayout backgroundSpace;
    @NonNull
    public final MaterialCardView cvAddress;
    @NonNull
    public final RelativeLayout freeSpace;
    @NonNull
    public final MaterialCardView layoutMN;
    @Bindable
    public ProfileController profileController;
    /**
     * The user data shown on the screen, set through setUserInformation; it stays null until a
     * value is set.
     */
    @Bindable
    public UserInformationModel userInformation;
    /**
     * The included loading layout's own binding rather than a plain view, so it is bound
     * separately from this one.
     */
    @NonNull
    public final LayoutLoadingBinding loadingLayout;
    @NonNull
    public final LinearLayout location;
    @NonNull
    public final MapView map;
    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final AppCompatImageView photoBackground;
    @NonNull
    public final CircleImageView photoProfile;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView textView6;
    @NonNull
    public final AppCompatTextView textYourName;
    @NonNull
    public final AppCompatTextView txtAddress;
    @NonNull
    public final AppCompatTextView txtAsnaf;
    @NonNull
    public final AppCompatTextView txtBrand;
    @NonNull
    public final AppCompatTextView txtCreditPrice;
    @NonNull
    public final AppCompatTextView txtCreditStatus;
    @NonNull
    public final AppCompatTextView txtMelli;
    @NonNull
    public final AppCompatTextView txtMoshtariNo;
    @NonNull
    public final AppCompatTextView txtPhone;
    @NonNull
    public final AppCompatTextView txtPostalCode;
    @NonNull
    public final AppCompatTextView txtTejari;
    @NonNull
    public final AppCompatTextView txtTell;
    @NonNull
    public final AppCompatTextView txtTypeOfOwnership;
    @NonNull
    public final AppCompatTextView txtUserType;

    /**
     * Parameters are positional: a subclass must pass views in exactly this order. Many share the
     * same type, so a swap would still compile but wire the wrong view. _localFieldCount is the
     * number of observed fields the subclass tracks.
     */
    public ProfileManufacturer(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton
         , RelativeLayout backgroundSpace, MaterialCardView cvAddress, MaterialCardView cvAsnaf
         , MaterialCardView cvBrand, MaterialCardView cvCredit, MaterialCardView cvMelli
         , MaterialCardView cvPhone, MaterialCardView cvPostalCode, MaterialCardView cvTejari
         , MaterialCardView cvTell, MaterialCardView cvTypeOfOwnership, MaterialCardView cvUserType
         , View div1, View div11, View div2, View divAs
         , View divB, View divCredit, View divP, View divPC
         , View divT, View divTypeOfOwnership, View divUT, View divider
         , RelativeLayout freeSpace, Guideline guideline4, AppCompatImageView imageView3, MaterialCardView mLayoutMN
         , LayoutLoadingBinding mLoadingLayout, LinearLayout mLocation, MapView mMap, FrameLayout mStatusBar
         , AppCompatImageView photoBg, CircleImageView photoProfile, NestedScrollView scrollview, AppCompatTextView textView4
         , AppCompatTextView textView6, AppCompatTextView textYourName, AppCompatTextView txt1, AppCompatTextView txt2
         , AppCompatTextView txt21, AppCompatTextView txtA, AppCompatTextView txtAddress, AppCompatTextView txtAsnaf
         , AppCompatTextView txtB, AppCompatTextView txtBrand, AppCompatTextView txtCr, AppCompatTextView txtCreditPrice
         , AppCompatTextView txtCreditStatus, AppCompatTextView txtMelli, AppCompatTextView txtMoshtariNo, AppCompatTextView txtP
         , AppCompatTextView txtPC, AppCompatTextView txtPhone, AppCompatTextView txtPostalCode, AppCompatTextView txtT
         , AppCompatTextView txtTOO, AppCompatTextView txtTejari, AppCompatTextView txtTell, AppCompatTextView txtTypeOfOwnership
         , AppCompatTextView txtUT, AppCompatTextView txtUserType) {
        // The parent is set up with the binding component, root and field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backgroundSpace = backgroundSpace;
        this.cvAddress = cvAddress;
        this.freeSpace = freeSpace;
        // Several parameters have a different name from the field they fill, such as mLayoutMN
        // into layoutMN here and photoBg into photoBackground below.
        this.layoutMN = mLayoutMN;
        this.loadingLayout = mLoadingLayout;
        this.location = mLocation;
        this.map = mMap;
        this.statusBar = mStatusBar;
        this.photoBackground = photoBg;
        this.photoProfile = photoProfile;
        this.scrollView = scrollview;
        this.textView4 = textView4;
        this.textView6 = textView6;
        this.textYourName = textYourName;
        this.txtAddress = txtAddress;
        this.txtAsnaf = txtAsnaf;
        this.txtBrand = txtBrand;
        this.txtCreditPrice = txtCreditPrice;
        this.txtCreditStatus = txtCreditStatus;
        this.txtMelli = txtMelli;
        this.txtMoshtariNo = txtMoshtariNo;
        this.txtPhone = txtPhone;
        this.txtPostalCode = txtPostalCode;
        this.txtTejari = txtTejari;
        this.txtTell = txtTell;
        this.txtTypeOfOwnership = txtTypeOfOwnership;
        this.txtUserType = txtUserType;
    }
    /**
     * Implementations store the value and request a rebind; both setters accept null.
     */
    public abstract void setProfileController(@Nullable ProfileController ProfileController);
    public abstract void setUserInformation(@Nullable UserInformationModel UserInformation);
}
