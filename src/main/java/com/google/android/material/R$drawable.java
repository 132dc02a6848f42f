/*
 * Holds Android drawable resource identifiers as int constants, one per drawable name, in the form
 * Android's resource APIs such as Resources.getDrawable accept. The class keeps no state beyond
 * these constants and has no methods, so no call order applies. Every value begins with 0x7f08,
 * and the entries run in alphabetical name order with strictly ascending values, which also makes
 * each value unique within the class. Each field is a static final int with a constant
 * initializer, so Java inlines the number into any class compiled against it, and editing a value
 * here changes only code compiled afterwards.
 */
package com.google.android.material;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; fields are read statically, for example R$drawable.abc_ab_share_pack_mtrl_alpha
 * yields 0x7f080013.
 */
public final class R$drawable {
  /**
   * Lowest value in the class, 0x7f080013; from here values climb by exactly one per entry up to
   * abc_spinner_textfield_background_material at 0x7f080051, a span of 0x51 − 0x13 = 62 steps
   * covering 63 consecutive constants.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080013;

  public static final int abc_action_bar_item_background_material = 0x7f080014;

  public static final int abc_btn_borderless_material = 0x7f080015;

  public static final int abc_btn_check_material = 0x7f080016;

  public static final int abc_btn_check_material_anim = 0x7f080017;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080018;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080019;

  public static final int abc_btn_colored_material = 0x7f08001a;

  public static final int abc_btn_default_mtrl_shape = 0x7f08001b;

  public static final int abc_btn_radio_material = 0x7f08001c;

  public static final int abc_btn_radio_material_anim = 0x7f08001d;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001e;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001f;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080020;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080021;

  public static final int abc_cab_background_internal_bg = 0x7f080022;

  public static final int abc_cab_background_top_material = 0x7f080023;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080024;

  public static final int abc_control_background_material = 0x7f080025;

  public static final int abc_dialog_material_background = 0x7f080026;

  public static final int abc_edit_text_material = 0x7f080027;

  public static final int abc_ic_ab_back_material = 0x7f080028;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080029;

  public static final int abc_ic_clear_material = 0x7f08002a;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002b;

  public static final int abc_ic_go_search_api_material = 0x7f08002c;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002d;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002e;

  public static final int abc_ic_menu_overflow_material = 0x7f08002f;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080030;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080031;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080032;

  public static final int abc_ic_search_api_material = 0x7f080033;

  public static final int abc_ic_voice_search_api_material = 0x7f080034;

  public static final int abc_item_background_holo_dark = 0x7f080035;

  public static final int abc_item_background_holo_light = 0x7f080036;

  public static final int abc_list_divider_material = 0x7f080037;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080038;

  public static final int abc_list_focused_holo = 0x7f080039;

  public static final int abc_list_longpressed_holo = 0x7f08003a;

  public static final int abc_list_pressed_holo_dark = 0x7f08003b;

  public static final int abc_list_pressed_holo_light = 0x7f08003c;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003d;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08003e;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003f;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080040;

  public static final int abc_list_selector_holo_dark = 0x7f080041;

  public static final int abc_list_selector_holo_light = 0x7f080042;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080043;

  public static final int abc_popup_background_mtrl_mult = 0x7f080044;

  public static final int abc_ratingbar_indicator_material = 0x7f080045;

  public static final int abc_ratingbar_material = 0x7f080046;

  public static final int abc_ratingbar_small_material = 0x7f080047;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080048;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080049;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004a;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004b;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08004c;

  public static final int abc_seekbar_thumb_material = 0x7f08004d;

  public static final int abc_seekbar_tick_mark_material = 0x7f08004e;

  public static final int abc_seekbar_track_material = 0x7f08004f;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080050;

  public static final int abc_spinner_textfield_background_material = 0x7f080051;

  /**
   * The run breaks here: the previous entry is 0x7f080051 and this one is 0x7f080054, so
   * 0x7f080052 and 0x7f080053 match no name in this class; an identifier can't be found by adding
   * an offset to a neighbour and must be read from its own field.
   */
  public static final int abc_switch_thumb_material = 0x7f080054;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080055;

  public static final int abc_tab_indicator_material = 0x7f080056;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080057;

  public static final int abc_text_cursor_material = 0x7f080058;

  /**
   * Another gap: abc_text_cursor_material is 0x7f080058 and this entry is 0x7f08005c, leaving the
   * three values 0x7f080059 through 0x7f08005b without a name here.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08005c;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08005d;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005e;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005f;

  public static final int abc_textfield_search_material = 0x7f080060;

  public static final int abc_vector_test = 0x7f080061;

  /**
   * Values jump from 0x7f080061 to 0x7f0800f9 while the names stay alphabetical, so name order and
   * value order agree across the whole class even where the numbers skip.
   */
  public static final int avd_hide_password = 0x7f0800f9;

  public static final int avd_show_password = 0x7f0800fa;

  public static final int btn_checkbox_checked_mtrl = 0x7f08014f;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080150;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080151;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080152;

  public static final int btn_radio_off_mtrl = 0x7f080153;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080154;

  public static final int btn_radio_on_mtrl = 0x7f080155;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080156;

  /**
   * After btn_radio_on_to_off_mtrl_animation at 0x7f080156 the next value is 0x7f0801fa; the five
   * design_ entries that follow are consecutive, 0x7f0801fa through 0x7f0801fe.
   */
  public static final int design_fab_background = 0x7f0801fa;

  public static final int design_ic_visibility = 0x7f0801fb;

  public static final int design_ic_visibility_off = 0x7f0801fc;

  public static final int design_password_eye = 0x7f0801fd;

  public static final int design_snackbar_background = 0x7f0801fe;

  /**
   * Separate icon entries from here on are widely spaced, for example 0x7f08026b here and
   * 0x7f0802df on the next field, a difference of 0x74 = 116.
   */
  public static final int ic_clock_black_24dp = 0x7f08026b;

  public static final int ic_keyboard_black_24dp = 0x7f0802df;

  public static final int ic_m3_chip_check = 0x7f0802ee;

  public static final int ic_m3_chip_checked_circle = 0x7f0802ef;

  public static final int ic_m3_chip_close = 0x7f0802f0;

  public static final int ic_mtrl_checked_circle = 0x7f080301;

  public static final int ic_mtrl_chip_checked_black = 0x7f080302;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080303;

  public static final int ic_mtrl_chip_close_circle = 0x7f080304;

  /**
   * Starts the longest run after the first one: the 28 constants from here down to
   * mtrl_tabs_default_indicator are consecutive, 0x7f0804a7 through 0x7f0804c2, since 0xc2 − 0xa7
   * = 27.
   */
  public static final int m3_appbar_background = 0x7f0804a7;

  public static final int m3_popupmenu_background_overlay = 0x7f0804a8;

  public static final int m3_radiobutton_ripple = 0x7f0804a9;

  public static final int m3_selection_control_ripple = 0x7f0804aa;

  public static final int m3_tabs_background = 0x7f0804ab;

  public static final int m3_tabs_line_indicator = 0x7f0804ac;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0804ad;

  public static final int m3_tabs_transparent_background = 0x7f0804ae;

  public static final int material_cursor_drawable = 0x7f0804af;

  public static final int material_ic_calendar_black_24dp = 0x7f0804b0;

  public static final int material_ic_clear_black_24dp = 0x7f0804b1;

  public static final int material_ic_edit_black_24dp = 0x7f0804b2;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804b3;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0804b4;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0804b5;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804b6;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0804b7;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0804b8;

  public static final int mtrl_dialog_background = 0x7f0804b9;

  public static final int mtrl_dropdown_arrow = 0x7f0804ba;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0804bb;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0804bc;

  public static final int mtrl_ic_cancel = 0x7f0804bd;

  public static final int mtrl_ic_error = 0x7f0804be;

  public static final int mtrl_navigation_bar_item_background = 0x7f0804bf;

  public static final int mtrl_popupmenu_background = 0x7f0804c0;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0804c1;

  public static final int mtrl_tabs_default_indicator = 0x7f0804c2;

  /**
   * Follows mtrl_tabs_default_indicator (0x7f0804c2) with 0x7f0804c3 skipped, so the consecutive
   * run above ends on that entry.
   */
  public static final int navigation_empty_icon = 0x7f0804c4;

  /**
   * Begins twelve consecutive notification constants, 0x7f0804f2 through 0x7f0804fd, ending at
   * notify_panel_notification_icon_bg; ordering by name keeps notification_ ahead of notify_
   * because c sorts before y.
   */
  public static final int notification_action_background = 0x7f0804f2;

  public static final int notification_bg = 0x7f0804f3;

  public static final int notification_bg_low = 0x7f0804f4;

  public static final int notification_bg_low_normal = 0x7f0804f5;

  public static final int notification_bg_low_pressed = 0x7f0804f6;

  public static final int notification_bg_normal = 0x7f0804f7;

  public static final int notification_bg_normal_pressed = 0x7f0804f8;

  public static final int notification_icon_background = 0x7f0804f9;

  public static final int notification_template_icon_bg = 0x7f0804fa;

  public static final int notification_template_icon_low_bg = 0x7f0804fb;

  public static final int notification_tile_bg = 0x7f0804fc;

  public static final int notify_panel_notification_icon_bg = 0x7f0804fd;

  /**
   * Value 0x7f080540, with the four values 0x7f080541 through 0x7f080544 unnamed before
   * tooltip_frame_dark at 0x7f080545.
   */
  public static final int test_custom_background = 0x7f080540;

  public static final int tooltip_frame_dark = 0x7f080545;

  /**
   * Highest value here, 0x7f080546, so every constant in the class lies between 0x7f080013 and
   * 0x7f080546 inclusive and all share the 0x7f08 upper half.
   */
  public static final int tooltip_frame_light = 0x7f080546;

  /**
   * Private, so no instance can be created; with no other constructor and the class final,
   * R$drawable serves only as a holder of its static fields.
   */
  private R$drawable() {
  }
}
