/*
 * Builds the data binding object for an inflated layout and answers two reverse lookups: tag text
 * to layout id, and binding property id to property name. A layout resource id is first turned
 * into a local id (1 to 112) through layoutIdsByResourceId. getDataBinder then checks that the
 * root view carries the tag "layout/<name>_0" for that layout and constructs the matching binding
 * class, passing local ids 101 to 112 on to getDataBinderForHighIds. LayoutIdsHolder and BrIdNames
 * hold the tables behind getLayoutId and convertBrIdToString, and collectDependencies names two
 * further mappers. Every table is filled in a static initializer and only read by this class
 * afterwards, so no method keeps state between calls.
 */
package com.lanravik.sentinel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.GuardApprovalItemBinding;
import app.databinding.VisitorItemBinding;
import app.databinding.ScrollLayoutBinding;
import app.databinding.RegularVisitorEditBinding;
import app.databinding.VehicleEntryBinding;
import app.databinding.CardItemBinding;
import app.databinding.DeliveryEntryForNewBindingImpl;
import app.databinding.SearchListBinding;
import app.databinding.GuestCardBinding;
import app.databinding.EpoxyLayoutVisitorWithoutVehicleListingBindingImpl;
import app.databinding.VisitorListBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.FilterPanelBinding;
import app.databinding.VisitorProfileBinding;
import app.databinding.DeliveryEntryFlatSelectionBindingImpl;
import app.databinding.SelectBlockFragmentBindingImpl;
import app.databinding.MessageItemBindingImpl;
import app.databinding.AddRegularVisitorBindingImpl;
import app.databinding.GuardApprovalListBindingImpl;
import app.databinding.FragmentRegularVisitorsBindingImpl;
import app.databinding.FragmentVisitorHistoryBindingImpl;
import app.databinding.CardGridBinding;
import app.databinding.LayoutGuestEntryFragmentBindingImpl;
import app.databinding.SelectEcommerceProviderFragmentBindingImpl;
import app.databinding.ParkingInfoBinding;
import app.databinding.FragmentAddRegularVisitorBindingImpl;
import app.databinding.FragmentGuardPatrollingRoutesBindingImpl;
import app.databinding.FragmentReportsBindingImpl;
import app.databinding.FragmentVisitorListBindingImpl;
import app.databinding.IconLabelBinding;
import app.databinding.LayoutGuestListFragmentBindingImpl;
import app.databinding.SelectUnitFragmentBindingImpl;
import app.databinding.ParkingSpaceBindingImpl;
import app.databinding.AlertsBindingImpl;
import app.databinding.DashboardBindingImpl;
import app.databinding.OtpInputBindingImpl;
import app.databinding.VisitorSearchBindingImpl;
import app.databinding.CardListItemBindingImpl;
import app.databinding.OtpBindingImpl;
import app.databinding.SelectUnitHolderBinding;
import app.databinding.RegularVisitorRowBindingImpl;
import app.databinding.AllDetailsBindingImpl;
import app.databinding.TabbedPagerBindingImpl;
import app.databinding.ScrollListBindingImpl;
import app.databinding.SearchListBindingImpl;
import app.databinding.ProfileDetailsBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.VerifyRegularVisitorBindingImpl;
import app.databinding.EntryCardBinding;
import app.databinding.LoadingListBinding;
import app.databinding.LoginFormBinding;
import app.databinding.EditTextBinding;
import app.databinding.VehicleListBinding;
import app.databinding.HeaderBinding;
import app.databinding.ScrollListBinding;
import app.databinding.VisitorEntryBinding;
import app.databinding.ResidentDetailsCardBindingImpl;
import app.databinding.FragmentCommercialVehicleHistoryBindingImpl;
import app.databinding.RefreshableListBindingImpl;
import app.databinding.SearchFieldBindingImpl;
import app.databinding.WithoutVehicleBinding;
import app.databinding.VehicleCardBinding;
import app.databinding.ResidentVehicleSearchBinding;
import app.databinding.VisitorInformationChangeLayoutBindingImpl;
import app.databinding.ClickableTextBindingImpl;
import app.databinding.ImageToggleBindingImpl;
import app.databinding.DualRecyclerBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.EntryFormBindingImpl;
import app.databinding.CardItemBindingImpl;
import app.databinding.CommercialVehicleDetailsBindingImpl;
import app.databinding.CardButtonBinding;
import app.databinding.FragmentCustomQrBindingImpl;
import app.databinding.InfoPanelBinding;
import app.databinding.ButtonPanelBinding;
import app.databinding.GuardApprovalViewBindingImpl;
import app.databinding.DetailCardBinding;
import app.databinding.VehicleEntryFlatSelectionBinding;
import app.databinding.EntryItemBinding;
import app.databinding.TitleSubtitleBindingImpl;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.ProgressListBindingImpl;
import app.databinding.CheckInFormBindingImpl;
import app.databinding.CardDetailBindingImpl;
import app.databinding.UnitCardBindingImpl;
import app.databinding.LayoutVisitorCheckOutBindingImpl;
import app.databinding.UnitItemBindingImpl;
import app.databinding.UnitInfoBindingImpl;
import app.databinding.ListScreenBindingImpl;
import app.databinding.FragmentRegularVisitorDetailsBindingImpl;
import app.databinding.SimpleLayoutBindingImpl;
import app.databinding.CheckableItemBindingImpl;
import app.databinding.EpoxyListBindingImpl;
import app.databinding.RegularVisitorCheckInBindingImpl;
import app.databinding.GatePassItemBinding;
import app.databinding.ParkingEntryBindingImpl;
import app.databinding.FragmentEntryBindingImpl;
import app.databinding.VisitorInfoBindingImpl;
import app.databinding.FragmentSupportBindingImpl;
import app.databinding.RoundedCardBindingImpl;
import app.databinding.DeliveryEntryForExistingBinding;
import app.databinding.RegularVisitorCheckOutFragmentBindingImpl;
import app.databinding.FlatLabelBindingImpl;
import app.databinding.DetailBinding;
import app.databinding.MainActivityBinding;
import app.databinding.AddNewVisitorBindingImpl;
import app.databinding.SimpleTextBindingImpl;
import app.databinding.ProgressBindingImpl;
import app.databinding.EntryWithFlatSelectionFragmentBindingImpl;
import app.databinding.AlertItemBindingImpl;
import app.databinding.EpoxyLayoutCommercialVehicleListBindingImpl;
import app.databinding.CheckItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lookups here depend on numbers and strings that must agree in three places: the
 * resource-to-local table, the switch cases, and the tag strings in layoutIdsByTag. Adding a
 * layout therefore takes a put in the static block below, a case that returns its binding, and a
 * tag entry in LayoutIdsHolder. Without the case, a valid layout id falls through to a null
 * result. Without the tag entry, getLayoutId returns 0 for that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps R.layout resource ids to local ids 1 to 112, which the switches use as case labels.
   * SparseIntArray.get returns 0 for a key it lacks, and no layout is given 0, so 0 means "not
   * handled here". The initial capacity of 112 equals the number of puts below.
   */
  public static final SparseIntArray layoutIdsByResourceId = new SparseIntArray(112);

  static {
    // Local ids are assigned in the alphabetical order of the layout names, starting at 1. The
    // numbers mean nothing beyond matching the case labels in getDataBinder and
    // getDataBinderForHighIds. Renumbering an entry without moving its case sends the layout
    // either to another layout's case, whose tag test then throws, or to no case and a null
    // result.
    layoutIdsByResourceId.put(R.layout.activity_call, 1);
    layoutIdsByResourceId.put(R.layout.activity_main, 2);
    layoutIdsByResourceId.put(R.layout.add_visitor_fragment, 3);
    layoutIdsByResourceId.put(R.layout.checkpoint_item, 4);
    layoutIdsByResourceId.put(R.layout.custom_progress_dialog, 5);
    layoutIdsByResourceId.put(R.layout.entry_with_flat_selection_fragment, 6);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_alert_listing, 7);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_commercial_vehicle_list, 8);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_company_listing, 9);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_entry_listing, 10);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_flats_info, 11);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_gate_pass, 12);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_gatepass_listing, 13);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_guard_approval_listing, 14);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_guest_list, 15);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_message_listing, 16);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_parking_listing, 17);
    // A name that differs from another only by a trailing 2, as this one does from
    // epoxy_layout_parking_listing, is a separate layout with its own local id (18 against 17) and
    // its own binding class.
    layoutIdsByResourceId.put(R.layout.epoxy_layout_parking_listing2, 18);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_regular_visitor_inside_list, 19);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_reports_listing, 20);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_resident_vehicle_details_card, 21);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_select_block, 22);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_support_listing, 23);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_unit_listing, 24);
    // epoxy_layout_unit_listing2 (25) is distinct from epoxy_layout_unit_listing (24), and the
    // cases give the two different binding classes.
    layoutIdsByResourceId.put(R.layout.epoxy_layout_unit_listing2, 25);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_vehicle_listing, 26);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_visitor_with_vehicle_listing, 27);
    layoutIdsByResourceId.put(R.layout.epoxy_layout_visitor_without_vehicle_listing, 28);
    layoutIdsByResourceId.put(R.layout.fragment_add_regular_visitor, 29);
    layoutIdsByResourceId.put(R.layout.fragment_add_regular_visitor2, 30);
    layoutIdsByResourceId.put(R.layout.fragment_alerts, 31);
    layoutIdsByResourceId.put(R.layout.fragment_all_details_dialog, 32);
    layoutIdsByResourceId.put(R.layout.fragment_checkpoints_bottom_sheet, 33);
    layoutIdsByResourceId.put(R.layout.fragment_commercial_vehicle_history, 34);
    layoutIdsByResourceId.put(R.layout.fragment_custom_camera, 35);
    layoutIdsByResourceId.put(R.layout.fragment_custom_qr, 36);
    layoutIdsByResourceId.put(R.layout.fragment_daily_stats, 37);
    layoutIdsByResourceId.put(R.layout.fragment_delivery_history, 38);
    layoutIdsByResourceId.put(R.layout.fragment_entry, 39);
    layoutIdsByResourceId.put(R.layout.fragment_filter_bottom_sheet, 40);
    layoutIdsByResourceId.put(R.layout.fragment_gate_pass_dialog, 41);
    layoutIdsByResourceId.put(R.layout.fragment_guard_approval, 42);
    layoutIdsByResourceId.put(R.layout.fragment_guard_patrolling_routes, 43);
    layoutIdsByResourceId.put(R.layout.fragment_home, 44);
    layoutIdsByResourceId.put(R.layout.fragment_inside, 45);
    layoutIdsByResourceId.put(R.layout.fragment_login, 46);
    layoutIdsByResourceId.put(R.layout.fragment_messages, 47);
    layoutIdsByResourceId.put(R.layout.fragment_parking_details_dialog, 48);
    layoutIdsByResourceId.put(R.layout.fragment_passcode_dialog, 49);
    layoutIdsByResourceId.put(R.layout.fragment_patrol_route, 50);
    layoutIdsByResourceId.put(R.layout.fragment_regular_visitor_details, 51);
    layoutIdsByResourceId.put(R.layout.fragment_regular_visitor_details_edit, 52);
    layoutIdsByResourceId.put(R.layout.fragment_regular_visitor_edit, 53);
    layoutIdsByResourceId.put(R.layout.fragment_regular_visitor_history, 54);
    layoutIdsByResourceId.put(R.layout.fragment_regular_visitors, 55);
    layoutIdsByResourceId.put(R.layout.fragment_reports, 56);
    layoutIdsByResourceId.put(R.layout.fragment_resident, 57);
    layoutIdsByResourceId.put(R.layout.fragment_resident_details, 58);
    layoutIdsByResourceId.put(R.layout.fragment_search_regular_visitor, 59);
    layoutIdsByResourceId.put(R.layout.fragment_select_category, 60);
    layoutIdsByResourceId.put(R.layout.fragment_select_company, 61);
    layoutIdsByResourceId.put(R.layout.fragment_select_picture, 62);
    layoutIdsByResourceId.put(R.layout.fragment_send_warning_dialog, 63);
    layoutIdsByResourceId.put(R.layout.fragment_splash, 64);
    layoutIdsByResourceId.put(R.layout.fragment_support, 65);
    layoutIdsByResourceId.put(R.layout.fragment_vehicle_entry, 66);
    layoutIdsByResourceId.put(R.layout.fragment_vehicle_search, 67);
    layoutIdsByResourceId.put(R.layout.fragment_visitor_history, 68);
    layoutIdsByResourceId.put(R.layout.fragment_visitor_list, 69);
    layoutIdsByResourceId.put(R.layout.fragment_visitor_search, 70);
    layoutIdsByResourceId.put(R.layout.fragment_visitor_vehicle_history, 71);
    layoutIdsByResourceId.put(R.layout.fragment_with_vehicle, 72);
    layoutIdsByResourceId.put(R.layout.fragment_without_vehicle, 73);
    layoutIdsByResourceId.put(R.layout.fragment_wrong_parking, 74);
    layoutIdsByResourceId.put(R.layout.guard_approval_view, 75);
    layoutIdsByResourceId.put(R.layout.guard_patrolling_routes_item, 76);
    layoutIdsByResourceId.put(R.layout.item_category_list, 77);
    layoutIdsByResourceId.put(R.layout.item_commercial_vehicle_list, 78);
    layoutIdsByResourceId.put(R.layout.item_daily_stats_list, 79);
    layoutIdsByResourceId.put(R.layout.item_delivery_visitor_history, 80);
    layoutIdsByResourceId.put(R.layout.item_flats_info, 81);
    layoutIdsByResourceId.put(R.layout.item_patrol_layout, 82);
    layoutIdsByResourceId.put(R.layout.item_regular_visitor, 83);
    layoutIdsByResourceId.put(R.layout.item_regular_visitor_history, 84);
    layoutIdsByResourceId.put(R.layout.item_unit_list, 85);
    layoutIdsByResourceId.put(R.layout.item_vehicle_visitor_history, 86);
    layoutIdsByResourceId.put(R.layout.item_visitor_history, 87);
    layoutIdsByResourceId.put(R.layout.item_visitor_with_vehicle_listing, 88);
    layoutIdsByResourceId.put(R.layout.item_visitor_without_vehicle_listing, 89);
    layoutIdsByResourceId.put(R.layout.layout_commercial_vehicle_list, 90);
    layoutIdsByResourceId.put(R.layout.layout_delivery_entry_for_existing, 91);
    layoutIdsByResourceId.put(R.layout.layout_delivery_entry_for_new, 92);
    // The layout name on this line must match character for character in three places: the
    // R.layout reference here, the tag literal in case 93 and the key in layoutIdsByTag.
    layoutIdsByResourceId.put(R.layout.layout_delivery_entry_with_flat_selction, 93);
    layoutIdsByResourceId.put(R.layout.layout_guest_entry_fragment, 94);
    layoutIdsByResourceId.put(R.layout.layout_guest_list_fragment, 95);
    layoutIdsByResourceId.put(R.layout.layout_guest_verification_fragment, 96);
    layoutIdsByResourceId.put(R.layout.layout_header, 97);
    layoutIdsByResourceId.put(R.layout.layout_resident_vehicle_details, 98);
    layoutIdsByResourceId.put(R.layout.layout_resident_vehicle_search, 99);
    layoutIdsByResourceId.put(R.layout.layout_vehicle_details_commercial, 100);
    // 101 is the first local id above 100, so this layout and every one after it is built by
    // getDataBinderForHighIds rather than by the inline switch in getDataBinder.
    layoutIdsByResourceId.put(R.layout.layout_vehicle_entry_with_flat_selection, 101);
    layoutIdsByResourceId.put(R.layout.layout_visitor_check_out, 102);
    layoutIdsByResourceId.put(R.layout.regular_visitor_check_in_fragment, 103);
    layoutIdsByResourceId.put(R.layout.regular_visitor_check_out_fragment, 104);
    layoutIdsByResourceId.put(R.layout.regular_visitor_inside_list_fragment, 105);
    layoutIdsByResourceId.put(R.layout.select_block_fragment, 106);
    layoutIdsByResourceId.put(R.layout.select_ecommerce_provider_fragment, 107);
    layoutIdsByResourceId.put(R.layout.select_unit_fragment, 108);
    layoutIdsByResourceId.put(R.layout.select_unit_holder_fragment, 109);
    layoutIdsByResourceId.put(R.layout.verify_regular_visitor_fragment, 110);
    layoutIdsByResourceId.put(R.layout.visitor_entry_fragment, 111);
    // 112 is the highest local id. With one put per id from 1 to 112, the table has no gaps, and
    // that count matches the capacity given to the SparseIntArray.
    layoutIdsByResourceId.put(R.layout.visitor_information_change_layout, 112);
  }

  // Handles the local layout ids above 100.
  public static ViewDataBinding getDataBinderForHighIds(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The tag arrives already fetched and null-checked when getDataBinder is the caller, so each
    // case only compares text. A direct caller that passes a null tag gets an
    // IllegalArgumentException ending in "Received: null" from the matching case, not the
    // RuntimeException that getDataBinder throws for an untagged view.
    switch(localizedLayoutId) {
      /* R.layout.layout_vehicle_entry_with_flat_selection */ case 101: {
        // The literal sits on the left of equals, so a tag of any type compares without a cast or
        // a null check. Only the exact string for this layout passes; any other value, String or
        // not, goes to the throw below.
        if ("layout/layout_vehicle_entry_with_flat_selection_0".equals(tag)) {
          // Every case passes the same two arguments, the root view and the binding component, to
          // the binding class's constructor. A new binding object is built on each call, and
          // nothing is cached in this class.
          return new VehicleEntryFlatSelectionBinding(view, component);
        }
        // A tag that belongs to a different layout ends here. For example,
        // "layout/select_unit_fragment_0" arriving with local id 101 throws with a message that
        // names layout_vehicle_entry_with_flat_selection and echoes the tag it received.
        throw new IllegalArgumentException("The tag for layout_vehicle_entry_with_flat_selection is invalid. Received: " + tag);
      }
      /* R.layout.layout_visitor_check_out */ case 102: {
        if ("layout/layout_visitor_check_out_0".equals(tag)) {
          // layout_visitor_check_out (102) yields LayoutVisitorCheckOutBindingImpl. The two
          // regular-visitor check-in and check-out layouts that follow yield their own separate
          // classes.
          return new LayoutVisitorCheckOutBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_visitor_check_out is invalid. Received: " + tag);
      }
      /* R.layout.regular_visitor_check_in_fragment */ case 103: {
        if ("layout/regular_visitor_check_in_fragment_0".equals(tag)) {
          return new RegularVisitorCheckInBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for regular_visitor_check_in_fragment is invalid. Received: " + tag);
      }
      /* R.layout.regular_visitor_check_out_fragment */ case 104: {
        if ("layout/regular_visitor_check_out_fragment_0".equals(tag)) {
          return new RegularVisitorCheckOutFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for regular_visitor_check_out_fragment is invalid. Received: " + tag);
      }
      /* R.layout.regular_visitor_inside_list_fragment */ case 105: {
        if ("layout/regular_visitor_inside_list_fragment_0".equals(tag)) {
          // SearchListBinding, FragmentVisitorHistoryBindingImpl, SelectEcommerceProviderFragmentBindingImpl, LayoutGuestListFragmentBindingImpl,
          // SearchListBindingImpl and FragmentCommercialVehicleHistoryBindingImpl are separate classes. They are tied
          // to local ids 105, 68, 107, 95, 71 and 34, and each case must keep its own class.
          return new SearchListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for regular_visitor_inside_list_fragment is invalid. Received: " + tag);
      }
      /* R.layout.select_block_fragment */ case 106: {
        if ("layout/select_block_fragment_0".equals(tag)) {
          // select_block_fragment (106) yields SelectBlockFragmentBindingImpl. The list row
          // epoxy_layout_select_block (22) yields ClickableTextBindingImpl instead.
          return new SelectBlockFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for select_block_fragment is invalid. Received: " + tag);
      }
      /* R.layout.select_ecommerce_provider_fragment */ case 107: {
        if ("layout/select_ecommerce_provider_fragment_0".equals(tag)) {
          return new SelectEcommerceProviderFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for select_ecommerce_provider_fragment is invalid. Received: " + tag);
      }
      /* R.layout.select_unit_fragment */ case 108: {
        if ("layout/select_unit_fragment_0".equals(tag)) {
          // select_unit_fragment (108) and select_unit_holder_fragment (109) resolve to two
          // different classes: SelectUnitFragmentBindingImpl here and SelectUnitHolderBinding in
          // the next case.
          return new SelectUnitFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for select_unit_fragment is invalid. Received: " + tag);
      }
      /* R.layout.select_unit_holder_fragment */ case 109: {
        if ("layout/select_unit_holder_fragment_0".equals(tag)) {
          return new SelectUnitHolderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for select_unit_holder_fragment is invalid. Received: " + tag);
      }
      /* R.layout.verify_regular_visitor_fragment */ case 110: {
        if ("layout/verify_regular_visitor_fragment_0".equals(tag)) {
          return new VerifyRegularVisitorBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for verify_regular_visitor_fragment is invalid. Received: " + tag);
      }
      /* R.layout.visitor_entry_fragment */ case 111: {
        if ("layout/visitor_entry_fragment_0".equals(tag)) {
          // visitor_entry_fragment (111) yields VisitorEntryBinding. The similarly named
          // add_visitor_fragment (3) yields AddNewVisitorBindingImpl.
          return new VisitorEntryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for visitor_entry_fragment is invalid. Received: " + tag);
      }
      /* R.layout.visitor_information_change_layout */ case 112: {
        if ("layout/visitor_information_change_layout_0".equals(tag)) {
          // 112, the last local id in the table, yields VisitorInformationChangeLayoutBindingImpl.
          return new VisitorInformationChangeLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for visitor_information_change_layout is invalid. Received: " + tag);
      }
    }
    // With the table as filled above, getDataBinder never reaches this line: it only passes ids
    // 101 to 112 here, and each of them has a case. This null therefore comes only from direct
    // calls with other ids, such as 0 or 50.
    return null;
  }

  /**
   * Looks up the local id, requires a tag on the root view before any case runs, and then matches
   * the tag against the single layout that the id names. Example: R.layout.fragment_home gives 44.
   * A root tagged "layout/fragment_home_0" yields DashboardBindingImpl, a root tagged
   * "layout/fragment_login_0" throws IllegalArgumentException naming fragment_home, and an
   * untagged root throws RuntimeException. A resource id absent from the table returns null
   * without the view being read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, which is why the next test is "greater than
    // zero" rather than a separate containment check.
    int localizedLayoutId = layoutIdsByResourceId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed on unchanged, so getDataBinderForHighIds sees the same
      // value this method has already checked for null.
      final Object tag = view.getTag();
      // This test runs before the switch, so an untagged view fails with this generic
      // RuntimeException for every known layout. A tagged view with the wrong text fails later,
      // inside its case, with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name wrapped as "layout/<name>_0". No case
      // accepts a different suffix.
      switch(localizedLayoutId) {
        /* R.layout.activity_call */ case 1: {
          if ("layout/activity_call_0".equals(tag)) {
            // Class names do not follow layout names: activity_call yields DetailBinding, and
            // activity_main yields MainActivityBinding. To find the binding for a layout, read its
            // case rather than guess from the name.
            return new DetailBinding(view, component);
          }
          // The message joins the bare layout name with the received tag by string concatenation,
          // so a tag that is not a String appears as its toString() text.
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        /* R.layout.activity_main */ case 2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        /* R.layout.add_visitor_fragment */ case 3: {
          if ("layout/add_visitor_fragment_0".equals(tag)) {
            return new AddNewVisitorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for add_visitor_fragment is invalid. Received: " + tag);
        }
        /* R.layout.checkpoint_item */ case 4: {
          if ("layout/checkpoint_item_0".equals(tag)) {
            // checkpoint_item (4) yields SimpleTextBindingImpl, and custom_progress_dialog (5)
            // yields ProgressBindingImpl.
            return new SimpleTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for checkpoint_item is invalid. Received: " + tag);
        }
        /* R.layout.custom_progress_dialog */ case 5: {
          if ("layout/custom_progress_dialog_0".equals(tag)) {
            return new ProgressBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_progress_dialog is invalid. Received: " + tag);
        }
        /* R.layout.entry_with_flat_selection_fragment */ case 6: {
          if ("layout/entry_with_flat_selection_fragment_0".equals(tag)) {
            // Three flat-selection layouts map to three different classes:
            // entry_with_flat_selection_fragment (6) here,
            // layout_delivery_entry_with_flat_selction (93) to
            // DeliveryEntryFlatSelectionBindingImpl, and layout_vehicle_entry_with_flat_selection
            // (101) to VehicleEntryFlatSelectionBinding.
            return new EntryWithFlatSelectionFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for entry_with_flat_selection_fragment is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_alert_listing */ case 7: {
          if ("layout/epoxy_layout_alert_listing_0".equals(tag)) {
            return new AlertItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_alert_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_commercial_vehicle_list */ case 8: {
          if ("layout/epoxy_layout_commercial_vehicle_list_0".equals(tag)) {
            // Three commercial-vehicle list layouts map to different classes:
            // epoxy_layout_commercial_vehicle_list (8) here, item_commercial_vehicle_list (78) to
            // RoundedCardBindingImpl, and layout_commercial_vehicle_list (90) to
            // EpoxyListBindingImpl.
            return new EpoxyLayoutCommercialVehicleListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_commercial_vehicle_list is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_company_listing */ case 9: {
          if ("layout/epoxy_layout_company_listing_0".equals(tag)) {
            return new CheckItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_company_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_entry_listing */ case 10: {
          if ("layout/epoxy_layout_entry_listing_0".equals(tag)) {
            // epoxy_layout_entry_listing (10) yields EntryItemBinding, while
            // epoxy_layout_reports_listing (20) yields EntryCardBinding. The two classes have a
            // similar stem but are not the same.
            return new EntryItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_entry_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_flats_info */ case 11: {
          if ("layout/epoxy_layout_flats_info_0".equals(tag)) {
            // Two flats-info layouts map to different classes: epoxy_layout_flats_info (11) to
            // UnitItemBindingImpl, and item_flats_info (81) to CardGridBinding.
            return new UnitItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_flats_info is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_gate_pass */ case 12: {
          if ("layout/epoxy_layout_gate_pass_0".equals(tag)) {
            return new GatePassItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_gate_pass is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_gatepass_listing */ case 13: {
          if ("layout/epoxy_layout_gatepass_listing_0".equals(tag)) {
            return new FlatLabelBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_gatepass_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_guard_approval_listing */ case 14: {
          if ("layout/epoxy_layout_guard_approval_listing_0".equals(tag)) {
            // Three guard-approval layouts map to different classes: the list row (14) to
            // GuardApprovalItemBinding, fragment_guard_approval (42) to
            // GuardApprovalListBindingImpl, and guard_approval_view (75) to
            // GuardApprovalViewBindingImpl.
            return new GuardApprovalItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_guard_approval_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_guest_list */ case 15: {
          if ("layout/epoxy_layout_guest_list_0".equals(tag)) {
            // epoxy_layout_guest_list (15) yields GuestCardBinding. The guest entry layout (94)
            // and guest list layout (95) yield their own classes further down.
            return new GuestCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_guest_list is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_message_listing */ case 16: {
          if ("layout/epoxy_layout_message_listing_0".equals(tag)) {
            // The message row (16) yields MessageItemBindingImpl, while the screen layout
            // fragment_messages (47) yields RefreshableListBindingImpl.
            return new MessageItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_message_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_parking_listing */ case 17: {
          if ("layout/epoxy_layout_parking_listing_0".equals(tag)) {
            // The two parking listings map to different classes: epoxy_layout_parking_listing (17)
            // to ParkingSpaceBindingImpl, and epoxy_layout_parking_listing2 (18) to
            // ParkingInfoBinding.
            return new ParkingSpaceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_parking_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_parking_listing2 */ case 18: {
          if ("layout/epoxy_layout_parking_listing2_0".equals(tag)) {
            return new ParkingInfoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_parking_listing2 is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_regular_visitor_inside_list */ case 19: {
          if ("layout/epoxy_layout_regular_visitor_inside_list_0".equals(tag)) {
            return new RegularVisitorRowBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_regular_visitor_inside_list is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_reports_listing */ case 20: {
          if ("layout/epoxy_layout_reports_listing_0".equals(tag)) {
            return new EntryCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_reports_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_resident_vehicle_details_card */ case 21: {
          if ("layout/epoxy_layout_resident_vehicle_details_card_0".equals(tag)) {
            return new ResidentDetailsCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_resident_vehicle_details_card is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_select_block */ case 22: {
          if ("layout/epoxy_layout_select_block_0".equals(tag)) {
            return new ClickableTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_select_block is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_support_listing */ case 23: {
          if ("layout/epoxy_layout_support_listing_0".equals(tag)) {
            return new CardButtonBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_support_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_unit_listing */ case 24: {
          if ("layout/epoxy_layout_unit_listing_0".equals(tag)) {
            // epoxy_layout_unit_listing (24) yields UnitInfoBindingImpl, while
            // epoxy_layout_unit_listing2 (25) yields TitleSubtitleBindingImpl.
            return new UnitInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_unit_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_unit_listing2 */ case 25: {
          if ("layout/epoxy_layout_unit_listing2_0".equals(tag)) {
            return new TitleSubtitleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_unit_listing2 is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_vehicle_listing */ case 26: {
          if ("layout/epoxy_layout_vehicle_listing_0".equals(tag)) {
            return new ParkingEntryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_vehicle_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_visitor_with_vehicle_listing */ case 27: {
          if ("layout/epoxy_layout_visitor_with_vehicle_listing_0".equals(tag)) {
            // The two visitor row layouts map to different classes: with vehicle (27) to
            // VisitorItemBinding, and without vehicle (28) to
            // EpoxyLayoutVisitorWithoutVehicleListingBindingImpl. Their item_ counterparts (88,
            // 89) map to DetailCardBinding and UnitCardBindingImpl.
            return new VisitorItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_visitor_with_vehicle_listing is invalid. Received: " + tag);
        }
        /* R.layout.epoxy_layout_visitor_without_vehicle_listing */ case 28: {
          if ("layout/epoxy_layout_visitor_without_vehicle_listing_0".equals(tag)) {
            return new EpoxyLayoutVisitorWithoutVehicleListingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_visitor_without_vehicle_listing is invalid. Received: " + tag);
        }
        /* R.layout.fragment_add_regular_visitor */ case 29: {
          if ("layout/fragment_add_regular_visitor_0".equals(tag)) {
            // fragment_add_regular_visitor (29) builds FragmentAddRegularVisitorBindingImpl, while
            // fragment_add_regular_visitor2 (30) builds AddRegularVisitorBindingImpl. The suffixes
            // of layout and class do not correspond.
            return new FragmentAddRegularVisitorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_add_regular_visitor is invalid. Received: " + tag);
        }
        /* R.layout.fragment_add_regular_visitor2 */ case 30: {
          if ("layout/fragment_add_regular_visitor2_0".equals(tag)) {
            return new AddRegularVisitorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_add_regular_visitor2 is invalid. Received: " + tag);
        }
        /* R.layout.fragment_alerts */ case 31: {
          if ("layout/fragment_alerts_0".equals(tag)) {
            return new AlertsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_alerts is invalid. Received: " + tag);
        }
        /* R.layout.fragment_all_details_dialog */ case 32: {
          if ("layout/fragment_all_details_dialog_0".equals(tag)) {
            return new AllDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_all_details_dialog is invalid. Received: " + tag);
        }
        /* R.layout.fragment_checkpoints_bottom_sheet */ case 33: {
          if ("layout/fragment_checkpoints_bottom_sheet_0".equals(tag)) {
            // fragment_checkpoints_bottom_sheet (33) yields LoadingListBinding, and
            // fragment_filter_bottom_sheet (40) yields ScrollLayoutBinding.
            return new LoadingListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_checkpoints_bottom_sheet is invalid. Received: " + tag);
        }
        /* R.layout.fragment_commercial_vehicle_history */ case 34: {
          if ("layout/fragment_commercial_vehicle_history_0".equals(tag)) {
            return new FragmentCommercialVehicleHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_commercial_vehicle_history is invalid. Received: " + tag);
        }
        /* R.layout.fragment_custom_camera */ case 35: {
          if ("layout/fragment_custom_camera_0".equals(tag)) {
            return new ImageToggleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_camera is invalid. Received: " + tag);
        }
        /* R.layout.fragment_custom_qr */ case 36: {
          if ("layout/fragment_custom_qr_0".equals(tag)) {
            return new FragmentCustomQrBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_qr is invalid. Received: " + tag);
        }
        /* R.layout.fragment_daily_stats */ case 37: {
          if ("layout/fragment_daily_stats_0".equals(tag)) {
            // fragment_daily_stats (37) yields RecyclerListBindingImpl, while its row layout
            // item_daily_stats_list (79) yields CardItemBinding.
            return new RecyclerListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_stats is invalid. Received: " + tag);
        }
        /* R.layout.fragment_delivery_history */ case 38: {
          if ("layout/fragment_delivery_history_0".equals(tag)) {
            return new ListScreenBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_history is invalid. Received: " + tag);
        }
        /* R.layout.fragment_entry */ case 39: {
          if ("layout/fragment_entry_0".equals(tag)) {
            // EpoxyListBindingImpl, FragmentEntryBindingImpl and FragmentSupportBindingImpl belong to
            // local ids 90, 39 and 65. The number in a class name does not follow the order of the
            // layouts.
            return new FragmentEntryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_entry is invalid. Received: " + tag);
        }
        /* R.layout.fragment_filter_bottom_sheet */ case 40: {
          if ("layout/fragment_filter_bottom_sheet_0".equals(tag)) {
            return new ScrollLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet is invalid. Received: " + tag);
        }
        /* R.layout.fragment_gate_pass_dialog */ case 41: {
          if ("layout/fragment_gate_pass_dialog_0".equals(tag)) {
            return new VisitorListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_gate_pass_dialog is invalid. Received: " + tag);
        }
        /* R.layout.fragment_guard_approval */ case 42: {
          if ("layout/fragment_guard_approval_0".equals(tag)) {
            return new GuardApprovalListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_guard_approval is invalid. Received: " + tag);
        }
        /* R.layout.fragment_guard_patrolling_routes */ case 43: {
          if ("layout/fragment_guard_patrolling_routes_0".equals(tag)) {
            // The patrol layouts map as follows: fragment_guard_patrolling_routes (43) here,
            // guard_patrolling_routes_item (76) to CardDetailBindingImpl, fragment_patrol_route
            // (50) to ProgressListBindingImpl, and item_patrol_layout (82) to IconLabelBinding.
            return new FragmentGuardPatrollingRoutesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_guard_patrolling_routes is invalid. Received: " + tag);
        }
        /* R.layout.fragment_home */ case 44: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new DashboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        /* R.layout.fragment_inside */ case 45: {
          if ("layout/fragment_inside_0".equals(tag)) {
            return new TabbedPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_inside is invalid. Received: " + tag);
        }
        /* R.layout.fragment_login */ case 46: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginFormBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        /* R.layout.fragment_messages */ case 47: {
          if ("layout/fragment_messages_0".equals(tag)) {
            return new RefreshableListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        /* R.layout.fragment_parking_details_dialog */ case 48: {
          if ("layout/fragment_parking_details_dialog_0".equals(tag)) {
            return new DualRecyclerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_details_dialog is invalid. Received: " + tag);
        }
        /* R.layout.fragment_passcode_dialog */ case 49: {
          if ("layout/fragment_passcode_dialog_0".equals(tag)) {
            return new InfoPanelBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_passcode_dialog is invalid. Received: " + tag);
        }
        /* R.layout.fragment_patrol_route */ case 50: {
          if ("layout/fragment_patrol_route_0".equals(tag)) {
            return new ProgressListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_patrol_route is invalid. Received: " + tag);
        }
        /* R.layout.fragment_regular_visitor_details */ case 51: {
          if ("layout/fragment_regular_visitor_details_0".equals(tag)) {
            return new FragmentRegularVisitorDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_regular_visitor_details is invalid. Received: " + tag);
        }
        /* R.layout.fragment_regular_visitor_details_edit */ case 52: {
          if ("layout/fragment_regular_visitor_details_edit_0".equals(tag)) {
            // fragment_regular_visitor_details_edit (52) yields VisitorInfoBindingImpl, while
            // fragment_regular_visitor_edit (53) yields RegularVisitorEditBinding. The names are
            // close, but the layouts and classes differ.
            return new VisitorInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_regular_visitor_details_edit is invalid. Received: " + tag);
        }
        /* R.layout.fragment_regular_visitor_edit */ case 53: {
          if ("layout/fragment_regular_visitor_edit_0".equals(tag)) {
            return new RegularVisitorEditBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_regular_visitor_edit is invalid. Received: " + tag);
        }
        /* R.layout.fragment_regular_visitor_history */ case 54: {
          if ("layout/fragment_regular_visitor_history_0".equals(tag)) {
            // fragment_regular_visitor_history (54) yields SearchResultsBinding, while the row
            // layout item_regular_visitor_history (84) yields ProfileDetailsBindingImpl.
            return new SearchResultsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_regular_visitor_history is invalid. Received: " + tag);
        }
        /* R.layout.fragment_regular_visitors */ case 55: {
          if ("layout/fragment_regular_visitors_0".equals(tag)) {
            return new FragmentRegularVisitorsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_regular_visitors is invalid. Received: " + tag);
        }
        /* R.layout.fragment_reports */ case 56: {
          if ("layout/fragment_reports_0".equals(tag)) {
            return new FragmentReportsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
        }
        /* R.layout.fragment_resident */ case 57: {
          if ("layout/fragment_resident_0".equals(tag)) {
            // fragment_resident (57) yields OtpInputBindingImpl, which is a different class from
            // OtpBindingImpl; that one belongs to layout_guest_verification_fragment (96).
            return new OtpInputBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_resident is invalid. Received: " + tag);
        }
        /* R.layout.fragment_resident_details */ case 58: {
          if ("layout/fragment_resident_details_0".equals(tag)) {
            // fragment_resident_details (58) yields ScrollListBindingImpl, while
            // layout_resident_vehicle_details (98) yields ScrollListBinding. These are two classes
            // that differ only by the Impl suffix.
            return new ScrollListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_details is invalid. Received: " + tag);
        }
        /* R.layout.fragment_search_regular_visitor */ case 59: {
          if ("layout/fragment_search_regular_visitor_0".equals(tag)) {
            return new EditTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_search_regular_visitor is invalid. Received: " + tag);
        }
        /* R.layout.fragment_select_category */ case 60: {
          if ("layout/fragment_select_category_0".equals(tag)) {
            return new SearchFieldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_select_category is invalid. Received: " + tag);
        }
        /* R.layout.fragment_select_company */ case 61: {
          if ("layout/fragment_select_company_0".equals(tag)) {
            return new RecyclerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_select_company is invalid. Received: " + tag);
        }
        /* R.layout.fragment_select_picture */ case 62: {
          if ("layout/fragment_select_picture_0".equals(tag)) {
            return new ButtonPanelBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_select_picture is invalid. Received: " + tag);
        }
        /* R.layout.fragment_send_warning_dialog */ case 63: {
          if ("layout/fragment_send_warning_dialog_0".equals(tag)) {
            // fragment_send_warning_dialog (63) yields CheckInFormBindingImpl, and fragment_splash
            // (64) yields SimpleLayoutBindingImpl.
            return new CheckInFormBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_send_warning_dialog is invalid. Received: " + tag);
        }
        /* R.layout.fragment_splash */ case 64: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SimpleLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        /* R.layout.fragment_support */ case 65: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        /* R.layout.fragment_vehicle_entry */ case 66: {
          if ("layout/fragment_vehicle_entry_0".equals(tag)) {
            return new VehicleEntryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_entry is invalid. Received: " + tag);
        }
        /* R.layout.fragment_vehicle_search */ case 67: {
          if ("layout/fragment_vehicle_search_0".equals(tag)) {
            // The three search layouts map to different classes: fragment_vehicle_search (67) to
            // FilterPanelBinding, fragment_visitor_search (70) to VisitorSearchBindingImpl, and
            // layout_resident_vehicle_search (99) to ResidentVehicleSearchBinding.
            return new FilterPanelBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_search is invalid. Received: " + tag);
        }
        /* R.layout.fragment_visitor_history */ case 68: {
          if ("layout/fragment_visitor_history_0".equals(tag)) {
            return new FragmentVisitorHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_history is invalid. Received: " + tag);
        }
        /* R.layout.fragment_visitor_list */ case 69: {
          if ("layout/fragment_visitor_list_0".equals(tag)) {
            return new FragmentVisitorListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_list is invalid. Received: " + tag);
        }
        /* R.layout.fragment_visitor_search */ case 70: {
          if ("layout/fragment_visitor_search_0".equals(tag)) {
            return new VisitorSearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_search is invalid. Received: " + tag);
        }
        /* R.layout.fragment_visitor_vehicle_history */ case 71: {
          if ("layout/fragment_visitor_vehicle_history_0".equals(tag)) {
            return new SearchListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_vehicle_history is invalid. Received: " + tag);
        }
        /* R.layout.fragment_with_vehicle */ case 72: {
          if ("layout/fragment_with_vehicle_0".equals(tag)) {
            // fragment_with_vehicle (72) yields VehicleListBinding, and fragment_without_vehicle
            // (73) yields WithoutVehicleBinding.
            return new VehicleListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_with_vehicle is invalid. Received: " + tag);
        }
        /* R.layout.fragment_without_vehicle */ case 73: {
          if ("layout/fragment_without_vehicle_0".equals(tag)) {
            return new WithoutVehicleBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_without_vehicle is invalid. Received: " + tag);
        }
        /* R.layout.fragment_wrong_parking */ case 74: {
          if ("layout/fragment_wrong_parking_0".equals(tag)) {
            // fragment_wrong_parking (74) yields EntryFormBindingImpl.
            return new EntryFormBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_wrong_parking is invalid. Received: " + tag);
        }
        /* R.layout.guard_approval_view */ case 75: {
          if ("layout/guard_approval_view_0".equals(tag)) {
            return new GuardApprovalViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for guard_approval_view is invalid. Received: " + tag);
        }
        /* R.layout.guard_patrolling_routes_item */ case 76: {
          if ("layout/guard_patrolling_routes_item_0".equals(tag)) {
            return new CardDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for guard_patrolling_routes_item is invalid. Received: " + tag);
        }
        /* R.layout.item_category_list */ case 77: {
          if ("layout/item_category_list_0".equals(tag)) {
            return new CheckableItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_category_list is invalid. Received: " + tag);
        }
        /* R.layout.item_commercial_vehicle_list */ case 78: {
          if ("layout/item_commercial_vehicle_list_0".equals(tag)) {
            return new RoundedCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_commercial_vehicle_list is invalid. Received: " + tag);
        }
        /* R.layout.item_daily_stats_list */ case 79: {
          if ("layout/item_daily_stats_list_0".equals(tag)) {
            // item_daily_stats_list (79) yields CardItemBinding, while item_visitor_history (87)
            // yields CardItemBindingImpl. These are two classes that differ only by the Impl
            // suffix.
            return new CardItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_daily_stats_list is invalid. Received: " + tag);
        }
        /* R.layout.item_delivery_visitor_history */ case 80: {
          if ("layout/item_delivery_visitor_history_0".equals(tag)) {
            return new VisitorProfileBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_delivery_visitor_history is invalid. Received: " + tag);
        }
        /* R.layout.item_flats_info */ case 81: {
          if ("layout/item_flats_info_0".equals(tag)) {
            return new CardGridBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_flats_info is invalid. Received: " + tag);
        }
        /* R.layout.item_patrol_layout */ case 82: {
          if ("layout/item_patrol_layout_0".equals(tag)) {
            return new IconLabelBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_patrol_layout is invalid. Received: " + tag);
        }
        /* R.layout.item_regular_visitor */ case 83: {
          if ("layout/item_regular_visitor_0".equals(tag)) {
            return new CardListItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_regular_visitor is invalid. Received: " + tag);
        }
        /* R.layout.item_regular_visitor_history */ case 84: {
          if ("layout/item_regular_visitor_history_0".equals(tag)) {
            return new ProfileDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_regular_visitor_history is invalid. Received: " + tag);
        }
        /* R.layout.item_unit_list */ case 85: {
          if ("layout/item_unit_list_0".equals(tag)) {
            // item_unit_list (85) yields HeaderBinding, while layout_header (97) yields
            // ToolbarBindingImpl. The names cross over, so match by case number, not by name.
            return new HeaderBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_unit_list is invalid. Received: " + tag);
        }
        /* R.layout.item_vehicle_visitor_history */ case 86: {
          if ("layout/item_vehicle_visitor_history_0".equals(tag)) {
            return new VehicleCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_visitor_history is invalid. Received: " + tag);
        }
        /* R.layout.item_visitor_history */ case 87: {
          if ("layout/item_visitor_history_0".equals(tag)) {
            return new CardItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_visitor_history is invalid. Received: " + tag);
        }
        /* R.layout.item_visitor_with_vehicle_listing */ case 88: {
          if ("layout/item_visitor_with_vehicle_listing_0".equals(tag)) {
            return new DetailCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_visitor_with_vehicle_listing is invalid. Received: " + tag);
        }
        /* R.layout.item_visitor_without_vehicle_listing */ case 89: {
          if ("layout/item_visitor_without_vehicle_listing_0".equals(tag)) {
            return new UnitCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_visitor_without_vehicle_listing is invalid. Received: " + tag);
        }
        /* R.layout.layout_commercial_vehicle_list */ case 90: {
          if ("layout/layout_commercial_vehicle_list_0".equals(tag)) {
            return new EpoxyListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_commercial_vehicle_list is invalid. Received: " + tag);
        }
        /* R.layout.layout_delivery_entry_for_existing */ case 91: {
          if ("layout/layout_delivery_entry_for_existing_0".equals(tag)) {
            return new DeliveryEntryForExistingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_delivery_entry_for_existing is invalid. Received: " + tag);
        }
        /* R.layout.layout_delivery_entry_for_new */ case 92: {
          if ("layout/layout_delivery_entry_for_new_0".equals(tag)) {
            // The three delivery entry layouts map to different classes: for existing (91) to
            // DeliveryEntryForExistingBinding, for new (92) here, and with flat selection (93) to
            // DeliveryEntryFlatSelectionBindingImpl.
            return new DeliveryEntryForNewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_delivery_entry_for_new is invalid. Received: " + tag);
        }
        /* R.layout.layout_delivery_entry_with_flat_selction */ case 93: {
          if ("layout/layout_delivery_entry_with_flat_selction_0".equals(tag)) {
            return new DeliveryEntryFlatSelectionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_delivery_entry_with_flat_selction is invalid. Received: " + tag);
        }
        /* R.layout.layout_guest_entry_fragment */ case 94: {
          if ("layout/layout_guest_entry_fragment_0".equals(tag)) {
            return new LayoutGuestEntryFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_guest_entry_fragment is invalid. Received: " + tag);
        }
        /* R.layout.layout_guest_list_fragment */ case 95: {
          if ("layout/layout_guest_list_fragment_0".equals(tag)) {
            return new LayoutGuestListFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_guest_list_fragment is invalid. Received: " + tag);
        }
        /* R.layout.layout_guest_verification_fragment */ case 96: {
          if ("layout/layout_guest_verification_fragment_0".equals(tag)) {
            return new OtpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_guest_verification_fragment is invalid. Received: " + tag);
        }
        /* R.layout.layout_header */ case 97: {
          if ("layout/layout_header_0".equals(tag)) {
            return new ToolbarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        /* R.layout.layout_resident_vehicle_details */ case 98: {
          if ("layout/layout_resident_vehicle_details_0".equals(tag)) {
            return new ScrollListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_resident_vehicle_details is invalid. Received: " + tag);
        }
        /* R.layout.layout_resident_vehicle_search */ case 99: {
          if ("layout/layout_resident_vehicle_search_0".equals(tag)) {
            return new ResidentVehicleSearchBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_resident_vehicle_search is invalid. Received: " + tag);
        }
        /* R.layout.layout_vehicle_details_commercial */ case 100: {
          if ("layout/layout_vehicle_details_commercial_0".equals(tag)) {
            // 100 is the last id handled inline. This layout yields
            // CommercialVehicleDetailsBindingImpl, and its tag must be
            // "layout/layout_vehicle_details_commercial_0".
            return new CommercialVehicleDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_vehicle_details_commercial is invalid. Received: " + tag);
        }
      }
      // Only local ids above 100 get here, because every case above ends in a return or a throw.
      // Example: R.layout.select_unit_fragment maps to 108, matches none of the cases 1 to 100,
      // and is built as SelectUnitFragmentBindingImpl by getDataBinderForHighIds.
      return getDataBinderForHighIds(component, view, localizedLayoutId, tag);
    }
    // Returned for any resource id absent from layoutIdsByResourceId, including 0. In that case
    // the view's tag is never read, so an untagged view does not throw here.
    return null;
  }

  /**
   * Takes several root views for one layout. It returns null when the array is null or empty. For
   * a known layout it reads only the tag of views[0] and throws RuntimeException when that tag is
   * null. No layout has a case here, so every path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test runs before views[0] is indexed, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResourceId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps tag text back to an R.layout id, the reverse of the tag checks in getDataBinder. Example:
   * "layout/fragment_home_0" gives R.layout.fragment_home, which getDataBinder then turns into
   * local id 44. "layout/fragment_home_1", or any other string not in the table, gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag is answered before the lookup, so a null tag also never triggers the loading of
    // LayoutIdsHolder.
    if (tag == null) {
      return 0;
    }
    // The first read of LayoutIdsHolder.layoutIdsByTag runs that class's static initializer under
    // Java class-initialization rules. The 112 tag entries are therefore built on the first call
    // with a non-null tag, not when this class loads.
    Integer tmpVal = LayoutIdsHolder.layoutIdsByTag.get(tag);
    // The map holds Integer values, so the null test must come before unboxing. Without it, an
    // unknown tag would throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name: for example, 30 gives "viewModel" and 8
   * gives "onClick". SparseArray.get returns null for any id outside 0 to 30, and that null is
   * passed straight back to the caller.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The first read of BrIdNames.brIdNames loads that nested class and fills its table, in the
    // same way getLayoutId loads LayoutIdsHolder.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Names two further mappers, one from the androidx data binding base adapters package and one
   * from Epoxy's data binding package. Each call builds a fresh list holding new instances of
   * both.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, and the list order is the order of those adds.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept as a nested class so that its map is filled only when the class is first used. In this
   * class, that first use is the first getLayoutId call with a non-null tag.
   */
  public static final class LayoutIdsHolder {
    /**
     * Keys are the same "layout/<name>_0" strings that the switch cases test, and values are
     * R.layout ids. The 112 keys name the same 112 layouts as layoutIdsByResourceId, so any id
     * returned from here has a local id there.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(112);

    static {
      // Entries follow the same alphabetical order as layoutIdsByResourceId, so the two lists line
      // up entry for entry. Check both, and the switch case, when adding or renaming a layout.
      layoutIdsByTag.put("layout/activity_call_0", R.layout.activity_call);
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/add_visitor_fragment_0", R.layout.add_visitor_fragment);
      layoutIdsByTag.put("layout/checkpoint_item_0", R.layout.checkpoint_item);
      layoutIdsByTag.put("layout/custom_progress_dialog_0", R.layout.custom_progress_dialog);
      layoutIdsByTag.put("layout/entry_with_flat_selection_fragment_0", R.layout.entry_with_flat_selection_fragment);
      layoutIdsByTag.put("layout/epoxy_layout_alert_listing_0", R.layout.epoxy_layout_alert_listing);
      layoutIdsByTag.put("layout/epoxy_layout_commercial_vehicle_list_0", R.layout.epoxy_layout_commercial_vehicle_list);
      layoutIdsByTag.put("layout/epoxy_layout_company_listing_0", R.layout.epoxy_layout_company_listing);
      layoutIdsByTag.put("layout/epoxy_layout_entry_listing_0", R.layout.epoxy_layout_entry_listing);
      layoutIdsByTag.put("layout/epoxy_layout_flats_info_0", R.layout.epoxy_layout_flats_info);
      layoutIdsByTag.put("layout/epoxy_layout_gate_pass_0", R.layout.epoxy_layout_gate_pass);
      layoutIdsByTag.put("layout/epoxy_layout_gatepass_listing_0", R.layout.epoxy_layout_gatepass_listing);
      layoutIdsByTag.put("layout/epoxy_layout_guard_approval_listing_0", R.layout.epoxy_layout_guard_approval_listing);
      layoutIdsByTag.put("layout/epoxy_layout_guest_list_0", R.layout.epoxy_layout_guest_list);
      layoutIdsByTag.put("layout/epoxy_layout_message_listing_0", R.layout.epoxy_layout_message_listing);
      layoutIdsByTag.put("layout/epoxy_layout_parking_listing_0", R.layout.epoxy_layout_parking_listing);
      layoutIdsByTag.put("layout/epoxy_layout_parking_listing2_0", R.layout.epoxy_layout_parking_listing2);
      layoutIdsByTag.put("layout/epoxy_layout_regular_visitor_inside_list_0", R.layout.epoxy_layout_regular_visitor_inside_list);
      layoutIdsByTag.put("layout/epoxy_layout_reports_listing_0", R.layout.epoxy_layout_reports_listing);
      layoutIdsByTag.put("layout/epoxy_layout_resident_vehicle_details_card_0", R.layout.epoxy_layout_resident_vehicle_details_card);
      layoutIdsByTag.put("layout/epoxy_layout_select_block_0", R.layout.epoxy_layout_select_block);
      layoutIdsByTag.put("layout/epoxy_layout_support_listing_0", R.layout.epoxy_layout_support_listing);
      layoutIdsByTag.put("layout/epoxy_layout_unit_listing_0", R.layout.epoxy_layout_unit_listing);
      layoutIdsByTag.put("layout/epoxy_layout_unit_listing2_0", R.layout.epoxy_layout_unit_listing2);
      layoutIdsByTag.put("layout/epoxy_layout_vehicle_listing_0", R.layout.epoxy_layout_vehicle_listing);
      layoutIdsByTag.put("layout/epoxy_layout_visitor_with_vehicle_listing_0", R.layout.epoxy_layout_visitor_with_vehicle_listing);
      layoutIdsByTag.put("layout/epoxy_layout_visitor_without_vehicle_listing_0", R.layout.epoxy_layout_visitor_without_vehicle_listing);
      layoutIdsByTag.put("layout/fragment_add_regular_visitor_0", R.layout.fragment_add_regular_visitor);
      layoutIdsByTag.put("layout/fragment_add_regular_visitor2_0", R.layout.fragment_add_regular_visitor2);
      layoutIdsByTag.put("layout/fragment_alerts_0", R.layout.fragment_alerts);
      layoutIdsByTag.put("layout/fragment_all_details_dialog_0", R.layout.fragment_all_details_dialog);
      layoutIdsByTag.put("layout/fragment_checkpoints_bottom_sheet_0", R.layout.fragment_checkpoints_bottom_sheet);
      layoutIdsByTag.put("layout/fragment_commercial_vehicle_history_0", R.layout.fragment_commercial_vehicle_history);
      layoutIdsByTag.put("layout/fragment_custom_camera_0", R.layout.fragment_custom_camera);
      layoutIdsByTag.put("layout/fragment_custom_qr_0", R.layout.fragment_custom_qr);
      layoutIdsByTag.put("layout/fragment_daily_stats_0", R.layout.fragment_daily_stats);
      layoutIdsByTag.put("layout/fragment_delivery_history_0", R.layout.fragment_delivery_history);
      layoutIdsByTag.put("layout/fragment_entry_0", R.layout.fragment_entry);
      layoutIdsByTag.put("layout/fragment_filter_bottom_sheet_0", R.layout.fragment_filter_bottom_sheet);
      layoutIdsByTag.put("layout/fragment_gate_pass_dialog_0", R.layout.fragment_gate_pass_dialog);
      layoutIdsByTag.put("layout/fragment_guard_approval_0", R.layout.fragment_guard_approval);
      layoutIdsByTag.put("layout/fragment_guard_patrolling_routes_0", R.layout.fragment_guard_patrolling_routes);
      layoutIdsByTag.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIdsByTag.put("layout/fragment_inside_0", R.layout.fragment_inside);
      layoutIdsByTag.put("layout/fragment_login_0", R.layout.fragment_login);
      layoutIdsByTag.put("layout/fragment_messages_0", R.layout.fragment_messages);
      layoutIdsByTag.put("layout/fragment_parking_details_dialog_0", R.layout.fragment_parking_details_dialog);
      layoutIdsByTag.put("layout/fragment_passcode_dialog_0", R.layout.fragment_passcode_dialog);
      layoutIdsByTag.put("layout/fragment_patrol_route_0", R.layout.fragment_patrol_route);
      layoutIdsByTag.put("layout/fragment_regular_visitor_details_0", R.layout.fragment_regular_visitor_details);
      layoutIdsByTag.put("layout/fragment_regular_visitor_details_edit_0", R.layout.fragment_regular_visitor_details_edit);
      layoutIdsByTag.put("layout/fragment_regular_visitor_edit_0", R.layout.fragment_regular_visitor_edit);
      layoutIdsByTag.put("layout/fragment_regular_visitor_history_0", R.layout.fragment_regular_visitor_history);
      layoutIdsByTag.put("layout/fragment_regular_visitors_0", R.layout.fragment_regular_visitors);
      layoutIdsByTag.put("layout/fragment_reports_0", R.layout.fragment_reports);
      layoutIdsByTag.put("layout/fragment_resident_0", R.layout.fragment_resident);
      layoutIdsByTag.put("layout/fragment_resident_details_0", R.layout.fragment_resident_details);
      layoutIdsByTag.put("layout/fragment_search_regular_visitor_0", R.layout.fragment_search_regular_visitor);
      layoutIdsByTag.put("layout/fragment_select_category_0", R.layout.fragment_select_category);
      layoutIdsByTag.put("layout/fragment_select_company_0", R.layout.fragment_select_company);
      layoutIdsByTag.put("layout/fragment_select_picture_0", R.layout.fragment_select_picture);
      layoutIdsByTag.put("layout/fragment_send_warning_dialog_0", R.layout.fragment_send_warning_dialog);
      layoutIdsByTag.put("layout/fragment_splash_0", R.layout.fragment_splash);
      layoutIdsByTag.put("layout/fragment_support_0", R.layout.fragment_support);
      layoutIdsByTag.put("layout/fragment_vehicle_entry_0", R.layout.fragment_vehicle_entry);
      layoutIdsByTag.put("layout/fragment_vehicle_search_0", R.layout.fragment_vehicle_search);
      layoutIdsByTag.put("layout/fragment_visitor_history_0", R.layout.fragment_visitor_history);
      layoutIdsByTag.put("layout/fragment_visitor_list_0", R.layout.fragment_visitor_list);
      layoutIdsByTag.put("layout/fragment_visitor_search_0", R.layout.fragment_visitor_search);
      layoutIdsByTag.put("layout/fragment_visitor_vehicle_history_0", R.layout.fragment_visitor_vehicle_history);
      layoutIdsByTag.put("layout/fragment_with_vehicle_0", R.layout.fragment_with_vehicle);
      layoutIdsByTag.put("layout/fragment_without_vehicle_0", R.layout.fragment_without_vehicle);
      layoutIdsByTag.put("layout/fragment_wrong_parking_0", R.layout.fragment_wrong_parking);
      layoutIdsByTag.put("layout/guard_approval_view_0", R.layout.guard_approval_view);
      layoutIdsByTag.put("layout/guard_patrolling_routes_item_0", R.layout.guard_patrolling_routes_item);
      layoutIdsByTag.put("layout/item_category_list_0", R.layout.item_category_list);
      layoutIdsByTag.put("layout/item_commercial_vehicle_list_0", R.layout.item_commercial_vehicle_list);
      layoutIdsByTag.put("layout/item_daily_stats_list_0", R.layout.item_daily_stats_list);
      layoutIdsByTag.put("layout/item_delivery_visitor_history_0", R.layout.item_delivery_visitor_history);
      layoutIdsByTag.put("layout/item_flats_info_0", R.layout.item_flats_info);
      layoutIdsByTag.put("layout/item_patrol_layout_0", R.layout.item_patrol_layout);
      layoutIdsByTag.put("layout/item_regular_visitor_0", R.layout.item_regular_visitor);
      layoutIdsByTag.put("layout/item_regular_visitor_history_0", R.layout.item_regular_visitor_history);
      layoutIdsByTag.put("layout/item_unit_list_0", R.layout.item_unit_list);
      layoutIdsByTag.put("layout/item_vehicle_visitor_history_0", R.layout.item_vehicle_visitor_history);
      layoutIdsByTag.put("layout/item_visitor_history_0", R.layout.item_visitor_history);
      layoutIdsByTag.put("layout/item_visitor_with_vehicle_listing_0", R.layout.item_visitor_with_vehicle_listing);
      layoutIdsByTag.put("layout/item_visitor_without_vehicle_listing_0", R.layout.item_visitor_without_vehicle_listing);
      layoutIdsByTag.put("layout/layout_commercial_vehicle_list_0", R.layout.layout_commercial_vehicle_list);
      layoutIdsByTag.put("layout/layout_delivery_entry_for_existing_0", R.layout.layout_delivery_entry_for_existing);
      layoutIdsByTag.put("layout/layout_delivery_entry_for_new_0", R.layout.layout_delivery_entry_for_new);
      // This key, the R.layout name and the literal in case 93 must all keep exactly the same
      // spelling for the round trip from tag to binding to work.
      layoutIdsByTag.put("layout/layout_delivery_entry_with_flat_selction_0", R.layout.layout_delivery_entry_with_flat_selction);
      layoutIdsByTag.put("layout/layout_guest_entry_fragment_0", R.layout.layout_guest_entry_fragment);
      layoutIdsByTag.put("layout/layout_guest_list_fragment_0", R.layout.layout_guest_list_fragment);
      layoutIdsByTag.put("layout/layout_guest_verification_fragment_0", R.layout.layout_guest_verification_fragment);
      layoutIdsByTag.put("layout/layout_header_0", R.layout.layout_header);
      layoutIdsByTag.put("layout/layout_resident_vehicle_details_0", R.layout.layout_resident_vehicle_details);
      layoutIdsByTag.put("layout/layout_resident_vehicle_search_0", R.layout.layout_resident_vehicle_search);
      layoutIdsByTag.put("layout/layout_vehicle_details_commercial_0", R.layout.layout_vehicle_details_commercial);
      layoutIdsByTag.put("layout/layout_vehicle_entry_with_flat_selection_0", R.layout.layout_vehicle_entry_with_flat_selection);
      layoutIdsByTag.put("layout/layout_visitor_check_out_0", R.layout.layout_visitor_check_out);
      layoutIdsByTag.put("layout/regular_visitor_check_in_fragment_0", R.layout.regular_visitor_check_in_fragment);
      layoutIdsByTag.put("layout/regular_visitor_check_out_fragment_0", R.layout.regular_visitor_check_out_fragment);
      layoutIdsByTag.put("layout/regular_visitor_inside_list_fragment_0", R.layout.regular_visitor_inside_list_fragment);
      layoutIdsByTag.put("layout/select_block_fragment_0", R.layout.select_block_fragment);
      layoutIdsByTag.put("layout/select_ecommerce_provider_fragment_0", R.layout.select_ecommerce_provider_fragment);
      layoutIdsByTag.put("layout/select_unit_fragment_0", R.layout.select_unit_fragment);
      layoutIdsByTag.put("layout/select_unit_holder_fragment_0", R.layout.select_unit_holder_fragment);
      layoutIdsByTag.put("layout/verify_regular_visitor_fragment_0", R.layout.verify_regular_visitor_fragment);
      layoutIdsByTag.put("layout/visitor_entry_fragment_0", R.layout.visitor_entry_fragment);
      // The last entry corresponds to local id 112. A tag added here without a put in
      // layoutIdsByResourceId would give getLayoutId a nonzero result, but getDataBinder would
      // then return null for that layout.
      layoutIdsByTag.put("layout/visitor_information_change_layout_0", R.layout.visitor_information_change_layout);
    }
  }

  /**
   * Lookup table for convertBrIdToString, filled when the class is first used. Ids run from 0 to
   * 30 with no gaps, and the names after "_all" at 0 are in alphabetical order.
   */
  public static final class BrIdNames {
    /**
     * The capacity of 31 equals the number of ids, 0 through 30.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(31);

    static {
      // In androidx data binding, BR id 0, named "_all", stands for every property at once rather
      // than for a single field.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "alerts");
      brIdNames.put(2, "blockName");
      brIdNames.put(3, "data");
      brIdNames.put(4, "date");
      brIdNames.put(5, "flashMode");
      brIdNames.put(6, "message");
      // The callback names (onApprove, onClick through onView) share this id space with data
      // properties such as photo and vehicle; the table keeps no distinction between the two
      // kinds.
      brIdNames.put(7, "onApprove");
      brIdNames.put(8, "onClick");
      brIdNames.put(9, "onClickBlockName");
      brIdNames.put(10, "onClickCallButton");
      brIdNames.put(11, "onClickCallIcon");
      brIdNames.put(12, "onClickClear");
      brIdNames.put(13, "onClickCrossIcon");
      brIdNames.put(14, "onClickImage");
      brIdNames.put(15, "onClickNavigate");
      brIdNames.put(16, "onClickReport");
      brIdNames.put(17, "onClickViewDetails");
      brIdNames.put(18, "onClickViewItem");
      brIdNames.put(19, "onDeny");
      brIdNames.put(20, "onView");
      brIdNames.put(21, "photo");
      brIdNames.put(22, "residentInfo");
      brIdNames.put(23, "time");
      brIdNames.put(24, "unitInfo");
      brIdNames.put(25, "unitNumber");
      brIdNames.put(26, "vehicle");
      brIdNames.put(27, "vehicleData");
      brIdNames.put(28, "view");
      brIdNames.put(29, "viewDetails");
      // 30 is the largest id, so convertBrIdToString(31) returns null.
      brIdNames.put(30, "viewModel");
    }
  }
}
