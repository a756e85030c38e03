/*
 * Maps layout resource ids to the binding classes generated for them, so that a root view inflated
 * from a known layout gets its binding object. A static table translates each layout id into an
 * internal number from 1 to 51. The single-view getDataBinder turns that number into a switch
 * case, checks that the view's tag is the exact string expected for the layout, and then
 * constructs the binding. A mismatched tag throws, and an unknown layout yields null. The other
 * overrides report two dependent mappers, never build a binding from a view array, and return
 * fixed values for tag and BR lookups.
 */
package nl.quavivan.ecoScan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import nl.quavivan.ecoScan.databinding.ActivityAuthenticationRegisterAnonymousBinding;
import nl.quavivan.ecoScan.databinding.ActivityAuthenticationResetPasswordBinding;
import nl.quavivan.ecoScan.databinding.FragmentCityInfoBinding;
import nl.quavivan.ecoScan.databinding.FragmentCitySearchBinding;
import nl.quavivan.ecoScan.databinding.FragmentHomeBinding;
import nl.quavivan.ecoScan.databinding.FragmentScanBinding;
import nl.quavivan.ecoScan.databinding.FragmentScanLocationBinding;
import nl.quavivan.ecoScan.databinding.FragmentScanWasteContainerAdviceBinding;
import nl.quavivan.ecoScan.databinding.FragmentShopBinding;

import unnamed.AbstractMenuActivityBinding;
import unnamed.ActivityAuthenticationForgotPasswordBinding;
import unnamed.ActivityAuthenticationLoginBinding;
import unnamed.ActivityAuthenticationRegisterBinding;
import unnamed.ActivityDetailsBinding;
import unnamed.ActivityFragmentScreenBinding;
import unnamed.ActivityInitBinding;
import unnamed.ActivityOnboardingBinding;
import unnamed.ActivityStartBinding;
import unnamed.ActivityValidateBarcodeBinding;
import unnamed.AddCityPromptBinding;
import unnamed.ContentContainerBinding;
import unnamed.DialogInfoScanBarcodeBinding;
import unnamed.DialogInfoScanObjectBinding;
import unnamed.DialogPermissionAnalyticsBinding;
import unnamed.FragmentDetailsBinding;
import unnamed.FragmentInfoBinding;
import unnamed.FragmentListBinding;
import unnamed.FragmentMoreBinding;
import unnamed.FragmentOnboardingInfoBinding;
import unnamed.FragmentScanValidationBinding;
import unnamed.FragmentSupporterBinding;
import unnamed.FragmentWasteDetailBinding;
import unnamed.HeaderToolBarBinding;
import unnamed.HeaderToolBarWithTabsBinding;
import unnamed.IncludeLoadingBinding;
import unnamed.InfoItemBinding;
import unnamed.ListItemAdviceInfoUnknownBinding;
import unnamed.ListItemCityBinding;
import unnamed.ListItemHomeAddCityToUserBinding;
import unnamed.ListItemHomeGoToScanBinding;
import unnamed.ListItemHomeScanStatisticsBinding;
import unnamed.ListItemHomeStatisticsUnknownBinding;
import unnamed.ListItemHomeUserStatisticsBinding;
import unnamed.ListItemProductAdviceContentBinding;
import unnamed.ListItemProductAdvicesBinding;
import unnamed.ListItemProductBinding;
import unnamed.ListItemShopBinding;
import unnamed.ListItemSummaryBinding;
import unnamed.ListItemWasteContainerBinding;
import unnamed.SearchResultsBinding;
import unnamed.StatisticsLayoutBinding;

/**
 * Has no instance state. The only shared data is the static table, which is filled once in the
 * static initializer and only read after that. Instances can therefore be created freely, and all
 * of them give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal ids used when creating bindings.
  private static final SparseIntArray layoutIds = new SparseIntArray(51);

  static {
    // Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder treats 0 as an unknown layout. Each id here must match a case label below, and
    // the initial capacity of 51 equals the number of entries.
    layoutIds.put(R.layout.abstract_menu_activity, 1);
    layoutIds.put(R.layout.activity_authentication_forgot_password, 2);
    layoutIds.put(R.layout.activity_authentication_login, 3);
    layoutIds.put(R.layout.activity_authentication_register, 4);
    layoutIds.put(R.layout.activity_authentication_register_anonymous, 5);
    layoutIds.put(R.layout.activity_authentication_reset_password, 6);
    layoutIds.put(R.layout.activity_details, 7);
    layoutIds.put(R.layout.activity_fragment_screen, 8);
    layoutIds.put(R.layout.activity_init, 9);
    layoutIds.put(R.layout.activity_onboarding, 10);
    layoutIds.put(R.layout.activity_start, 11);
    layoutIds.put(R.layout.dialog_info_scan_barcode, 12);
    layoutIds.put(R.layout.dialog_info_scan_object, 13);
    layoutIds.put(R.layout.dialog_permission_analytics, 14);
    layoutIds.put(R.layout.fragment_city_info, 15);
    layoutIds.put(R.layout.fragment_city_search, 16);
    // The tag check for this layout is in case 17, where it builds an AddCityPromptBinding. The
    // class name does not follow the layout name, so renaming either side means updating the
    // pairing in that case.
    layoutIds.put(R.layout.fragment_city_start, 17);
    layoutIds.put(R.layout.fragment_details, 18);
    layoutIds.put(R.layout.fragment_home, 19);
    layoutIds.put(R.layout.fragment_info, 20);
    layoutIds.put(R.layout.fragment_list, 21);
    layoutIds.put(R.layout.fragment_more, 22);
    layoutIds.put(R.layout.fragment_onboarding_info, 23);
    layoutIds.put(R.layout.fragment_scan, 24);
    layoutIds.put(R.layout.fragment_scan_location, 25);
    // Case 26 binds this layout with SearchResultsBinding, so the pairing is fixed there and not
    // by name.
    layoutIds.put(R.layout.fragment_scan_products, 26);
    layoutIds.put(R.layout.fragment_scan_validation, 27);
    layoutIds.put(R.layout.fragment_scan_waste_container_advice, 28);
    layoutIds.put(R.layout.fragment_supporter, 29);
    layoutIds.put(R.layout.header_tool_bar, 30);
    layoutIds.put(R.layout.header_tool_bar_with_tabs, 31);
    layoutIds.put(R.layout.include_loading, 32);
    layoutIds.put(R.layout.list_item_advice_info_unknown, 33);
    layoutIds.put(R.layout.list_item_city, 34);
    layoutIds.put(R.layout.list_item_home_add_city_to_user, 35);
    layoutIds.put(R.layout.list_item_home_go_to_scan, 36);
    layoutIds.put(R.layout.list_item_home_scan_statistics, 37);
    layoutIds.put(R.layout.list_item_home_statistics_unknown, 38);
    // Case 39 binds this layout with StatisticsLayoutBinding. A change to that class or to this
    // layout must keep the pairing in step.
    layoutIds.put(R.layout.list_item_home_upgrade_account, 39);
    layoutIds.put(R.layout.list_item_home_user_statistics, 40);
    layoutIds.put(R.layout.list_item_product, 41);
    layoutIds.put(R.layout.list_item_product_advice_content, 42);
    layoutIds.put(R.layout.list_item_product_advices, 43);
    layoutIds.put(R.layout.list_item_shop, 44);
    layoutIds.put(R.layout.list_item_summary, 45);
    layoutIds.put(R.layout.list_item_waste_container, 46);
    // These last five entries break the alphabetical run. Lookups are keyed by resource id, so the
    // order of put calls does not matter. What matters is that each number is unique and has a
    // matching case.
    layoutIds.put(R.layout.activity_validate_barcode, 47);
    layoutIds.put(R.layout.content_container, 48);
    layoutIds.put(R.layout.fragment_shop, 49);
    layoutIds.put(R.layout.fragment_waste_detail, 50);
    layoutIds.put(R.layout.info_item, 51);
  }

  /**
   * Builds a new list on every call. Layouts that belong to the listed mappers are resolved by
   * them and not by this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The library's own base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Another module's generated mapper of the same kind, created fresh on each call like the one
    // above.
    result.add(new nl.dalsatra.ecoscan.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a single root view. The layoutId must be a layout resource id, not one of the internal
   * numbers from the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: passing R.layout.fragment_home gives 19, which selects case 19 and a
    // FragmentHomeBinding. Any layout missing from the table gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only layouts from the table get past this check. Everything else skips the tag checks and
    // ends at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once here and then compared in whichever case is chosen.
      final Object tag = view.getTag();
      // An untagged view fails with a plain RuntimeException before the switch. It does not get
      // the per-layout IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every number from 1 to 51 in the table has its own case, and each case either returns or
      // throws. So a layout found in the table never falls out of the switch.
      switch(localizedLayoutId) {
        // All cases follow this pattern. The string literal is on the left of equals, the tag must
        // match exactly, and a non-string tag or a tag for another layout is rejected with a
        // message naming this layout.
        case  1: {
          // The expected tag is the layout folder, a slash, the layout name and the suffix "_0".
          // The comparison is case-sensitive.
          if ("layout/abstract_menu_activity_0".equals(tag)) {
            return new AbstractMenuActivityBinding(bindingComponent, view);
          }
          // Includes the received tag in the message, so a wrong view passed with a valid layout
          // id can be seen in the error.
          throw new IllegalArgumentException("The tag for abstract_menu_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_authentication_forgot_password_0".equals(tag)) {
            return new ActivityAuthenticationForgotPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_forgot_password is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_authentication_login_0".equals(tag)) {
            return new ActivityAuthenticationLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_login is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_authentication_register_0".equals(tag)) {
            return new ActivityAuthenticationRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_register is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_authentication_register_anonymous_0".equals(tag)) {
            return new ActivityAuthenticationRegisterAnonymousBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_register_anonymous is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_authentication_reset_password_0".equals(tag)) {
            return new ActivityAuthenticationResetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_reset_password is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_fragment_screen_0".equals(tag)) {
            return new ActivityFragmentScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_screen is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_init_0".equals(tag)) {
            return new ActivityInitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_init is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_info_scan_barcode_0".equals(tag)) {
            return new DialogInfoScanBarcodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_scan_barcode is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_info_scan_object_0".equals(tag)) {
            return new DialogInfoScanObjectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_scan_object is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dialog_permission_analytics_0".equals(tag)) {
            return new DialogPermissionAnalyticsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_analytics is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_city_info_0".equals(tag)) {
            return new FragmentCityInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_info is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_city_search_0".equals(tag)) {
            return new FragmentCitySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_search is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_city_start_0".equals(tag)) {
            // This binding class is created for the fragment_city_start layout. Its name differs
            // from the layout name, and the tag string still names fragment_city_start.
            return new AddCityPromptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_start is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_details_0".equals(tag)) {
            return new FragmentDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_onboarding_info_0".equals(tag)) {
            return new FragmentOnboardingInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_info is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new FragmentScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        // Shares its "fragment_scan" prefix with case 24, but the comparison is on the whole
        // string. A fragment_scan_location tag never matches case 24, and the reverse holds too.
        case  25: {
          if ("layout/fragment_scan_location_0".equals(tag)) {
            return new FragmentScanLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_location is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_scan_products_0".equals(tag)) {
            // The fragment_scan_products layout is bound by SearchResultsBinding. The tag still
            // uses the layout's own name.
            return new SearchResultsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_products is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_scan_validation_0".equals(tag)) {
            return new FragmentScanValidationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_validation is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_scan_waste_container_advice_0".equals(tag)) {
            return new FragmentScanWasteContainerAdviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_waste_container_advice is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_supporter_0".equals(tag)) {
            return new FragmentSupporterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supporter is invalid. Received: " + tag);
        }
        case  30: {
          // The accepted tag names the layout-v21 folder. A view tagged "layout/header_tool_bar_0"
          // is rejected with the exception below, even though the layout name is the same.
          if ("layout-v21/header_tool_bar_0".equals(tag)) {
            return new HeaderToolBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_tool_bar is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/header_tool_bar_with_tabs_0".equals(tag)) {
            return new HeaderToolBarWithTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_tool_bar_with_tabs is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/include_loading_0".equals(tag)) {
            return new IncludeLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_loading is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/list_item_advice_info_unknown_0".equals(tag)) {
            return new ListItemAdviceInfoUnknownBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_advice_info_unknown is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/list_item_city_0".equals(tag)) {
            return new ListItemCityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_city is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/list_item_home_add_city_to_user_0".equals(tag)) {
            return new ListItemHomeAddCityToUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_add_city_to_user is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/list_item_home_go_to_scan_0".equals(tag)) {
            return new ListItemHomeGoToScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_go_to_scan is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/list_item_home_scan_statistics_0".equals(tag)) {
            return new ListItemHomeScanStatisticsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_scan_statistics is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/list_item_home_statistics_unknown_0".equals(tag)) {
            return new ListItemHomeStatisticsUnknownBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_statistics_unknown is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/list_item_home_upgrade_account_0".equals(tag)) {
            // The list_item_home_upgrade_account layout is bound by StatisticsLayoutBinding, so
            // the tag and the class name do not share a stem.
            return new StatisticsLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_upgrade_account is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/list_item_home_user_statistics_0".equals(tag)) {
            return new ListItemHomeUserStatisticsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_user_statistics is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/list_item_product_0".equals(tag)) {
            return new ListItemProductBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_product is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/list_item_product_advice_content_0".equals(tag)) {
            return new ListItemProductAdviceContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_product_advice_content is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/list_item_product_advices_0".equals(tag)) {
            return new ListItemProductAdvicesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_product_advices is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/list_item_shop_0".equals(tag)) {
            return new ListItemShopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_shop is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/list_item_summary_0".equals(tag)) {
            return new ListItemSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_summary is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/list_item_waste_container_0".equals(tag)) {
            return new ListItemWasteContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_waste_container is invalid. Received: " + tag);
        }
        // This case and the four after it use numbers 47 to 51, matching the entries put last into
        // the table. A new layout would need the next free number, 52, in both places.
        case  47: {
          if ("layout/activity_validate_barcode_0".equals(tag)) {
            return new ActivityValidateBarcodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_validate_barcode is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/content_container_0".equals(tag)) {
            return new ContentContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_container is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/fragment_waste_detail_0".equals(tag)) {
            return new FragmentWasteDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waste_detail is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/info_item_0".equals(tag)) {
            return new InfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for info_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in the table. Returning null means this class does not
    // handle the layout. It does not mean binding failed.
    return null;
  }

  /**
   * Multi-root variant. No path through it constructs a binding: it returns null or throws for a
   * missing tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns early, so views[0] below cannot throw an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses <= 0 because the table yields 0 for a missing layout. Unknown layouts return null
    // without the tag being looked at.
    if(layoutIds.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked. A known layout whose first view is untagged throws,
    // and a tagged one still leads to null.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Always returns 0, the same value the table gives for a missing layout, so a tag lookup here
   * always counts as an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // No caller binds a view by its tag alone.
    return 0;
  }

  /**
   * Returns null for every id, including ids no module defines. Callers get no name for a variable
   * id from this class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Variables are set through their setters; there is no BR table.
    return null;
  }
}
