/*
 * Turns an inflated view and a layout resource id into the matching ViewDataBinding object for 46
 * bound layouts, and answers the reverse lookups that a DataBinderMapper serves. A layout id first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 46, which picks a switch case
 * in getDataBinder. That case checks the root view's tag string before it constructs the binding.
 * getLayoutId maps the same tag strings back to layout ids through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup. The three
 * tables are static and filled once in static initializers when their class loads, and the methods
 * here only read them.
 */
package com.lorvevia.b2b;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.b2b.databinding.CartAdapterManufacturerImpl;
import com.lorvevia.b2b.databinding.CartFinalManufacturerImpl;
import com.lorvevia.b2b.databinding.CartManufacturerImpl;
import com.lorvevia.b2b.databinding.CateChildDetailManufacturerImpl;
import com.lorvevia.b2b.databinding.CategoriesChildDetailManufacturerImpl;
import com.lorvevia.b2b.databinding.CategoriesMasterManufacturerImpl;
import com.lorvevia.b2b.databinding.CategoryChildAdapterManufacturerImpl;
import com.lorvevia.b2b.databinding.CategoryManufacturerImpl;
import com.lorvevia.b2b.databinding.CategoryMasterAdapterManufacturerImpl;
import com.lorvevia.b2b.databinding.ChequesAdapterManufacturerImpl;
import com.lorvevia.b2b.databinding.ChequesManufacturerImpl;
import com.lorvevia.b2b.databinding.ContactUsAdapterManufacturerImpl;
import com.lorvevia.b2b.databinding.ContactUsManufacturerImpl;
import com.lorvevia.b2b.databinding.LayoutBasketSubmitSuccessBindingImpl;
import com.lorvevia.b2b.databinding.LayoutLoadingBindingImpl;
import com.lorvevia.b2b.databinding.LayoutLoginAuthCodeBindingImpl;
import com.lorvevia.b2b.databinding.LayoutLoginNewUserBindingImpl;
import com.lorvevia.b2b.databinding.LayoutMainBindingImpl;
import com.lorvevia.b2b.databinding.LayoutMenuBindingImpl;
import com.lorvevia.b2b.databinding.LayoutSearchBindingImpl;
import com.lorvevia.b2b.databinding.LayoutSliderBindingImpl;
import com.lorvevia.b2b.databinding.LoginManufacturerImpl;
import com.lorvevia.b2b.databinding.MainManufacturerImpl;
import com.lorvevia.b2b.databinding.MenuManufacturerImpl;
import com.lorvevia.b2b.databinding.MessageAdapterManufacturerImpl;
import com.lorvevia.b2b.databinding.MessageManufacturerImpl;
import com.lorvevia.b2b.databinding.MoreProductAdapterManufacturerImpl;
import com.lorvevia.b2b.databinding.MoreProductManufacturerImpl;
import com.lorvevia.b2b.databinding.NewestManufacturerImpl;
import com.lorvevia.b2b.databinding.OurCompaniesManufacturerImpl;
import com.lorvevia.b2b.databinding.ProductManufacturerImpl;
import com.lorvevia.b2b.databinding.ProfileManufacturerImpl;
import com.lorvevia.b2b.databinding.PurchaseHistoryAdapterManufacturerImpl;
import com.lorvevia.b2b.databinding.PurchaseHistoryManufacturerImpl;
import com.lorvevia.b2b.databinding.SearchAdapterManufacturerImpl;
import com.lorvevia.b2b.databinding.SearchManufacturerImpl;
import com.lorvevia.b2b.databinding.SettingsManufacturerImpl;
import com.lorvevia.b2b.databinding.ShowMoreManufacturerImpl;
import com.lorvevia.b2b.databinding.SliderManufacturerImpl;
import com.lorvevia.b2b.databinding.SplashManufacturerImpl;
import com.lorvevia.b2b.databinding.TempAdapterManufacturerImpl;
import com.lorvevia.b2b.databinding.TempManufacturerImpl;
import com.lorvevia.b2b.databinding.TopSellsManufacturerImpl;
import com.lorvevia.b2b.databinding.UnsettledInvoicesAdapterManufacturerImpl;
import com.lorvevia.b2b.databinding.UnsettledInvoicesManufacturerImpl;
import com.lorvevia.b2b.databinding.WonderManufacturerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup method here returns null or 0 for input it does not know, rather than throwing. The
 * only exceptions come from a known layout whose root view has a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 46 with no gaps, and none is 0 because SparseIntArray.get
   * returns 0 for a key it does not hold. getDataBinder treats any result above 0 as a known
   * layout. A new layout therefore needs a fresh positive number, a put in the static block below,
   * and its own switch case.
   */
  private static final int LAYOUT_ACTIVITYCART = 1;

  private static final int LAYOUT_ACTIVITYCARTFINAL = 2;

  private static final int LAYOUT_ACTIVITYCATEGORIESCHILDDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCATEGORIESMASTER = 4;

  private static final int LAYOUT_ACTIVITYCHEQUES = 5;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMESSAGE = 9;

  private static final int LAYOUT_ACTIVITYMOREPRODUCT = 10;

  private static final int LAYOUT_ACTIVITYOURCOMPANIES = 11;

  private static final int LAYOUT_ACTIVITYPRODUCT = 12;

  private static final int LAYOUT_ACTIVITYPROFILE = 13;

  private static final int LAYOUT_ACTIVITYPURCHASEHISTORY = 14;

  private static final int LAYOUT_ACTIVITYSEARCH = 15;

  private static final int LAYOUT_ACTIVITYSETTINGS = 16;

  private static final int LAYOUT_ACTIVITYSHOWMORE = 17;

  private static final int LAYOUT_ACTIVITYSPLASH = 18;

  private static final int LAYOUT_ACTIVITYUNSETTLEDINVOICES = 19;

  /**
   * The adapter layouts continue the same numbering at 20, right after the last activity layout at
   * 19. Beyond each number being unique and positive, the grouping has no effect on lookups.
   */
  private static final int LAYOUT_ADAPTERCART = 20;

  private static final int LAYOUT_ADAPTERCATEGORIESCHILD = 21;

  private static final int LAYOUT_ADAPTERCATEGORIESCHILDDETAIL = 22;

  private static final int LAYOUT_ADAPTERCATEGORIESMASTER = 23;

  private static final int LAYOUT_ADAPTERCATEGORY = 24;

  private static final int LAYOUT_ADAPTERCHEQUES = 25;

  private static final int LAYOUT_ADAPTERCONTACTUS = 26;

  private static final int LAYOUT_ADAPTERMENUITEM = 27;

  private static final int LAYOUT_ADAPTERMESSAGE = 28;

  private static final int LAYOUT_ADAPTERMOREPRODUCT = 29;

  private static final int LAYOUT_ADAPTERNEWEST = 30;

  private static final int LAYOUT_ADAPTERPURCHASEHISTORY = 31;

  private static final int LAYOUT_ADAPTERSEARCH = 32;

  private static final int LAYOUT_ADAPTERSLIDER = 33;

  private static final int LAYOUT_ADAPTERTOPSELLS = 34;

  private static final int LAYOUT_ADAPTERUNSETTLEDINVOICES = 35;

  private static final int LAYOUT_ADAPTERWONDERS = 36;

  /**
   * The layout_ group takes 37 to 44; these numbers select the cases that build the BindingImpl
   * classes instead of the ManufacturerImpl ones.
   */
  private static final int LAYOUT_LAYOUTBASKETSUBMITSUCCESS = 37;

  private static final int LAYOUT_LAYOUTLOADING = 38;

  private static final int LAYOUT_LAYOUTLOGINAUTHCODE = 39;

  private static final int LAYOUT_LAYOUTLOGINNEWUSER = 40;

  private static final int LAYOUT_LAYOUTMAIN = 41;

  private static final int LAYOUT_LAYOUTMENU = 42;

  private static final int LAYOUT_LAYOUTSEARCH = 43;

  private static final int LAYOUT_LAYOUTSLIDER = 44;

  /**
   * The last two numbers are 45 and 46. 46 is also the count of entries in both lookup tables and
   * the initial capacity passed to each of them.
   */
  private static final int LAYOUT_TEMPACTIVITY = 45;

  private static final int LAYOUT_TEMPADAPTER = 46;

  /**
   * Keys are R.layout values and values are the local numbers above. The 46 is only a starting
   * capacity, matching the 46 puts below; more entries would just make the array grow. The field
   * is public and mutable, but the code here only reads it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put pairs one R.layout value with its local number. A layout left out here reads back
    // as 0, so getDataBinder returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart_final, LAYOUT_ACTIVITYCARTFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_categories_child_detail, LAYOUT_ACTIVITYCATEGORIESCHILDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_categories_master, LAYOUT_ACTIVITYCATEGORIESMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cheques, LAYOUT_ACTIVITYCHEQUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_product, LAYOUT_ACTIVITYMOREPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_our_companies, LAYOUT_ACTIVITYOURCOMPANIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product, LAYOUT_ACTIVITYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_history, LAYOUT_ACTIVITYPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_more, LAYOUT_ACTIVITYSHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unsettled_invoices, LAYOUT_ACTIVITYUNSETTLEDINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cart, LAYOUT_ADAPTERCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_categories_child, LAYOUT_ADAPTERCATEGORIESCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_categories_child_detail, LAYOUT_ADAPTERCATEGORIESCHILDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_categories_master, LAYOUT_ADAPTERCATEGORIESMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_category, LAYOUT_ADAPTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cheques, LAYOUT_ADAPTERCHEQUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contact_us, LAYOUT_ADAPTERCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_menu_item, LAYOUT_ADAPTERMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_message, LAYOUT_ADAPTERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_more_product, LAYOUT_ADAPTERMOREPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_newest, LAYOUT_ADAPTERNEWEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_purchase_history, LAYOUT_ADAPTERPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search, LAYOUT_ADAPTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_slider, LAYOUT_ADAPTERSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_top_sells, LAYOUT_ADAPTERTOPSELLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_unsettled_invoices, LAYOUT_ADAPTERUNSETTLEDINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wonders, LAYOUT_ADAPTERWONDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_basket_submit_success, LAYOUT_LAYOUTBASKETSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_auth_code, LAYOUT_LAYOUTLOGINAUTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_new_user, LAYOUT_LAYOUTLOGINNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main, LAYOUT_LAYOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu, LAYOUT_LAYOUTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_slider, LAYOUT_LAYOUTSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temp_activity, LAYOUT_TEMPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temp_adapter, LAYOUT_TEMPADAPTER);
  }

  /**
   * For a layout missing from the table this returns null; for a known layout the root view must
   * carry the exact expected tag, or it throws. Trace: layoutId R.layout.activity_cart looks up to
   * 1, which selects case LAYOUT_ACTIVITYCART. A tag of "layout/activity_cart_0" then yields new
   * CartManufacturerImpl(component, view). A tag of "layout/activity_cart_1" instead throws
   * IllegalArgumentException naming activity_cart.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss gives 0 from SparseIntArray, and the test below filters that out before any tag is
    // read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of layouts outside the table
      // never need a tag here.
      final Object tag = view.getTag();
      // A known layout with an untagged root is reported as an error rather than returned as null.
      // This keeps it distinct from the unknown-layout case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case both returns and throws, so control never falls through from one case into the
      // next. The cases also stand in the same order as the constants, which makes a missing one
      // easy to spot.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCART: {
          // The literal's equals is called rather than the tag's, so a tag that is not a String
          // simply fails the match and reaches the throw below. The match is exact, including the
          // "_0" ending.
          if ("layout/activity_cart_0".equals(tag)) {
            return new CartManufacturerImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // the view actually carried.
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARTFINAL: {
          if ("layout/activity_cart_final_0".equals(tag)) {
            return new CartFinalManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart_final is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORIESCHILDDETAIL: {
          if ("layout/activity_categories_child_detail_0".equals(tag)) {
            return new CategoriesChildDetailManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_categories_child_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORIESMASTER: {
          if ("layout/activity_categories_master_0".equals(tag)) {
            return new CategoriesMasterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_categories_master is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHEQUES: {
          if ("layout/activity_cheques_0".equals(tag)) {
            return new ChequesManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cheques is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ContactUsManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new MessageManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREPRODUCT: {
          if ("layout/activity_more_product_0".equals(tag)) {
            return new MoreProductManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOURCOMPANIES: {
          if ("layout/activity_our_companies_0".equals(tag)) {
            return new OurCompaniesManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_our_companies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCT: {
          if ("layout/activity_product_0".equals(tag)) {
            return new ProductManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ProfileManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEHISTORY: {
          if ("layout/activity_purchase_history_0".equals(tag)) {
            return new PurchaseHistoryManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWMORE: {
          if ("layout/activity_show_more_0".equals(tag)) {
            return new ShowMoreManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNSETTLEDINVOICES: {
          if ("layout/activity_unsettled_invoices_0".equals(tag)) {
            return new UnsettledInvoicesManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unsettled_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCART: {
          if ("layout/adapter_cart_0".equals(tag)) {
            return new CartAdapterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_cart is invalid. Received: " + tag);
        }
        // Binding class names do not always mirror layout names. adapter_categories_child builds
        // CategoryChildAdapterManufacturerImpl, and adapter_categories_child_detail builds
        // CateChildDetailManufacturerImpl. When renaming a layout or a class, follow this switch
        // rather than the names.
        case  LAYOUT_ADAPTERCATEGORIESCHILD: {
          if ("layout/adapter_categories_child_0".equals(tag)) {
            return new CategoryChildAdapterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_categories_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCATEGORIESCHILDDETAIL: {
          if ("layout/adapter_categories_child_detail_0".equals(tag)) {
            return new CateChildDetailManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_categories_child_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCATEGORIESMASTER: {
          if ("layout/adapter_categories_master_0".equals(tag)) {
            return new CategoryMasterAdapterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_categories_master is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCATEGORY: {
          if ("layout/adapter_category_0".equals(tag)) {
            return new CategoryManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHEQUES: {
          if ("layout/adapter_cheques_0".equals(tag)) {
            return new ChequesAdapterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_cheques is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTACTUS: {
          if ("layout/adapter_contact_us_0".equals(tag)) {
            return new ContactUsAdapterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contact_us is invalid. Received: " + tag);
        }
        // adapter_menu_item builds MenuManufacturerImpl. The separate layout_menu case further
        // down builds LayoutMenuBindingImpl, so the two menu layouts have distinct binding
        // classes.
        case  LAYOUT_ADAPTERMENUITEM: {
          if ("layout/adapter_menu_item_0".equals(tag)) {
            return new MenuManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMESSAGE: {
          if ("layout/adapter_message_0".equals(tag)) {
            return new MessageAdapterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMOREPRODUCT: {
          if ("layout/adapter_more_product_0".equals(tag)) {
            return new MoreProductAdapterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_more_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWEST: {
          if ("layout/adapter_newest_0".equals(tag)) {
            return new NewestManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_newest is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPURCHASEHISTORY: {
          if ("layout/adapter_purchase_history_0".equals(tag)) {
            return new PurchaseHistoryAdapterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCH: {
          if ("layout/adapter_search_0".equals(tag)) {
            return new SearchAdapterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search is invalid. Received: " + tag);
        }
        // adapter_slider builds SliderManufacturerImpl, while layout_slider below builds
        // LayoutSliderBindingImpl. The similar names belong to different classes for different
        // layouts.
        case  LAYOUT_ADAPTERSLIDER: {
          if ("layout/adapter_slider_0".equals(tag)) {
            return new SliderManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOPSELLS: {
          if ("layout/adapter_top_sells_0".equals(tag)) {
            return new TopSellsManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_top_sells is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUNSETTLEDINVOICES: {
          if ("layout/adapter_unsettled_invoices_0".equals(tag)) {
            return new UnsettledInvoicesAdapterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_unsettled_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWONDERS: {
          if ("layout/adapter_wonders_0".equals(tag)) {
            return new WonderManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wonders is invalid. Received: " + tag);
        }
        // From here the layout_ entries build classes ending in BindingImpl rather than
        // ManufacturerImpl. The tag check and the exception follow the same pattern as the cases
        // above.
        case  LAYOUT_LAYOUTBASKETSUBMITSUCCESS: {
          if ("layout/layout_basket_submit_success_0".equals(tag)) {
            return new LayoutBasketSubmitSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_basket_submit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINAUTHCODE: {
          if ("layout/layout_login_auth_code_0".equals(tag)) {
            return new LayoutLoginAuthCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_auth_code is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINNEWUSER: {
          if ("layout/layout_login_new_user_0".equals(tag)) {
            return new LayoutLoginNewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_new_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAIN: {
          if ("layout/layout_main_0".equals(tag)) {
            return new LayoutMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENU: {
          if ("layout/layout_menu_0".equals(tag)) {
            return new LayoutMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCH: {
          if ("layout/layout_search_0".equals(tag)) {
            return new LayoutSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSLIDER: {
          if ("layout/layout_slider_0".equals(tag)) {
            return new LayoutSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPACTIVITY: {
          if ("layout/temp_activity_0".equals(tag)) {
            return new TempManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for temp_activity is invalid. Received: " + tag);
        }
        // This is the last case, number 46, the top of the range. Each number from 1 to 46 has
        // exactly one case, so a known layout never leaves the switch without returning or
        // throwing.
        case  LAYOUT_TEMPADAPTER: {
          if ("layout/temp_adapter_0".equals(tag)) {
            return new TempAdapterManufacturerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for temp_adapter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // either returns or throws.
    return null;
  }

  /**
   * This multi-root variant returns null for a null or empty array before any lookup. For a known
   * layout it checks only the first view's tag and throws if that tag is null. Otherwise, whatever
   * the tag, it returns null, since no case here builds a binding from several root views. For an
   * unknown layout it returns null without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Testing for null and length 0 first means views[0] below cannot throw on an empty or null
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the remaining views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout id, so "layout/activity_cart_0" gives
   * R.layout.activity_cart. A null or unknown tag gives 0, the same "no layout" value that the
   * SparseIntArray lookup above produces for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also means a null tag never triggers loading of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The explicit null test below avoids
    // auto-unboxing null into int, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 0 gives "_all" and 14 gives "model". Any id outside 0
   * to 20 gives null from SparseArray.get, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding exactly one mapper, from
   * androidx.databinding.library.baseAdapters. The capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the 21 binding variable names keyed 0 through 20 with no gaps. The names are listed in
   * code-point order, so uppercase letters after "m" come before lowercase ones, as in mController
   * before mainController.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 21 equals the number of puts below, so the array needs no growth while the
     * static block runs.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Key 0 holds "_all". convertBrIdToString returns it like any other entry, without special
      // handling.
      sKeys.put(0, "_all");
      sKeys.put(1, "authCodeSRT");
      sKeys.put(2, "authInviterSRT");
      sKeys.put(3, "controller");
      sKeys.put(4, "loginController");
      sKeys.put(5, "mController");
      sKeys.put(6, "mMarquee");
      sKeys.put(7, "mMenu");
      sKeys.put(8, "mModel");
      sKeys.put(9, "mTitle");
      sKeys.put(10, "mTitleBar");
      sKeys.put(11, "mUnitPrice");
      sKeys.put(12, "mainController");
      sKeys.put(13, "menuController");
      sKeys.put(14, "model");
      sKeys.put(15, "moreController");
      sKeys.put(16, "phoneNumberSRT");
      sKeys.put(17, "privateNumberSRT");
      sKeys.put(18, "settingsController");
      sKeys.put(19, "showMoreController");
      sKeys.put(20, "title");
    }

    /**
     * The private constructor leaves only the static table to use. The static block runs on first
     * access to sKeys, which here is the first convertBrIdToString call.
     */
    private InnerBrLookup() {}
  }

  /**
   * The inverse of the tag checks in getDataBinder: each key is exactly the string a case compares
   * against, and each value is the R.layout value that leads to that case. A new layout needs
   * matching entries in INTERNAL_LAYOUT_ID_LOOKUP, in the switch and here, or the two directions
   * of lookup disagree.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 46 up to a table of 64 buckets. With the default load factor of
     * 0.75 the resize threshold is 48, so the 46 entries below fit without rehashing, though two
     * more layouts would trigger one.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Round trip: getLayoutId("layout/activity_cart_0") returns R.layout.activity_cart. Passing
      // that id to getDataBinder with a view carrying the same tag returns a CartManufacturerImpl.
      sKeys.put("layout/activity_cart_0", com.lorvevia.b2b.R.layout.activity_cart);
      sKeys.put("layout/activity_cart_final_0", com.lorvevia.b2b.R.layout.activity_cart_final);
      sKeys.put("layout/activity_categories_child_detail_0", com.lorvevia.b2b.R.layout.activity_categories_child_detail);
      sKeys.put("layout/activity_categories_master_0", com.lorvevia.b2b.R.layout.activity_categories_master);
      sKeys.put("layout/activity_cheques_0", com.lorvevia.b2b.R.layout.activity_cheques);
      sKeys.put("layout/activity_contact_us_0", com.lorvevia.b2b.R.layout.activity_contact_us);
      sKeys.put("layout/activity_login_0", com.lorvevia.b2b.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.lorvevia.b2b.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.lorvevia.b2b.R.layout.activity_message);
      sKeys.put("layout/activity_more_product_0", com.lorvevia.b2b.R.layout.activity_more_product);
      sKeys.put("layout/activity_our_companies_0", com.lorvevia.b2b.R.layout.activity_our_companies);
      sKeys.put("layout/activity_product_0", com.lorvevia.b2b.R.layout.activity_product);
      sKeys.put("layout/activity_profile_0", com.lorvevia.b2b.R.layout.activity_profile);
      sKeys.put("layout/activity_purchase_history_0", com.lorvevia.b2b.R.layout.activity_purchase_history);
      sKeys.put("layout/activity_search_0", com.lorvevia.b2b.R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", com.lorvevia.b2b.R.layout.activity_settings);
      sKeys.put("layout/activity_show_more_0", com.lorvevia.b2b.R.layout.activity_show_more);
      sKeys.put("layout/activity_splash_0", com.lorvevia.b2b.R.layout.activity_splash);
      sKeys.put("layout/activity_unsettled_invoices_0", com.lorvevia.b2b.R.layout.activity_unsettled_invoices);
      sKeys.put("layout/adapter_cart_0", com.lorvevia.b2b.R.layout.adapter_cart);
      sKeys.put("layout/adapter_categories_child_0", com.lorvevia.b2b.R.layout.adapter_categories_child);
      sKeys.put("layout/adapter_categories_child_detail_0", com.lorvevia.b2b.R.layout.adapter_categories_child_detail);
      sKeys.put("layout/adapter_categories_master_0", com.lorvevia.b2b.R.layout.adapter_categories_master);
      sKeys.put("layout/adapter_category_0", com.lorvevia.b2b.R.layout.adapter_category);
      sKeys.put("layout/adapter_cheques_0", com.lorvevia.b2b.R.layout.adapter_cheques);
      sKeys.put("layout/adapter_contact_us_0", com.lorvevia.b2b.R.layout.adapter_contact_us);
      sKeys.put("layout/adapter_menu_item_0", com.lorvevia.b2b.R.layout.adapter_menu_item);
      sKeys.put("layout/adapter_message_0", com.lorvevia.b2b.R.layout.adapter_message);
      sKeys.put("layout/adapter_more_product_0", com.lorvevia.b2b.R.layout.adapter_more_product);
      sKeys.put("layout/adapter_newest_0", com.lorvevia.b2b.R.layout.adapter_newest);
      sKeys.put("layout/adapter_purchase_history_0", com.lorvevia.b2b.R.layout.adapter_purchase_history);
      sKeys.put("layout/adapter_search_0", com.lorvevia.b2b.R.layout.adapter_search);
      sKeys.put("layout/adapter_slider_0", com.lorvevia.b2b.R.layout.adapter_slider);
      sKeys.put("layout/adapter_top_sells_0", com.lorvevia.b2b.R.layout.adapter_top_sells);
      sKeys.put("layout/adapter_unsettled_invoices_0", com.lorvevia.b2b.R.layout.adapter_unsettled_invoices);
      sKeys.put("layout/adapter_wonders_0", com.lorvevia.b2b.R.layout.adapter_wonders);
      sKeys.put("layout/layout_basket_submit_success_0", com.lorvevia.b2b.R.layout.layout_basket_submit_success);
      sKeys.put("layout/layout_loading_0", com.lorvevia.b2b.R.layout.layout_loading);
      sKeys.put("layout/layout_login_auth_code_0", com.lorvevia.b2b.R.layout.layout_login_auth_code);
      sKeys.put("layout/layout_login_new_user_0", com.lorvevia.b2b.R.layout.layout_login_new_user);
      sKeys.put("layout/layout_main_0", com.lorvevia.b2b.R.layout.layout_main);
      sKeys.put("layout/layout_menu_0", com.lorvevia.b2b.R.layout.layout_menu);
      sKeys.put("layout/layout_search_0", com.lorvevia.b2b.R.layout.layout_search);
      sKeys.put("layout/layout_slider_0", com.lorvevia.b2b.R.layout.layout_slider);
      sKeys.put("layout/temp_activity_0", com.lorvevia.b2b.R.layout.temp_activity);
      sKeys.put("layout/temp_adapter_0", com.lorvevia.b2b.R.layout.temp_adapter);
    }

    /**
     * The private constructor leaves only the static map. Its static block runs on the first
     * getLayoutId call with a non-null tag, since a null tag returns before sKeys is touched.
     */
    private InnerLayoutIdLookup() {}
  }
}
