/*
 * Lists compile-time int IDs for the app's drawable resources, one public static final constant
 * per drawable name, so code can refer to an image or shape by name rather than by number. Each
 * value packs three parts: a package byte 0x7f, a type byte 0x08 and a 16-bit entry index. The 406
 * constants here take consecutive indexes from 0x001b to 0x01b0, in alphabetical order of their
 * names. The class holds no state and has no methods, so no call order applies, and it cannot be
 * instantiated.
 */
package com.lanravik.sentinel;

/**
 * The class is declared final and holds only static final int fields, so the constants are read
 * through the class name, as in R$drawable.ic_home, and no subclass can add or shadow entries.
 */
public final class R$drawable {
  /**
   * The packing works like this: 0x7f08001b splits into 0x7f for the package, 0x08 for the
   * drawable type and 0x001b, or 27, for the entry index. This is the lowest index in the class,
   * and each later constant adds exactly one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08001b;

  public static final int abc_action_bar_item_background_material = 0x7f08001c;

  /**
   * The initializer is a constant expression, so javac copies the number 0x7f08001d into every
   * class that reads this field instead of reading it at run time. If a value here changes and
   * those callers are not recompiled, they keep the old number.
   */
  public static final int abc_btn_borderless_material = 0x7f08001d;

  public static final int abc_btn_check_material = 0x7f08001e;

  /**
   * Every constant in this class shares the type byte 0x08, while the font constants use 0x09, so
   * the kind of resource an ID names can be read from its second byte.
   */
  public static final int abc_btn_check_material_anim = 0x7f08001f;

  /**
   * The _000 and _015 suffixes are only part of the resource name and play no part in the value.
   * These two entries get the adjacent indexes 0x20 and 0x21 only because their names sort next to
   * each other.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080020;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080021;

  public static final int abc_btn_colored_material = 0x7f080022;

  public static final int abc_btn_default_mtrl_shape = 0x7f080023;

  public static final int abc_btn_radio_material = 0x7f080024;

  public static final int abc_btn_radio_material_anim = 0x7f080025;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080026;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080027;

  /**
   * Names are compared character by character as text, so _00001 sorts before _00012 and gets 0x28
   * while its neighbour gets 0x29, whatever the digits would mean as numbers.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080028;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080029;

  public static final int abc_cab_background_internal_bg = 0x7f08002a;

  public static final int abc_cab_background_top_material = 0x7f08002b;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08002c;

  public static final int abc_control_background_material = 0x7f08002d;

  public static final int abc_dialog_material_background = 0x7f08002e;

  public static final int abc_edit_text_material = 0x7f08002f;

  /**
   * Android resource calls such as Resources.getDrawable and ImageView.setImageResource take an
   * int like this one. The lookup uses the whole number, so the package and type bytes count as
   * much as the index.
   */
  public static final int abc_ic_ab_back_material = 0x7f080030;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080031;

  public static final int abc_ic_clear_material = 0x7f080032;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080033;

  public static final int abc_ic_go_search_api_material = 0x7f080034;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080035;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080036;

  public static final int abc_ic_menu_overflow_material = 0x7f080037;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080038;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080039;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08003a;

  public static final int abc_ic_search_api_material = 0x7f08003b;

  public static final int abc_ic_voice_search_api_material = 0x7f08003c;

  public static final int abc_item_background_holo_dark = 0x7f08003d;

  public static final int abc_item_background_holo_light = 0x7f08003e;

  public static final int abc_list_divider_material = 0x7f08003f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080040;

  public static final int abc_list_focused_holo = 0x7f080041;

  public static final int abc_list_longpressed_holo = 0x7f080042;

  public static final int abc_list_pressed_holo_dark = 0x7f080043;

  public static final int abc_list_pressed_holo_light = 0x7f080044;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080045;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080046;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080047;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080048;

  public static final int abc_list_selector_holo_dark = 0x7f080049;

  public static final int abc_list_selector_holo_light = 0x7f08004a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08004b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08004c;

  public static final int abc_ratingbar_indicator_material = 0x7f08004d;

  public static final int abc_ratingbar_material = 0x7f08004e;

  public static final int abc_ratingbar_small_material = 0x7f08004f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080050;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080051;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080052;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080053;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080054;

  public static final int abc_seekbar_thumb_material = 0x7f080055;

  public static final int abc_seekbar_tick_mark_material = 0x7f080056;

  public static final int abc_seekbar_track_material = 0x7f080057;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080058;

  public static final int abc_spinner_textfield_background_material = 0x7f080059;

  public static final int abc_star_black_48dp = 0x7f08005a;

  public static final int abc_star_half_black_48dp = 0x7f08005b;

  public static final int abc_switch_thumb_material = 0x7f08005c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08005d;

  public static final int abc_tab_indicator_material = 0x7f08005e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005f;

  public static final int abc_text_cursor_material = 0x7f080060;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080061;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080062;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080063;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080064;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080065;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080066;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080067;

  public static final int abc_textfield_search_material = 0x7f080068;

  /**
   * Order follows the name, not the kind of drawable: abc_vector_test at index 0x69 is followed by
   * aditional_visitor at 0x6a because, after the shared a, b sorts before d.
   */
  public static final int abc_vector_test = 0x7f080069;

  public static final int aditional_visitor = 0x7f08006a;

  public static final int amazon = 0x7f08006b;

  /**
   * Indexes are dense and alphabetical, so adding a drawable whose name sorts between amazon and
   * approve_requesting would move this constant from 0x7f08006c to 0x7f08006d. Every later
   * constant would shift up by one as well, and removing a drawable shifts them down the same way.
   */
  public static final int approve_requesting = 0x7f08006c;

  /**
   * The doubled and trailing underscores form a legal Java identifier and keep the resource name
   * as it is. The value 0x6d follows the same +1 sequence as the neighbouring constants.
   */
  public static final int approved__svg_ = 0x7f08006d;

  public static final int autocomplete_background = 0x7f08006e;

  public static final int avd_hide_password = 0x7f08006f;

  public static final int avd_show_password = 0x7f080070;

  public static final int bg_pin = 0x7f080071;

  public static final int black_colored_rounded_background = 0x7f080072;

  public static final int blue_colored_background = 0x7f080073;

  public static final int blue_colored_background2 = 0x7f080074;

  /**
   * The five bottom_navigation_ selectors fill 0x75 to 0x79, and alert_dot_selector comes before
   * alert_selector because d sorts before s after the shared alert_.
   */
  public static final int bottom_navigation_alert_dot_selector = 0x7f080075;

  public static final int bottom_navigation_alert_selector = 0x7f080076;

  public static final int bottom_navigation_entry_selector = 0x7f080077;

  public static final int bottom_navigation_home_selector = 0x7f080078;

  public static final int bottom_navigation_message_selector = 0x7f080079;

  public static final int btn_checkbox_checked_mtrl = 0x7f08007a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08007c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08007d;

  public static final int btn_radio_off_mtrl = 0x7f08007e;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08007f;

  public static final int btn_radio_on_mtrl = 0x7f080080;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080081;

  /**
   * An entry's position can be read from its index: 0x82 is 130, and 130 minus 27 plus 1 gives
   * 104, so cameraview is the 104th constant in the class.
   */
  public static final int cameraview = 0x7f080082;

  public static final int checkbox = 0x7f080083;

  public static final int circle_background = 0x7f080084;

  public static final int circular_background = 0x7f080085;

  public static final int circular_background_white = 0x7f080086;

  public static final int circular_border_background = 0x7f080087;

  public static final int common_full_open_on_phone = 0x7f080088;

  /**
   * The common_google_signin entries share a prefix and so sort into one contiguous block from
   * 0x89 to 0x9a, which is 0x9a minus 0x89 plus 1, or 18 constants.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f080089;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08008a;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08008b;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08008c;

  public static final int common_google_signin_btn_icon_disabled = 0x7f08008d;

  public static final int common_google_signin_btn_icon_light = 0x7f08008e;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08008f;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080090;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080091;

  public static final int common_google_signin_btn_text_dark = 0x7f080092;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080093;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080094;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080095;

  public static final int common_google_signin_btn_text_disabled = 0x7f080096;

  public static final int common_google_signin_btn_text_light = 0x7f080097;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080098;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080099;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08009a;

  public static final int cross_icon = 0x7f08009b;

  public static final int delivery_tag = 0x7f08009c;

  public static final int denied = 0x7f08009d;

  public static final int design_fab_background = 0x7f08009e;

  public static final int design_ic_visibility = 0x7f08009f;

  public static final int design_ic_visibility_off = 0x7f0800a0;

  public static final int design_password_eye = 0x7f0800a1;

  public static final int design_snackbar_background = 0x7f0800a2;

  public static final int dot_tick = 0x7f0800a3;

  public static final int dummy_user_background = 0x7f0800a4;

  public static final int ecom_selector = 0x7f0800a5;

  public static final int edit_text_background = 0x7f0800a6;

  public static final int edit_text_blue_cornered_background = 0x7f0800a7;

  public static final int flipkart = 0x7f0800a8;

  public static final int four_wheeler_icon = 0x7f0800a9;

  public static final int googleg_disabled_color_18 = 0x7f0800aa;

  public static final int googleg_standard_color_18 = 0x7f0800ab;

  public static final int gray_circle = 0x7f0800ac;

  public static final int grey_colored_background = 0x7f0800ad;

  public static final int help = 0x7f0800ae;

  /**
   * From here the ic_ names run as one block up to ic_wrong_parking at 0x167. That is 0x167 minus
   * 0xaf plus 1, or 185 constants, close to half of the 406 in the class.
   */
  public static final int ic_access_time = 0x7f0800af;

  public static final int ic_address_icon = 0x7f0800b0;

  public static final int ic_aditional_visitor = 0x7f0800b1;

  public static final int ic_airport_service_icon = 0x7f0800b2;

  public static final int ic_alerts_hover = 0x7f0800b3;

  public static final int ic_alerts_hover_dot = 0x7f0800b4;

  public static final int ic_alerts_normal = 0x7f0800b5;

  public static final int ic_alerts_normal_dot = 0x7f0800b6;

  public static final int ic_approval_required = 0x7f0800b7;

  public static final int ic_approved = 0x7f0800b8;

  public static final int ic_arrow = 0x7f0800b9;

  public static final int ic_back_arrow = 0x7f0800ba;

  public static final int ic_baseline_add_24 = 0x7f0800bb;

  public static final int ic_bg_circle_sky = 0x7f0800bc;

  public static final int ic_block = 0x7f0800bd;

  public static final int ic_bx_microphone = 0x7f0800be;

  public static final int ic_bx_microphone_off = 0x7f0800bf;

  public static final int ic_cab_icon = 0x7f0800c0;

  public static final int ic_calender = 0x7f0800c1;

  public static final int ic_call = 0x7f0800c2;

  /**
   * ic_call, ic_call2 and ic_call3 are three separate drawables with indexes 0xc2, 0xc3 and 0xc4.
   * The bare name sorts first because it is a prefix of the others, and ic_call_accept follows
   * ic_call3 because the digit 3 sorts before the underscore.
   */
  public static final int ic_call2 = 0x7f0800c3;

  public static final int ic_call3 = 0x7f0800c4;

  public static final int ic_call_accept = 0x7f0800c5;

  public static final int ic_call_reject = 0x7f0800c6;

  public static final int ic_call_resident_btn = 0x7f0800c7;

  public static final int ic_camera = 0x7f0800c8;

  public static final int ic_camera_icon = 0x7f0800c9;

  public static final int ic_camera_take_picture = 0x7f0800ca;

  public static final int ic_car_icon = 0x7f0800cb;

  public static final int ic_checkbox_checked = 0x7f0800cc;

  public static final int ic_checkbox_unchecked = 0x7f0800cd;

  public static final int ic_checkpoint_tick = 0x7f0800ce;

  public static final int ic_checkpoint_untick = 0x7f0800cf;

  public static final int ic_clock = 0x7f0800d0;

  public static final int ic_clock_black_24dp = 0x7f0800d1;

  public static final int ic_commercial_vehicle = 0x7f0800d2;

  public static final int ic_company = 0x7f0800d3;

  public static final int ic_company_non_selected = 0x7f0800d4;

  public static final int ic_company_selected = 0x7f0800d5;

  public static final int ic_configaration = 0x7f0800d6;

  public static final int ic_contact = 0x7f0800d7;

  public static final int ic_cook = 0x7f0800d8;

  public static final int ic_cross_black = 0x7f0800d9;

  public static final int ic_cross_icon_wih_red = 0x7f0800da;

  public static final int ic_cross_white = 0x7f0800db;

  public static final int ic_cross_with_white = 0x7f0800dc;

  public static final int ic_date = 0x7f0800dd;

  public static final int ic_deliver_active = 0x7f0800de;

  public static final int ic_delivery_tag = 0x7f0800df;

  public static final int ic_deny = 0x7f0800e0;

  public static final int ic_doctor = 0x7f0800e1;

  public static final int ic_dog_walker = 0x7f0800e2;

  public static final int ic_driver = 0x7f0800e3;

  public static final int ic_duration = 0x7f0800e4;

  public static final int ic_elder_care = 0x7f0800e5;

  public static final int ic_entry_delivery_icon = 0x7f0800e6;

  /**
   * These fields are compile-time constants, so they can serve as case labels in a switch over a
   * drawable ID. Two labels from this class can never clash, since each index in the range occurs
   * exactly once.
   */
  public static final int ic_entry_hover = 0x7f0800e7;

  public static final int ic_entry_normal = 0x7f0800e8;

  public static final int ic_entry_note_icon = 0x7f0800e9;

  public static final int ic_et_bg_new = 0x7f0800ea;

  public static final int ic_eye = 0x7f0800eb;

  public static final int ic_eye_icon = 0x7f0800ec;

  public static final int ic_filter_icon = 0x7f0800ed;

  public static final int ic_flash = 0x7f0800ee;

  public static final int ic_flash_full = 0x7f0800ef;

  public static final int ic_flat = 0x7f0800f0;

  public static final int ic_flat_icon = 0x7f0800f1;

  public static final int ic_flat_icon_1 = 0x7f0800f2;

  public static final int ic_flat_icon_2 = 0x7f0800f3;

  public static final int ic_flat_message = 0x7f0800f4;

  public static final int ic_folder = 0x7f0800f5;

  public static final int ic_four_wheeler = 0x7f0800f6;

  public static final int ic_gatepass = 0x7f0800f7;

  public static final int ic_general = 0x7f0800f8;

  public static final int ic_go_icon = 0x7f0800f9;

  public static final int ic_green_tick = 0x7f0800fa;

  public static final int ic_grocery_shop = 0x7f0800fb;

  public static final int ic_guard_approval = 0x7f0800fc;

  public static final int ic_guest = 0x7f0800fd;

  public static final int ic_guest_tag = 0x7f0800fe;

  public static final int ic_hamburger_icon = 0x7f0800ff;

  /**
   * The build produces these numbers, and they can differ from one build to the next when
   * drawables are added, removed or renamed. An ID written to disk or sent elsewhere may then
   * point to a different drawable, or to none, after an update; only the name stays fixed.
   */
  public static final int ic_home = 0x7f080100;

  public static final int ic_home_hover = 0x7f080101;

  public static final int ic_home_normal = 0x7f080102;

  public static final int ic_keyboard_black_24dp = 0x7f080103;

  public static final int ic_kiosk_header = 0x7f080104;

  public static final int ic_launcher_background = 0x7f080105;

  public static final int ic_launcher_foreground = 0x7f080106;

  public static final int ic_local_service_icon = 0x7f080107;

  public static final int ic_location = 0x7f080108;

  public static final int ic_location_icon = 0x7f080109;

  public static final int ic_lock = 0x7f08010a;

  public static final int ic_logo_with_bg = 0x7f08010b;

  public static final int ic_logout = 0x7f08010c;

  public static final int ic_maid = 0x7f08010d;

  public static final int ic_meru_icon = 0x7f08010e;

  public static final int ic_meru_unselected_icon = 0x7f08010f;

  public static final int ic_message_hover = 0x7f080110;

  public static final int ic_message_normal = 0x7f080111;

  public static final int ic_milk_man = 0x7f080112;

  public static final int ic_minus_icon = 0x7f080113;

  public static final int ic_more_icon = 0x7f080114;

  /**
   * Every value stays positive as a signed int because the top byte 0x7f is below 0x80. None of
   * them is zero, the value Android reserves to mean no resource.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080115;

  public static final int ic_mtrl_chip_checked_black = 0x7f080116;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080117;

  public static final int ic_mtrl_chip_close_circle = 0x7f080118;

  public static final int ic_night_petrolling = 0x7f080119;

  public static final int ic_no_data = 0x7f08011a;

  public static final int ic_normal = 0x7f08011b;

  public static final int ic_normal_tag = 0x7f08011c;

  public static final int ic_nurse = 0x7f08011d;

  public static final int ic_ola_icon = 0x7f08011e;

  public static final int ic_ola_unselected_icon = 0x7f08011f;

  public static final int ic_paperboy = 0x7f080120;

  public static final int ic_parking = 0x7f080121;

  public static final int ic_parking_space = 0x7f080122;

  public static final int ic_passcode = 0x7f080123;

  public static final int ic_password = 0x7f080124;

  public static final int ic_person = 0x7f080125;

  public static final int ic_phone_black = 0x7f080126;

  public static final int ic_phone_white = 0x7f080127;

  public static final int ic_photo_camera = 0x7f080128;

  public static final int ic_placeholder = 0x7f080129;

  public static final int ic_placeholder_landscape = 0x7f08012a;

  public static final int ic_play_icon = 0x7f08012b;

  public static final int ic_plus = 0x7f08012c;

  public static final int ic_pre_approval = 0x7f08012d;

  public static final int ic_profession = 0x7f08012e;

  public static final int ic_push_notification_icon = 0x7f08012f;

  public static final int ic_qr_scanner = 0x7f080130;

  public static final int ic_rapido = 0x7f080131;

  public static final int ic_red_cross = 0x7f080132;

  public static final int ic_red_dot = 0x7f080133;

  public static final int ic_regular_tag = 0x7f080134;

  public static final int ic_regular_visitor = 0x7f080135;

  public static final int ic_report_commercial_vehicle = 0x7f080136;

  public static final int ic_report_daily_status = 0x7f080137;

  public static final int ic_report_delivery = 0x7f080138;

  public static final int ic_report_delivery_vehicle = 0x7f080139;

  public static final int ic_report_guest = 0x7f08013a;

  public static final int ic_report_guest2 = 0x7f08013b;

  public static final int ic_report_regular_visitor = 0x7f08013c;

  public static final int ic_report_resident_vehicle = 0x7f08013d;

  public static final int ic_report_resident_vehicle2 = 0x7f08013e;

  public static final int ic_reports = 0x7f08013f;

  public static final int ic_resident_icon = 0x7f080140;

  public static final int ic_resident_search = 0x7f080141;

  public static final int ic_search = 0x7f080142;

  public static final int ic_select_category2 = 0x7f080143;

  public static final int ic_select_company_icon = 0x7f080144;

  public static final int ic_select_company_selected_icon = 0x7f080145;

  public static final int ic_select_company_unselected_icon = 0x7f080146;

  public static final int ic_shuttl = 0x7f080147;

  public static final int ic_shuttl_unselected_icon = 0x7f080148;

  public static final int ic_speker_off = 0x7f080149;

  public static final int ic_speker_on = 0x7f08014a;

  public static final int ic_splash_logo = 0x7f08014b;

  public static final int ic_supports = 0x7f08014c;

  public static final int ic_tailor = 0x7f08014d;

  public static final int ic_take_picture_icon = 0x7f08014e;

  public static final int ic_the360_icon = 0x7f08014f;

  public static final int ic_tick = 0x7f080150;

  public static final int ic_time_icon = 0x7f080151;

  /**
   * ic_two_and_four_wheeler_vehicle_image comes before ic_two_wheeler because, after the shared
   * ic_two_, a sorts before w. The length of a name has no effect on its index.
   */
  public static final int ic_two_and_four_wheeler_vehicle_image = 0x7f080152;

  public static final int ic_two_wheeler = 0x7f080153;

  public static final int ic_two_wheeler_icon = 0x7f080154;

  public static final int ic_uber_icon = 0x7f080155;

  public static final int ic_uber_unselected_icon = 0x7f080156;

  public static final int ic_unit = 0x7f080157;

  public static final int ic_unlock = 0x7f080158;

  public static final int ic_user_noimg = 0x7f080159;

  public static final int ic_username = 0x7f08015a;

  public static final int ic_vegetable_vender = 0x7f08015b;

  public static final int ic_vehicle = 0x7f08015c;

  public static final int ic_vehicle2 = 0x7f08015d;

  public static final int ic_vehicle_resident = 0x7f08015e;

  public static final int ic_vehicle_search = 0x7f08015f;

  public static final int ic_vehicle_search_icon = 0x7f080160;

  public static final int ic_visitor_expected = 0x7f080161;

  public static final int ic_visitors_inside = 0x7f080162;

  public static final int ic_warning = 0x7f080163;

  public static final int ic_white_tick = 0x7f080164;

  public static final int ic_with_vehicle_normal = 0x7f080165;

  public static final int ic_without_vehicle_normal = 0x7f080166;

  public static final int ic_wrong_parking = 0x7f080167;

  public static final int kiosk_button = 0x7f080168;

  /**
   * The material_ block spans 0x169 to 0x172, ten constants, and sorts ahead of the mtrl_ block
   * because, after the shared m, a comes before t.
   */
  public static final int material_cursor_drawable = 0x7f080169;

  public static final int material_ic_calendar_black_24dp = 0x7f08016a;

  public static final int material_ic_clear_black_24dp = 0x7f08016b;

  public static final int material_ic_edit_black_24dp = 0x7f08016c;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08016d;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08016e;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08016f;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080170;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080171;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080172;

  /**
   * The mtrl_ entries fill 0x173 through 0x17c, again ten constants. The next index, 0x17d, goes
   * to the following name in sort order.
   */
  public static final int mtrl_dialog_background = 0x7f080173;

  public static final int mtrl_dropdown_arrow = 0x7f080174;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080175;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080176;

  public static final int mtrl_ic_cancel = 0x7f080177;

  public static final int mtrl_ic_error = 0x7f080178;

  public static final int mtrl_navigation_bar_item_background = 0x7f080179;

  public static final int mtrl_popupmenu_background = 0x7f08017a;

  public static final int mtrl_popupmenu_background_dark = 0x7f08017b;

  public static final int mtrl_tabs_default_indicator = 0x7f08017c;

  public static final int myntra = 0x7f08017d;

  public static final int navigation_empty_icon = 0x7f08017e;

  /**
   * The eleven notification_ constants occupy 0x17f to 0x189, and
   * notify_panel_notification_icon_bg follows at 0x18a because notifi sorts before notify.
   */
  public static final int notification_action_background = 0x7f08017f;

  public static final int notification_bg = 0x7f080180;

  public static final int notification_bg_low = 0x7f080181;

  public static final int notification_bg_low_normal = 0x7f080182;

  public static final int notification_bg_low_pressed = 0x7f080183;

  public static final int notification_bg_normal = 0x7f080184;

  public static final int notification_bg_normal_pressed = 0x7f080185;

  public static final int notification_icon_background = 0x7f080186;

  public static final int notification_template_icon_bg = 0x7f080187;

  public static final int notification_template_icon_low_bg = 0x7f080188;

  public static final int notification_tile_bg = 0x7f080189;

  public static final int notify_panel_notification_icon_bg = 0x7f08018a;

  public static final int owner = 0x7f08018b;

  public static final int phone_icon = 0x7f08018c;

  public static final int pre_approvd = 0x7f08018d;

  public static final int purpose_icon = 0x7f08018e;

  public static final int qr_code = 0x7f08018f;

  public static final int qr_code_reader_square = 0x7f080190;

  public static final int regular_visitor = 0x7f080191;

  public static final int reset_icon = 0x7f080192;

  public static final int resident_search_otp_box = 0x7f080193;

  /**
   * The selected and unselected variants sit at 0x194 and 0x195 only because s sorts before u;
   * nothing in the values links them as a pair.
   */
  public static final int rounded_corner_7sdp_selected = 0x7f080194;

  public static final int rounded_corner_7sdp_unselected = 0x7f080195;

  public static final int rounded_corner_background = 0x7f080196;

  public static final int rounded_corners = 0x7f080197;

  public static final int rounded_imageview = 0x7f080198;

  public static final int rounded_text_blue_7sdp = 0x7f080199;

  public static final int rounded_text_view = 0x7f08019a;

  public static final int select_company_checkbox = 0x7f08019b;

  public static final int shape_bottom_sheet_rounded_top_section = 0x7f08019c;

  public static final int shape_rounded_blue = 0x7f08019d;

  public static final int shape_rounded_corner = 0x7f08019e;

  public static final int shape_rounded_corner_white = 0x7f08019f;

  public static final int shape_rounded_white = 0x7f0801a0;

  public static final int shape_white_bg = 0x7f0801a1;

  public static final int shape_white_bg_rounded = 0x7f0801a2;

  public static final int swiggy = 0x7f0801a3;

  public static final int tenent__svg_ = 0x7f0801a4;

  /**
   * Entries whose names start with test_ are ordinary constants and take indexes 0x1a5 and 0x1a6
   * in the same sequence as every other name.
   */
  public static final int test_custom_background = 0x7f0801a5;

  public static final int test_level_drawable = 0x7f0801a6;

  public static final int text_input_background = 0x7f0801a7;

  public static final int textfield_circular_drawable = 0x7f0801a8;

  public static final int tooltip_frame_dark = 0x7f0801a9;

  public static final int tooltip_frame_light = 0x7f0801aa;

  public static final int top_rounded_corner = 0x7f0801ab;

  public static final int unit_bg_selector = 0x7f0801ac;

  public static final int unit_selected_bg = 0x7f0801ad;

  public static final int unit_unselected_bg = 0x7f0801ae;

  public static final int visitor_tag = 0x7f0801af;

  /**
   * This is the highest entry. 0x1b0 is 432, and 432 minus 27 plus 1 gives 406, the number of
   * constants in the class, so the indexes run without gaps from the first field to this one. In
   * decimal the full ID is 2131231152.
   */
  public static final int xml_create_bg_border = 0x7f0801b0;

  /**
   * The private empty constructor stops any instance from being created, so the class serves only
   * as a namespace for the constants above.
   */
  private R$drawable() {
  }
}
