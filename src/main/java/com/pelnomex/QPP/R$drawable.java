/*
 * Declares the integer ids of the app's drawable resources as public compile-time constants, one
 * field per drawable name, for use with Android resource APIs that take a drawable id. All 915
 * values share the high bytes 0x7f08 and differ only in the low 16-bit entry number. That number
 * starts at 0x0029 on the first field and rises by one per field to 0x03bb on the last, so the
 * fields run in name order and no two share a value. The class holds no state and runs no code: it
 * is final, its constructor is private, and callers only read its static fields.
 */
package com.pelnomex.QPP;

/**
 * A holder class for the constants only: final so nothing extends it, with a private constructor
 * so nothing creates it, and read as R$drawable.name. Every field is static, so no instance is
 * ever needed. A value here names a drawable only if the app's packaged resource table holds an
 * entry with that exact number, because Android resolves these ids against that table at run time,
 * not by field name.
 */
public final class R$drawable {
  /**
   * Android resource ids use the layout 0xPPTTEEEE: PP is the package byte (0x7f), TT is the
   * resource type byte (0x08 for every field here), and EEEE is the entry number within that type.
   * Here the entry is 0x0029, which is 41 in decimal, and the whole value printed as a decimal int
   * is 2131230761. Every later field adds one to this entry number, so the first field's value
   * also fixes every other field's offset from it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

  /**
   * The entry number 0x002a (42) is exactly one above the field before it. The numbers track the
   * names' sort order: abc_ab_share... sorts before abc_action_bar..., because at the first
   * differing character 'b' comes before 'c'.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08002a;

  public static final int abc_btn_borderless_material = 0x7f08002b;

  /**
   * This name is a prefix of the next field's name, and a shorter prefix sorts first, so
   * abc_btn_check_material takes 0x2c and abc_btn_check_material_anim takes 0x2d.
   */
  public static final int abc_btn_check_material = 0x7f08002c;

  public static final int abc_btn_check_material_anim = 0x7f08002d;

  /**
   * The trailing digits are compared as characters, not as numbers, so _000 comes before _015.
   * This field holds 0x2e and the _015 field holds 0x2f.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;

  public static final int abc_btn_colored_material = 0x7f080030;

  public static final int abc_btn_default_mtrl_shape = 0x7f080031;

  public static final int abc_btn_radio_material = 0x7f080032;

  public static final int abc_btn_radio_material_anim = 0x7f080033;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

  /**
   * The digit suffixes _00001 and _00012 differ first at their fourth digit, '0' against '1'. That
   * puts this field at 0x36 and the _00012 field at 0x37.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

  public static final int abc_cab_background_internal_bg = 0x7f080038;

  public static final int abc_cab_background_top_material = 0x7f080039;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;

  public static final int abc_control_background_material = 0x7f08003b;

  public static final int abc_dialog_material_background = 0x7f08003c;

  public static final int abc_edit_text_material = 0x7f08003d;

  /**
   * Each field is static final and set from a constant expression, so javac copies the number
   * straight into every class that reads it. A class compiled against an older value keeps that
   * older number until it is compiled again, even if this class changes. Code that must see a
   * changed id has to be rebuilt together with this class.
   */
  public static final int abc_ic_ab_back_material = 0x7f08003e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;

  public static final int abc_ic_clear_material = 0x7f080040;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

  public static final int abc_ic_go_search_api_material = 0x7f080042;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

  public static final int abc_ic_menu_overflow_material = 0x7f080045;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

  /**
   * Every value here is far from 0, and 0 is the number Android uses for "no resource". That means
   * a caller can keep 0 as an "unset" marker in a variable that would otherwise hold one of these
   * ids, with no risk of clashing with a real drawable.
   */
  public static final int abc_ic_search_api_material = 0x7f080049;

  public static final int abc_ic_voice_search_api_material = 0x7f08004a;

  public static final int abc_item_background_holo_dark = 0x7f08004b;

  public static final int abc_item_background_holo_light = 0x7f08004c;

  public static final int abc_list_divider_material = 0x7f08004d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;

  public static final int abc_list_focused_holo = 0x7f08004f;

  public static final int abc_list_longpressed_holo = 0x7f080050;

  public static final int abc_list_pressed_holo_dark = 0x7f080051;

  public static final int abc_list_pressed_holo_light = 0x7f080052;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080056;

  public static final int abc_list_selector_holo_dark = 0x7f080057;

  public static final int abc_list_selector_holo_light = 0x7f080058;

  /**
   * The entry 0x0059 is 89 in decimal, which makes this the 49th field, since the entry number is
   * always 40 plus the field's 1-based position. For example, 40 + 49 = 89.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005a;

  public static final int abc_ratingbar_indicator_material = 0x7f08005b;

  public static final int abc_ratingbar_material = 0x7f08005c;

  public static final int abc_ratingbar_small_material = 0x7f08005d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;

  public static final int abc_seekbar_thumb_material = 0x7f080063;

  public static final int abc_seekbar_tick_mark_material = 0x7f080064;

  public static final int abc_seekbar_track_material = 0x7f080065;

  /**
   * The package byte 0x7f sits below 0x80, so every value here is a positive int. 0x7f080066 is
   * 2131230822, well under Integer.MAX_VALUE (2147483647). Comparisons and sorting on these ids
   * therefore behave as plain positive numbers, with no sign flip.
   */
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;

  public static final int abc_spinner_textfield_background_material = 0x7f080067;

  public static final int abc_star_black_48dp = 0x7f080068;

  public static final int abc_star_half_black_48dp = 0x7f080069;

  public static final int abc_switch_thumb_material = 0x7f08006a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;

  public static final int abc_tab_indicator_material = 0x7f08006c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;

  public static final int abc_text_cursor_material = 0x7f08006e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080071;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_search_material = 0x7f080076;

  /**
   * Entry 0x0077 (119) is the last of the abc_-prefixed names. The next prefix, adx_, continues
   * directly at 0x0078 with no gap, because the numbering follows the overall sorted order of
   * names and not any grouping by prefix.
   */
  public static final int abc_vector_test = 0x7f080077;

  /**
   * Entry 0x0078 is 120 in decimal. The three adx_ fields run 0x78, 0x79 and 0x7a, ordered by
   * ic_o, ic_pas and ic_pas... against ic_pass, where "passkey" precedes "password" because 'k'
   * comes before 'w'.
   */
  public static final int adx_ic_other_sign_in = 0x7f080078;

  public static final int adx_ic_passkey = 0x7f080079;

  public static final int adx_ic_password = 0x7f08007a;

  /**
   * Entry 0x007b (123). The avd_ pair orders hide before show by the first letters 'h' and 's',
   * giving 0x7b and 0x7c.
   */
  public static final int avd_hide_password = 0x7f08007b;

  public static final int avd_show_password = 0x7f08007c;

  /**
   * Entry 0x007d (125) is the first bg_ field, the 85th field overall, because 125 − 40 = 85.
   * Values from here on keep the +1 step, so the bg_ fields occupy one contiguous range of
   * numbers.
   */
  public static final int bg_ask_for_authorize_list_decoration = 0x7f08007d;

  public static final int bg_card_group = 0x7f08007e;

  public static final int bg_chat_msg_text_other = 0x7f08007f;

  public static final int bg_chat_msg_text_self = 0x7f080080;

  public static final int bg_chat_room_space_decoration = 0x7f080081;

  public static final int bg_commodity_avatar_default_card = 0x7f080082;

  /**
   * Entry 0x0083 is 131 in decimal. Code that logs a drawable id with Integer.toHexString would
   * print 7f080083 for this field, which makes it easy to find the matching name here by its low
   * digits.
   */
  public static final int bg_corner_prussian_blue = 0x7f080083;

  public static final int bg_create_product_top_item = 0x7f080084;

  public static final int bg_custom_horizontal_progressbar = 0x7f080085;

  public static final int bg_dec_launchpage = 0x7f080086;

  public static final int bg_dec_launchpage_land = 0x7f080087;

  public static final int bg_dialog_content_default = 0x7f080088;

  public static final int bg_dialog_default = 0x7f080089;

  public static final int bg_dialog_marker_sort = 0x7f08008a;

  public static final int bg_dialog_transaction_item_info_content = 0x7f08008b;

  public static final int bg_edit_product_cube = 0x7f08008c;

  public static final int bg_edit_product_cube_red = 0x7f08008d;

  public static final int bg_edit_product_cube_yellow = 0x7f08008e;

  public static final int bg_edit_round_chat_input = 0x7f08008f;

  public static final int bg_exchange_commodity_on_select = 0x7f080090;

  public static final int bg_exchange_list_decoration = 0x7f080091;

  public static final int bg_exchange_quick_list_decoration = 0x7f080092;

  public static final int bg_horizon_accept_detail_item_stamp = 0x7f080093;

  public static final int bg_indicator_onselect_underline = 0x7f080094;

  public static final int bg_indicator_underline = 0x7f080095;

  public static final int bg_info_page_decoration = 0x7f080096;

  public static final int bg_input_view_disable = 0x7f080097;

  /**
   * The _normal and _selected variants of the same base name sit next to each other, because the
   * sort reaches the suffix only after the shared text. Here 'n' comes before 's', so 0x98 is
   * _normal and 0x99 is _selected.
   */
  public static final int bg_inventory_drawer_item_normal = 0x7f080098;

  public static final int bg_inventory_drawer_item_selected = 0x7f080099;

  public static final int bg_inventory_list_decoration = 0x7f08009a;

  public static final int bg_item_exchange_transaction_book = 0x7f08009b;

  public static final int bg_item_expire_product_target = 0x7f08009c;

  public static final int bg_item_receive_book = 0x7f08009d;

  public static final int bg_item_search_market = 0x7f08009e;

  public static final int bg_item_wait_accept_target = 0x7f08009f;

  public static final int bg_item_wait_process_complete = 0x7f0800a0;

  /**
   * Being compile-time constants with distinct values, these fields can serve as case labels in a
   * switch on an int id. No two of them would collide as duplicate labels, because each value is
   * one higher than the field before it.
   */
  public static final int bg_language_selected = 0x7f0800a1;

  public static final int bg_last_login = 0x7f0800a2;

  public static final int bg_last_login_circle = 0x7f0800a3;

  public static final int bg_mask_profile_largepic = 0x7f0800a4;

  public static final int bg_my_favor_item = 0x7f0800a5;

  public static final int bg_nft_properties = 0x7f0800a6;

  public static final int bg_notify_delete_dialog = 0x7f0800a7;

  public static final int bg_otp = 0x7f0800a8;

  public static final int bg_personal_wall_mask = 0x7f0800a9;

  public static final int bg_product_button_divider = 0x7f0800aa;

  public static final int bg_product_qa_radius = 0x7f0800ab;

  public static final int bg_product_radius = 0x7f0800ac;

  public static final int bg_product_radius_center = 0x7f0800ad;

  public static final int bg_profile_background_gradient = 0x7f0800ae;

  public static final int bg_publication_content_radius = 0x7f0800af;

  public static final int bg_qa_progressbar = 0x7f0800b0;

  public static final int bg_radio_button = 0x7f0800b1;

  public static final int bg_radio_button_disable = 0x7f0800b2;

  /**
   * Entry 0x00b3 (179). The digits inside this name are compared as text by the sort, just like
   * the letters, so they only affect where the field falls, not the number it gets.
   */
  public static final int bg_radius_10_dp = 0x7f0800b3;

  public static final int bg_scanner_item_specify = 0x7f0800b4;

  public static final int bg_search_view = 0x7f0800b5;

  public static final int bg_search_view_selected = 0x7f0800b6;

  public static final int bg_select_tag_divider = 0x7f0800b7;

  public static final int bg_setting_line = 0x7f0800b8;

  public static final int bg_specify_products_drawer_item_normal = 0x7f0800b9;

  public static final int bg_specify_products_drawer_item_selected = 0x7f0800ba;

  public static final int bg_spinner = 0x7f0800bb;

  public static final int bg_store_des_decoration = 0x7f0800bc;

  public static final int bg_switch_outline = 0x7f0800bd;

  public static final int bg_switch_thumb = 0x7f0800be;

  public static final int bg_switch_track_off = 0x7f0800bf;

  public static final int bg_switch_track_on = 0x7f0800c0;

  /**
   * Entry 0x00c1 (193) begins a run of six bg_tag_divider_ fields, 0xc1 through 0xc6. "margin"
   * sorts first because 'm' comes before 't' and 'v'.
   */
  public static final int bg_tag_divider_margin_start_and_vertical_12dp = 0x7f0800c1;

  public static final int bg_tag_divider_top_4dp = 0x7f0800c2;

  public static final int bg_tag_divider_top_8dp = 0x7f0800c3;

  /**
   * The sort is textual: vertical_12dp (0xc4) precedes vertical_4dp (0xc5) because the character
   * '1' comes before '4', even though 12 is the larger number. After that comes vertical_8dp at
   * 0xc6.
   */
  public static final int bg_tag_divider_vertical_12dp = 0x7f0800c4;

  public static final int bg_tag_divider_vertical_4dp = 0x7f0800c5;

  public static final int bg_tag_divider_vertical_8dp = 0x7f0800c6;

  public static final int bg_tag_list_indicator = 0x7f0800c7;

  public static final int bg_ticket_corner = 0x7f0800c8;

  public static final int bg_trade_content = 0x7f0800c9;

  public static final int bg_trade_process_target_title = 0x7f0800ca;

  public static final int bg_voucher_serial_display = 0x7f0800cb;

  /**
   * Entry 0x00cc (204) is the last bg_ field. The next field, btn_checkbox_checked_mtrl, takes
   * 0xcd directly, because "bg" sorts before "btn" ('g' before 't').
   */
  public static final int bg_want_exchange_list_decoration = 0x7f0800cc;

  /**
   * Entry 0x00cd is 205, the 165th field. Each name with an _animation suffix sorts next to its
   * plain state name. For example, checked_mtrl (0xcd) comes before checked_to_unchecked (0xce),
   * since "mtrl" precedes "to" at 'm' against 't'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800cd;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ce;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cf;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d0;

  public static final int btn_radio_off_mtrl = 0x7f0800d1;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d2;

  public static final int btn_radio_on_mtrl = 0x7f0800d3;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d4;

  /**
   * Entry 0x00d5 (213). The flashlight off, on and selector fields take 0xd5, 0xd6 and 0xd7 by
   * their letters 'of' and 'on', then 's'.
   */
  public static final int camera_scan_flashlight_off = 0x7f0800d5;

  public static final int camera_scan_flashlight_on = 0x7f0800d6;

  public static final int camera_scan_flashlight_selector = 0x7f0800d7;

  /**
   * The name has no underscore and is used as it stands. Its entry 0x00d8 (216) comes right after
   * the camera_ fields, because "cam" sorts before "cap" at 'm' against 'p'.
   */
  public static final int captchafocus = 0x7f0800d8;

  public static final int color_cursor = 0x7f0800d9;

  public static final int commodity_launch_divider = 0x7f0800da;

  public static final int commodity_launch_error_under_line = 0x7f0800db;

  public static final int commodity_launch_under_line = 0x7f0800dc;

  public static final int commodity_tags_divider = 0x7f0800dd;

  /**
   * Entry 0x00de (222). The run of common_ fields that follows orders its variants purely by the
   * text of their names: dark before disabled before light, and within each one _focused before
   * _normal before _normal_background.
   */
  public static final int common_full_open_on_phone = 0x7f0800de;

  public static final int common_google_signin_btn_icon_dark = 0x7f0800df;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800e0;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800e1;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800e2;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800e3;

  public static final int common_google_signin_btn_icon_light = 0x7f0800e4;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800e5;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800e6;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800e7;

  public static final int common_google_signin_btn_text_dark = 0x7f0800e8;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800e9;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800ea;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800eb;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800ec;

  public static final int common_google_signin_btn_text_light = 0x7f0800ed;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800ee;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800ef;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800f0;

  /**
   * Entry 0x00f1 (241). This name is a prefix of the next field's name, so it takes the lower
   * number and compat_splash_screen_no_icon_background follows at 0xf2.
   */
  public static final int compat_splash_screen = 0x7f0800f1;

  public static final int compat_splash_screen_no_icon_background = 0x7f0800f2;

  public static final int create_product_qa_under_line = 0x7f0800f3;

  public static final int create_product_under_line = 0x7f0800f4;

  public static final int create_product_under_line_error = 0x7f0800f5;

  public static final int create_product_under_line_focused = 0x7f0800f6;

  public static final int design_fab_background = 0x7f0800f7;

  public static final int design_ic_visibility = 0x7f0800f8;

  public static final int design_ic_visibility_off = 0x7f0800f9;

  public static final int design_password_eye = 0x7f0800fa;

  public static final int design_snackbar_background = 0x7f0800fb;

  /**
   * Entry 0x00fc is 252 in decimal, or 2131230972 as a whole decimal int. It is one of the few
   * short names with no prefix, and it is placed purely by its letters.
   */
  public static final int divider = 0x7f0800fc;

  /**
   * Entry 0x00fd (253). This short name and long_dot (0x02a4) are separate fields with separate
   * numbers. Sharing a word in their names does not link their values.
   */
  public static final int dot = 0x7f0800fd;

  public static final int edit_product_under_line = 0x7f0800fe;

  public static final int edit_product_under_line_focused = 0x7f0800ff;

  /**
   * Entry 0x0100 is 256, the first field whose entry number needs more than one byte, at position
   * 216 (256 − 40). The entry part has 16 bits, so it can go up to 0xffff (65535). The last field
   * here reaches only 0x03bb, so the type byte 0x08 is never disturbed.
   */
  public static final int elephant = 0x7f080100;

  public static final int exchange_market_confirm_dialog_divider = 0x7f080101;

  public static final int exchange_market_seller_prefer_commodity_divider = 0x7f080102;

  public static final int fingerprint_dialog_error = 0x7f080103;

  public static final int fingerprint_dialog_fp_icon = 0x7f080104;

  public static final int googleg_disabled_color_18 = 0x7f080105;

  public static final int googleg_standard_color_18 = 0x7f080106;

  /**
   * Entry 0x0107 (263), the 223rd field. The ic_ names come before the icon_ names because, after
   * "ic", the underscore (0x5F) sorts below the letter 'o' (0x6F).
   */
  public static final int ic_call_answer = 0x7f080107;

  public static final int ic_call_answer_low = 0x7f080108;

  public static final int ic_call_answer_video = 0x7f080109;

  public static final int ic_call_answer_video_low = 0x7f08010a;

  public static final int ic_call_decline = 0x7f08010b;

  public static final int ic_call_decline_low = 0x7f08010c;

  public static final int ic_clock_black_24dp = 0x7f08010d;

  public static final int ic_keyboard_black_24dp = 0x7f08010e;

  /**
   * The launcher background and foreground fields take 0x10f and 0x110 by 'b' before 'f'. The step
   * from 0x10f to 0x110 carries into the next hex digit but is still a plain +1.
   */
  public static final int ic_launcher_background = 0x7f08010f;

  public static final int ic_launcher_foreground = 0x7f080110;

  public static final int ic_mtrl_checked_circle = 0x7f080111;

  public static final int ic_mtrl_chip_checked_black = 0x7f080112;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080113;

  public static final int ic_mtrl_chip_close_circle = 0x7f080114;

  /**
   * Entry 0x0115 (277) opens the icon_ names, the 237th field. Printed in decimal the whole id is
   * 2131230997.
   */
  public static final int icon_actionbar_arrow_left_normal = 0x7f080115;

  public static final int icon_actionbar_arrow_left_pressed = 0x7f080116;

  public static final int icon_actionbar_auction_follow_normal = 0x7f080117;

  public static final int icon_actionbar_auction_follow_pressed = 0x7f080118;

  public static final int icon_actionbar_auction_setting_normal = 0x7f080119;

  public static final int icon_actionbar_auction_setting_pressed = 0x7f08011a;

  public static final int icon_actionbar_chat_normal = 0x7f08011b;

  public static final int icon_actionbar_chat_pressed = 0x7f08011c;

  public static final int icon_actionbar_dialog_delete_normal = 0x7f08011d;

  public static final int icon_actionbar_dialog_delete_pressed = 0x7f08011e;

  public static final int icon_actionbar_download_normal = 0x7f08011f;

  /**
   * Entry 0x0120 (288). "edit_bg_pressed" sorts before "edit_normal" and "edit_pressed" because
   * 'b' comes before 'n' and 'p'. So a background variant does not always follow its normal and
   * pressed partners in number.
   */
  public static final int icon_actionbar_edit_bg_pressed = 0x7f080120;

  public static final int icon_actionbar_edit_normal = 0x7f080121;

  public static final int icon_actionbar_edit_pressed = 0x7f080122;

  public static final int icon_actionbar_function_add_disable = 0x7f080123;

  public static final int icon_actionbar_function_add_normal = 0x7f080124;

  public static final int icon_actionbar_function_bg_pressed = 0x7f080125;

  public static final int icon_actionbar_function_creator_zone_disable = 0x7f080126;

  public static final int icon_actionbar_function_creator_zone_normal = 0x7f080127;

  public static final int icon_actionbar_function_draft_disable = 0x7f080128;

  public static final int icon_actionbar_function_draft_normal = 0x7f080129;

  public static final int icon_actionbar_function_import_disable = 0x7f08012a;

  public static final int icon_actionbar_function_import_normal = 0x7f08012b;

  public static final int icon_actionbar_function_importing_list_disable = 0x7f08012c;

  public static final int icon_actionbar_function_importing_list_normal = 0x7f08012d;

  public static final int icon_actionbar_function_nft_disable = 0x7f08012e;

  public static final int icon_actionbar_function_nft_normal = 0x7f08012f;

  /**
   * Entry 0x0130 (304). icon_actionbar_function_normal falls after every
   * icon_actionbar_function_<word>_ field that sorts ahead of "normal" ("add", "creator", "draft",
   * "import", "nft"), and before "pressed" at 0x131.
   */
  public static final int icon_actionbar_function_normal = 0x7f080130;

  public static final int icon_actionbar_function_pressed = 0x7f080131;

  public static final int icon_actionbar_function_receivelist_disable = 0x7f080132;

  public static final int icon_actionbar_function_receivelist_normal = 0x7f080133;

  public static final int icon_actionbar_function_record_disable = 0x7f080134;

  public static final int icon_actionbar_function_record_normal = 0x7f080135;

  public static final int icon_actionbar_function_transferlist_disable = 0x7f080136;

  public static final int icon_actionbar_function_transferlist_normal = 0x7f080137;

  public static final int icon_actionbar_nft_normal = 0x7f080138;

  public static final int icon_actionbar_nft_pressed = 0x7f080139;

  public static final int icon_actionbar_notice_pressed = 0x7f08013a;

  public static final int icon_actionbar_profileqrcode_normal = 0x7f08013b;

  public static final int icon_actionbar_profileqrcode_pressed = 0x7f08013c;

  public static final int icon_actionbar_put_on_shelves_normal = 0x7f08013d;

  public static final int icon_actionbar_put_on_shelves_pressed = 0x7f08013e;

  public static final int icon_actionbar_question_normal = 0x7f08013f;

  public static final int icon_actionbar_question_pressed = 0x7f080140;

  public static final int icon_actionbar_receivelist_normal = 0x7f080141;

  public static final int icon_actionbar_record_normal = 0x7f080142;

  public static final int icon_actionbar_record_pressed = 0x7f080143;

  public static final int icon_actionbar_reminder_full_normal = 0x7f080144;

  public static final int icon_actionbar_reminder_full_pressed = 0x7f080145;

  public static final int icon_actionbar_reminder_normal = 0x7f080146;

  public static final int icon_actionbar_search_disable = 0x7f080147;

  public static final int icon_actionbar_search_normal = 0x7f080148;

  public static final int icon_actionbar_search_pressed = 0x7f080149;

  public static final int icon_actionbar_setting_normal = 0x7f08014a;

  public static final int icon_actionbar_setting_pressed = 0x7f08014b;

  public static final int icon_actionbar_share_bg_pressed = 0x7f08014c;

  public static final int icon_actionbar_share_normal = 0x7f08014d;

  public static final int icon_actionbar_share_pressed = 0x7f08014e;

  public static final int icon_actionbar_trash_disable = 0x7f08014f;

  public static final int icon_actionbar_trash_normal = 0x7f080150;

  public static final int icon_actionbar_trash_pressed = 0x7f080151;

  /**
   * Entries 0x152 through 0x155 cover the four icon_add_circle_ names: disable, then disable_2
   * (the longer name after its prefix), then edit and normal.
   */
  public static final int icon_add_circle_disable = 0x7f080152;

  public static final int icon_add_circle_disable_2 = 0x7f080153;

  public static final int icon_add_circle_edit = 0x7f080154;

  public static final int icon_add_circle_normal = 0x7f080155;

  public static final int icon_address_book_normal = 0x7f080156;

  public static final int icon_alert = 0x7f080157;

  public static final int icon_arrow_down = 0x7f080158;

  public static final int icon_arrow_small_down = 0x7f080159;

  public static final int icon_arrow_small_down_receipt = 0x7f08015a;

  public static final int icon_arrow_small_up = 0x7f08015b;

  public static final int icon_background = 0x7f08015c;

  public static final int icon_bg_receivelist_accomplish = 0x7f08015d;

  public static final int icon_bg_receivelist_refuse = 0x7f08015e;

  public static final int icon_bg_receivelist_return = 0x7f08015f;

  public static final int icon_bg_receivelist_success = 0x7f080160;

  public static final int icon_bg_userid = 0x7f080161;

  public static final int icon_blue_tick = 0x7f080162;

  public static final int icon_button_chat_normal = 0x7f080163;

  public static final int icon_button_check_default = 0x7f080164;

  public static final int icon_button_check_disable = 0x7f080165;

  public static final int icon_button_check_error = 0x7f080166;

  public static final int icon_button_check_success = 0x7f080167;

  public static final int icon_button_checked_delete = 0x7f080168;

  public static final int icon_button_checked_disable = 0x7f080169;

  public static final int icon_button_checked_single = 0x7f08016a;

  public static final int icon_button_checked_success = 0x7f08016b;

  /**
   * Entry 0x016c (364). "gobottom" takes a lower number than "gotop" at 0x16d because 'b' comes
   * before 't'. The order tells nothing about screen position or use.
   */
  public static final int icon_button_gobottom = 0x7f08016c;

  public static final int icon_button_gotop = 0x7f08016d;

  public static final int icon_button_scan = 0x7f08016e;

  public static final int icon_button_watting_receive = 0x7f08016f;

  public static final int icon_chat_add = 0x7f080170;

  public static final int icon_chat_close = 0x7f080171;

  public static final int icon_chat_display_alert = 0x7f080172;

  public static final int icon_chat_display_mute = 0x7f080173;

  public static final int icon_chat_display_reorganize = 0x7f080174;

  public static final int icon_chat_display_reorganize_disable = 0x7f080175;

  public static final int icon_chat_display_reorganize_pressed = 0x7f080176;

  public static final int icon_chat_display_top = 0x7f080177;

  public static final int icon_chat_normal = 0x7f080178;

  public static final int icon_chat_send_disable = 0x7f080179;

  public static final int icon_chat_send_normal = 0x7f08017a;

  public static final int icon_chatlist_image_disable = 0x7f08017b;

  public static final int icon_chatlist_image_normal = 0x7f08017c;

  public static final int icon_chatlist_on_shelves_disable = 0x7f08017d;

  public static final int icon_chatlist_on_shelves_normal = 0x7f08017e;

  public static final int icon_check_correct = 0x7f08017f;

  /**
   * Entry 0x0180 (384). A name that is a prefix of another sorts first, so icon_coin_gasfee is
   * 0x180 and icon_coin_gasfee_small is 0x181.
   */
  public static final int icon_coin_gasfee = 0x7f080180;

  public static final int icon_coin_gasfee_small = 0x7f080181;

  public static final int icon_coin_qppcoin = 0x7f080182;

  public static final int icon_commodity_chat_disable = 0x7f080183;

  public static final int icon_commodity_chat_normal = 0x7f080184;

  public static final int icon_commodity_credentials_add_disable = 0x7f080185;

  public static final int icon_commodity_credentials_add_normal = 0x7f080186;

  public static final int icon_commodity_credentials_remove_disable = 0x7f080187;

  public static final int icon_commodity_credentials_remove_normal = 0x7f080188;

  public static final int icon_commodity_delete_normal = 0x7f080189;

  public static final int icon_commodity_destory_disable = 0x7f08018a;

  public static final int icon_commodity_destory_normal = 0x7f08018b;

  public static final int icon_commodity_download_disable = 0x7f08018c;

  public static final int icon_commodity_download_normal = 0x7f08018d;

  public static final int icon_commodity_edit_disable = 0x7f08018e;

  public static final int icon_commodity_edit_normal = 0x7f08018f;

  public static final int icon_commodity_edm_chat_disable = 0x7f080190;

  public static final int icon_commodity_edm_chat_flare_bg_normal = 0x7f080191;

  public static final int icon_commodity_edm_chat_normal = 0x7f080192;

  public static final int icon_commodity_edm_notice_disable = 0x7f080193;

  public static final int icon_commodity_edm_notice_flare_bg_normal = 0x7f080194;

  public static final int icon_commodity_edm_notice_normal = 0x7f080195;

  public static final int icon_commodity_exchange_certification_disable = 0x7f080196;

  public static final int icon_commodity_exchange_certification_normal = 0x7f080197;

  public static final int icon_commodity_exchange_disable = 0x7f080198;

  public static final int icon_commodity_exchange_normal = 0x7f080199;

  public static final int icon_commodity_exchange_profile_disable = 0x7f08019a;

  public static final int icon_commodity_exchange_profile_normal = 0x7f08019b;

  public static final int icon_commodity_fast_virtual_disable = 0x7f08019c;

  public static final int icon_commodity_fast_virtual_normal = 0x7f08019d;

  public static final int icon_commodity_favorite_add_normal = 0x7f08019e;

  public static final int icon_commodity_favorite_remove_normal = 0x7f08019f;

  /**
   * Entry 0x01a0 (416). Within the icon_commodity_ run, single words such as "list", "lock" and
   * "login" are ordered letter by letter: "lis" < "loc" < "log".
   */
  public static final int icon_commodity_list_disable = 0x7f0801a0;

  public static final int icon_commodity_lock_disable = 0x7f0801a1;

  public static final int icon_commodity_lock_normal = 0x7f0801a2;

  public static final int icon_commodity_login_app_disable = 0x7f0801a3;

  public static final int icon_commodity_login_app_normal = 0x7f0801a4;

  public static final int icon_commodity_login_coin_disable = 0x7f0801a5;

  public static final int icon_commodity_login_coin_normal = 0x7f0801a6;

  public static final int icon_commodity_my_forum_disable = 0x7f0801a7;

  public static final int icon_commodity_my_shop_disable = 0x7f0801a8;

  public static final int icon_commodity_my_shop_normal = 0x7f0801a9;

  public static final int icon_commodity_nft_agreement_disable = 0x7f0801aa;

  public static final int icon_commodity_nft_agreement_normal = 0x7f0801ab;

  public static final int icon_commodity_nft_boosts = 0x7f0801ac;

  public static final int icon_commodity_nft_date = 0x7f0801ad;

  public static final int icon_commodity_nft_describe = 0x7f0801ae;

  public static final int icon_commodity_nft_export_disable = 0x7f0801af;

  public static final int icon_commodity_nft_export_normal = 0x7f0801b0;

  public static final int icon_commodity_nft_levels = 0x7f0801b1;

  public static final int icon_commodity_nft_properties = 0x7f0801b2;

  public static final int icon_commodity_nft_stats = 0x7f0801b3;

  public static final int icon_commodity_non_exchange_disable = 0x7f0801b4;

  public static final int icon_commodity_physical_disable = 0x7f0801b5;

  public static final int icon_commodity_physical_normal = 0x7f0801b6;

  public static final int icon_commodity_profile_forum_disable = 0x7f0801b7;

  public static final int icon_commodity_profileqrcode_disable = 0x7f0801b8;

  public static final int icon_commodity_profileqrcode_normal = 0x7f0801b9;

  public static final int icon_commodity_purchase_disable = 0x7f0801ba;

  public static final int icon_commodity_qrcode_disable = 0x7f0801bb;

  public static final int icon_commodity_questionnaire_disable = 0x7f0801bc;

  public static final int icon_commodity_questionnaire_normal = 0x7f0801bd;

  public static final int icon_commodity_recharge_disable = 0x7f0801be;

  public static final int icon_commodity_record_disable = 0x7f0801bf;

  public static final int icon_commodity_record_normal = 0x7f0801c0;

  public static final int icon_commodity_rename_normal = 0x7f0801c1;

  /**
   * Entry 0x01c2 (450). icon_commodity_reorganize precedes reorganize_disable (0x1c3) and
   * reorganize_normal (0x1c4), because it is their common prefix.
   */
  public static final int icon_commodity_reorganize = 0x7f0801c2;

  public static final int icon_commodity_reorganize_disable = 0x7f0801c3;

  public static final int icon_commodity_reorganize_normal = 0x7f0801c4;

  public static final int icon_commodity_scanqrcode_disable = 0x7f0801c5;

  public static final int icon_commodity_scanqrcode_normal = 0x7f0801c6;

  public static final int icon_commodity_share_disable = 0x7f0801c7;

  public static final int icon_commodity_share_normal = 0x7f0801c8;

  public static final int icon_commodity_share_profile_disable = 0x7f0801c9;

  public static final int icon_commodity_share_profile_normal = 0x7f0801ca;

  public static final int icon_commodity_top_normal = 0x7f0801cb;

  public static final int icon_commodity_top_pressed = 0x7f0801cc;

  public static final int icon_commodity_trade_disable = 0x7f0801cd;

  public static final int icon_commodity_trade_normal = 0x7f0801ce;

  public static final int icon_commodity_use_disable = 0x7f0801cf;

  public static final int icon_commodity_use_normal = 0x7f0801d0;

  public static final int icon_commodity_use_scratchcard_qrcode_disable = 0x7f0801d1;

  public static final int icon_commodity_use_scratchcard_qrcode_normal = 0x7f0801d2;

  public static final int icon_commodity_use_scratchcard_serialnumber_disable = 0x7f0801d3;

  public static final int icon_commodity_use_scratchcard_serialnumber_normal = 0x7f0801d4;

  public static final int icon_commodity_use_ticket_disable = 0x7f0801d5;

  public static final int icon_commodity_use_ticket_normal = 0x7f0801d6;

  public static final int icon_commodity_website_disable = 0x7f0801d7;

  public static final int icon_commodity_website_normal = 0x7f0801d8;

  /**
   * Entry 0x01d9 (473). The icon_commoditylist_ names follow all icon_commodity_ names, because
   * after "commodity" the underscore (0x5F) sorts below the letter 'l' (0x6C).
   */
  public static final int icon_commoditylist_common_list_normal = 0x7f0801d9;

  public static final int icon_commoditylist_common_list_pressed = 0x7f0801da;

  public static final int icon_commoditylist_delete_normal = 0x7f0801db;

  public static final int icon_commoditylist_edit_normal = 0x7f0801dc;

  public static final int icon_commoditylist_edit_pressed = 0x7f0801dd;

  public static final int icon_commoditylist_loudly_normal = 0x7f0801de;

  public static final int icon_commoditylist_loudly_pressed = 0x7f0801df;

  public static final int icon_commoditylist_reorganize_normal = 0x7f0801e0;

  public static final int icon_commoditylist_scan_change_group_normal = 0x7f0801e1;

  public static final int icon_commoditylist_scan_change_group_pressed = 0x7f0801e2;

  public static final int icon_commoditylist_scan_new_group_normal = 0x7f0801e3;

  public static final int icon_commoditylist_scan_new_group_pressed = 0x7f0801e4;

  public static final int icon_commoditylist_trash_in_disable = 0x7f0801e5;

  public static final int icon_commoditylist_trash_in_normal = 0x7f0801e6;

  public static final int icon_commoditylist_trash_in_pressed = 0x7f0801e7;

  public static final int icon_common_credentials_add_normal = 0x7f0801e8;

  public static final int icon_common_credentials_remove_disable = 0x7f0801e9;

  public static final int icon_common_personal_information_normal = 0x7f0801ea;

  public static final int icon_common_scanqrcode_phone_disable = 0x7f0801eb;

  public static final int icon_common_scanqrcode_phone_normal = 0x7f0801ec;

  public static final int icon_correct = 0x7f0801ed;

  public static final int icon_delete = 0x7f0801ee;

  public static final int icon_delete_circle = 0x7f0801ef;

  public static final int icon_delete_circle_normal = 0x7f0801f0;

  public static final int icon_device_pc_normal = 0x7f0801f1;

  public static final int icon_device_phone_normal = 0x7f0801f2;

  public static final int icon_device_web_normal = 0x7f0801f3;

  public static final int icon_display_coin = 0x7f0801f4;

  public static final int icon_display_digital_object = 0x7f0801f5;

  public static final int icon_display_digital_ticket = 0x7f0801f6;

  public static final int icon_display_idcard = 0x7f0801f7;

  public static final int icon_display_nft = 0x7f0801f8;

  public static final int icon_display_questionnaire = 0x7f0801f9;

  public static final int icon_display_recharge_card = 0x7f0801fa;

  public static final int icon_display_scratch_card_qr_code = 0x7f0801fb;

  public static final int icon_display_scratch_card_serial_number = 0x7f0801fc;

  public static final int icon_display_ticket = 0x7f0801fd;

  public static final int icon_display_treasure = 0x7f0801fe;

  public static final int icon_display_treasure_tag = 0x7f0801ff;

  /**
   * Entry 0x0200 (512) is the first entry that reaches the third hex digit's value 2. It is
   * exactly 0x200 − 0x29 = 471 above the first field, so this is field 472.
   */
  public static final int icon_double_arrow_down = 0x7f080200;

  public static final int icon_double_arrow_top = 0x7f080201;

  public static final int icon_expand_arrow_down = 0x7f080202;

  public static final int icon_expand_arrow_up = 0x7f080203;

  public static final int icon_go_circle_disable = 0x7f080204;

  public static final int icon_go_circle_normal = 0x7f080205;

  public static final int icon_image_download_alert = 0x7f080206;

  public static final int icon_input_arrow_down = 0x7f080207;

  public static final int icon_input_arrow_small_down_pressed = 0x7f080208;

  public static final int icon_input_edit = 0x7f080209;

  public static final int icon_inputbar_button_filter_normal = 0x7f08020a;

  public static final int icon_inputbar_button_filter_pressed = 0x7f08020b;

  public static final int icon_inputbar_checked = 0x7f08020c;

  public static final int icon_inputbar_filter_checked = 0x7f08020d;

  public static final int icon_inputbar_filter_normal = 0x7f08020e;

  public static final int icon_inputbar_filter_pressed = 0x7f08020f;

  public static final int icon_inputbar_scan_normal = 0x7f080210;

  public static final int icon_inputbar_sort_checked = 0x7f080211;

  public static final int icon_inputbar_sort_normal = 0x7f080212;

  public static final int icon_inputbar_sort_pressed = 0x7f080213;

  /**
   * Entry 0x0214 (532) starts the icon_language_ fields, which run through 0x021e in plain letter
   * order of the language words in their names.
   */
  public static final int icon_language_bahasa_indonesia = 0x7f080214;

  public static final int icon_language_english = 0x7f080215;

  public static final int icon_language_followsetting = 0x7f080216;

  public static final int icon_language_indian = 0x7f080217;

  public static final int icon_language_japanese = 0x7f080218;

  public static final int icon_language_korean = 0x7f080219;

  public static final int icon_language_simplifiedchinese = 0x7f08021a;

  public static final int icon_language_spanish = 0x7f08021b;

  public static final int icon_language_thai = 0x7f08021c;

  public static final int icon_language_traditionalchinese = 0x7f08021d;

  public static final int icon_language_vietnamese = 0x7f08021e;

  public static final int icon_list_selection_arrow_down = 0x7f08021f;

  public static final int icon_list_selection_arrow_up = 0x7f080220;

  public static final int icon_listitem_all_normal = 0x7f080221;

  public static final int icon_listitem_all_pressed = 0x7f080222;

  public static final int icon_listitem_authorize_normal = 0x7f080223;

  public static final int icon_listitem_authorize_pressed = 0x7f080224;

  public static final int icon_listitem_coin_normal = 0x7f080225;

  public static final int icon_listitem_coin_pressed = 0x7f080226;

  public static final int icon_listitem_digital_object_normal = 0x7f080227;

  public static final int icon_listitem_digital_object_pressed = 0x7f080228;

  public static final int icon_listitem_idcard_normal = 0x7f080229;

  public static final int icon_listitem_idcard_pressed = 0x7f08022a;

  public static final int icon_listitem_questionnaire_normal = 0x7f08022b;

  public static final int icon_listitem_questionnaire_pressed = 0x7f08022c;

  /**
   * Entry 0x022d (557). Long names are still compared one character at a time, so
   * scratch_card_qr_code (0x22d, 0x22e) precedes scratch_card_serial_number (0x22f, 0x230) at 'q'
   * against 's'.
   */
  public static final int icon_listitem_scratch_card_qr_code_normal = 0x7f08022d;

  public static final int icon_listitem_scratch_card_qr_code_pressed = 0x7f08022e;

  public static final int icon_listitem_scratch_card_serial_number_normal = 0x7f08022f;

  public static final int icon_listitem_scratch_card_serial_number_pressed = 0x7f080230;

  public static final int icon_listitem_self_normal = 0x7f080231;

  public static final int icon_listitem_self_pressed = 0x7f080232;

  public static final int icon_listitem_ticket_normal = 0x7f080233;

  public static final int icon_listitem_ticket_pressed = 0x7f080234;

  public static final int icon_listitem_treasure_normal = 0x7f080235;

  public static final int icon_listitem_treasure_pressed = 0x7f080236;

  public static final int icon_mail = 0x7f080237;

  public static final int icon_more = 0x7f080238;

  public static final int icon_notfound = 0x7f080239;

  public static final int icon_official_large = 0x7f08023a;

  public static final int icon_official_small = 0x7f08023b;

  public static final int icon_pagination_point_pressed = 0x7f08023c;

  public static final int icon_profile_list_authorize_newsfeed_normal = 0x7f08023d;

  public static final int icon_profile_list_authorize_newsfeed_pressed = 0x7f08023e;

  public static final int icon_profile_list_authorize_normal = 0x7f08023f;

  public static final int icon_profile_list_authorize_sdk_device_normal = 0x7f080240;

  public static final int icon_profile_list_authorize_sdk_device_pressed = 0x7f080241;

  public static final int icon_profile_list_authorizelist_normal = 0x7f080242;

  public static final int icon_profile_list_chat_normal = 0x7f080243;

  public static final int icon_profile_list_item_authorize_deleteaccount_normal = 0x7f080244;

  public static final int icon_profile_list_item_creator_zone_normal = 0x7f080245;

  public static final int icon_profile_list_language_normal = 0x7f080246;

  public static final int icon_profile_list_privacy_normal = 0x7f080247;

  public static final int icon_qpp_coin = 0x7f080248;

  public static final int icon_question = 0x7f080249;

  public static final int icon_question_normal = 0x7f08024a;

  /**
   * Entry 0x024b (587). "icon_receipt_agreement" precedes "icon_receipt_auction_..." at 'g'
   * against 'u'. Then "icon_receipt_context_..." follows from 0x251, because 'c' comes after 'a'.
   */
  public static final int icon_receipt_agreement = 0x7f08024b;

  public static final int icon_receipt_auction_exchange = 0x7f08024c;

  public static final int icon_receipt_auction_on_shelves = 0x7f08024d;

  public static final int icon_receipt_auction_remove_shelves = 0x7f08024e;

  public static final int icon_receipt_auction_transfer_in = 0x7f08024f;

  public static final int icon_receipt_auction_transfer_out = 0x7f080250;

  public static final int icon_receipt_context_agreement = 0x7f080251;

  public static final int icon_receipt_context_auction_exchange = 0x7f080252;

  public static final int icon_receipt_context_auction_on_shelves = 0x7f080253;

  public static final int icon_receipt_context_auction_remove_shelves = 0x7f080254;

  public static final int icon_receipt_context_auction_transfer_in = 0x7f080255;

  public static final int icon_receipt_context_auction_transfer_out = 0x7f080256;

  /**
   * Entry 0x0257 (599). The icon_receipt_context_ fields hold 0x251 to 0x262. The plain
   * icon_receipt_ fields with the same endings continue from 0x263, because "context" sorts before
   * "copy" and "create".
   */
  public static final int icon_receipt_context_create = 0x7f080257;

  public static final int icon_receipt_context_export = 0x7f080258;

  public static final int icon_receipt_context_import = 0x7f080259;

  public static final int icon_receipt_context_mark_used = 0x7f08025a;

  public static final int icon_receipt_context_mark_voted = 0x7f08025b;

  public static final int icon_receipt_context_publication = 0x7f08025c;

  public static final int icon_receipt_context_receive = 0x7f08025d;

  public static final int icon_receipt_context_retake = 0x7f08025e;

  public static final int icon_receipt_context_revoke = 0x7f08025f;

  public static final int icon_receipt_context_send = 0x7f080260;

  public static final int icon_receipt_context_stored_value = 0x7f080261;

  public static final int icon_receipt_context_trashed = 0x7f080262;

  public static final int icon_receipt_copy = 0x7f080263;

  public static final int icon_receipt_create = 0x7f080264;

  public static final int icon_receipt_export = 0x7f080265;

  public static final int icon_receipt_fee = 0x7f080266;

  public static final int icon_receipt_import = 0x7f080267;

  public static final int icon_receipt_mark_used = 0x7f080268;

  public static final int icon_receipt_mark_voted = 0x7f080269;

  public static final int icon_receipt_publication = 0x7f08026a;

  public static final int icon_receipt_receive = 0x7f08026b;

  public static final int icon_receipt_retake = 0x7f08026c;

  public static final int icon_receipt_revoke = 0x7f08026d;

  public static final int icon_receipt_send = 0x7f08026e;

  public static final int icon_receipt_stored_value = 0x7f08026f;

  public static final int icon_receipt_trashed = 0x7f080270;

  public static final int icon_receivelist_refuse = 0x7f080271;

  public static final int icon_receivelist_return = 0x7f080272;

  public static final int icon_receivelist_success = 0x7f080273;

  public static final int icon_reminder = 0x7f080274;

  public static final int icon_reminder_bg = 0x7f080275;

  public static final int icon_reorganize = 0x7f080276;

  public static final int icon_search_history = 0x7f080277;

  public static final int icon_searchbar_input_delete = 0x7f080278;

  public static final int icon_searchbar_search = 0x7f080279;

  /**
   * Entry 0x027a (634). The icon_securitycode_ names order "default" ahead of "delete_..." because
   * "def" < "del", and they place "focus" last at 0x27e.
   */
  public static final int icon_securitycode_default = 0x7f08027a;

  public static final int icon_securitycode_delete_default = 0x7f08027b;

  public static final int icon_securitycode_delete_disable = 0x7f08027c;

  public static final int icon_securitycode_delete_focus = 0x7f08027d;

  public static final int icon_securitycode_focus = 0x7f08027e;

  public static final int icon_selection_arrow_down_normal = 0x7f08027f;

  public static final int icon_selection_arrow_more_disable = 0x7f080280;

  public static final int icon_selection_arrow_more_normal = 0x7f080281;

  public static final int icon_selection_arrow_right_light_normal = 0x7f080282;

  public static final int icon_selection_arrow_right_normal = 0x7f080283;

  public static final int icon_selection_arrow_top_normal = 0x7f080284;

  public static final int icon_shop_exchange = 0x7f080285;

  public static final int icon_splash_12_foreground = 0x7f080286;

  public static final int icon_switch_button_off = 0x7f080287;

  public static final int icon_switch_button_on = 0x7f080288;

  public static final int icon_tabbar_backpack_normal = 0x7f080289;

  public static final int icon_tabbar_backpack_pressed = 0x7f08028a;

  public static final int icon_tabbar_community_normal = 0x7f08028b;

  public static final int icon_tabbar_community_pressed = 0x7f08028c;

  public static final int icon_tabbar_favorite_normal = 0x7f08028d;

  public static final int icon_tabbar_favorite_pressed = 0x7f08028e;

  public static final int icon_tabbar_line = 0x7f08028f;

  public static final int icon_tabbar_notice_normal = 0x7f080290;

  public static final int icon_tabbar_profile_normal = 0x7f080291;

  public static final int icon_tabbar_profile_pressed = 0x7f080292;

  public static final int icon_tabbar_record_normal = 0x7f080293;

  public static final int icon_tabbar_scan_normal = 0x7f080294;

  public static final int icon_tabbar_scan_pressed = 0x7f080295;

  public static final int icon_tabbar_shop_normal = 0x7f080296;

  public static final int icon_tabbar_shop_pressed = 0x7f080297;

  public static final int icon_transferlist_accomplish = 0x7f080298;

  /**
   * Entry 0x0299 (665). The name is used as it stands. It precedes icon_unsearchable because, at
   * their fourth character after "icon_u", the underscore in "un_" (0x5F) ranks below 's' (0x73).
   */
  public static final int icon_un_checka = 0x7f080299;

  public static final int icon_unsearchable = 0x7f08029a;

  public static final int icon_update_camera_normal = 0x7f08029b;

  public static final int icon_update_camera_pressed = 0x7f08029c;

  /**
   * Entry 0x029d (669). This underscore-free name comes after every icon_ field, since the 'n' in
   * "iconn" (0x6E) ranks above '_' (0x5F).
   */
  public static final int iconnewredtag = 0x7f08029d;

  public static final int iconreceiptretake = 0x7f08029e;

  /**
   * Entry 0x029f (671). "logo_qpp_android_12" precedes "logo_qpp_horizontal..." ('a' before 'h').
   * The vertical pair follows with the plain name first at 0x2a1 and its _android_12 form at
   * 0x2a2.
   */
  public static final int logo_qpp_android_12 = 0x7f08029f;

  public static final int logo_qpp_horizontal_android_12 = 0x7f0802a0;

  public static final int logo_qpp_vertical = 0x7f0802a1;

  public static final int logo_qpp_vertical_android_12 = 0x7f0802a2;

  /**
   * Entry 0x02a3 (675). This name follows all logo_ fields because 'q' ranks above the underscore
   * after "logo".
   */
  public static final int logoqpp = 0x7f0802a3;

  public static final int long_dot = 0x7f0802a4;

  public static final int material_cursor_drawable = 0x7f0802a5;

  public static final int material_ic_calendar_black_24dp = 0x7f0802a6;

  public static final int material_ic_clear_black_24dp = 0x7f0802a7;

  public static final int material_ic_edit_black_24dp = 0x7f0802a8;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802a9;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802aa;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802ab;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802ac;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802ad;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802ae;

  /**
   * Entry 0x02af (687). The mtrl_ fields that follow start at 0x2b0, since "mob" sorts before
   * "mtr" at 'o' against 't'.
   */
  public static final int mobile_icon_message_red_point = 0x7f0802af;

  public static final int mtrl_dialog_background = 0x7f0802b0;

  public static final int mtrl_dropdown_arrow = 0x7f0802b1;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0802b2;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0802b3;

  public static final int mtrl_ic_cancel = 0x7f0802b4;

  public static final int mtrl_ic_error = 0x7f0802b5;

  public static final int mtrl_navigation_bar_item_background = 0x7f0802b6;

  public static final int mtrl_popupmenu_background = 0x7f0802b7;

  public static final int mtrl_popupmenu_background_dark = 0x7f0802b8;

  public static final int mtrl_tabs_default_indicator = 0x7f0802b9;

  public static final int navigation_empty_icon = 0x7f0802ba;

  public static final int nft_in_process_list_divider = 0x7f0802bb;

  /**
   * Entry 0x02bc (700). Within the notification_bg_ run, each shorter name precedes its
   * extensions: bg (0x2bd), then bg_low (0x2be) with its _normal and _pressed forms, then
   * bg_normal (0x2c1).
   */
  public static final int notification_action_background = 0x7f0802bc;

  public static final int notification_bg = 0x7f0802bd;

  public static final int notification_bg_low = 0x7f0802be;

  public static final int notification_bg_low_normal = 0x7f0802bf;

  public static final int notification_bg_low_pressed = 0x7f0802c0;

  public static final int notification_bg_normal = 0x7f0802c1;

  public static final int notification_bg_normal_pressed = 0x7f0802c2;

  public static final int notification_icon_background = 0x7f0802c3;

  public static final int notification_oversize_large_icon_bg = 0x7f0802c4;

  public static final int notification_template_icon_bg = 0x7f0802c5;

  public static final int notification_template_icon_low_bg = 0x7f0802c6;

  public static final int notification_tile_bg = 0x7f0802c7;

  public static final int notify_panel_notification_icon_bg = 0x7f0802c8;

  /**
   * Entry 0x02c9 (713) opens the pic_ fields, the 673rd field overall. As a decimal int the whole
   * id is 2131231433.
   */
  public static final int pic_auction_avatar_type_1_default = 0x7f0802c9;

  public static final int pic_auction_avatar_type_2_default = 0x7f0802ca;

  public static final int pic_authorize = 0x7f0802cb;

  public static final int pic_bg_commodity_button_shadow = 0x7f0802cc;

  public static final int pic_bg_commodity_button_shadow_dark = 0x7f0802cd;

  public static final int pic_bg_commodity_items_shadow = 0x7f0802ce;

  public static final int pic_bg_commodity_mask_button_common = 0x7f0802cf;

  public static final int pic_bg_commodity_mask_edm_bottom = 0x7f0802d0;

  public static final int pic_bg_commodity_mask_edm_top = 0x7f0802d1;

  public static final int pic_bg_commodity_mask_largepic_star_universe_card = 0x7f0802d2;

  public static final int pic_bg_mask_edm_card = 0x7f0802d3;

  public static final int pic_bg_preview = 0x7f0802d4;

  public static final int pic_bg_preview_button_shadow = 0x7f0802d5;

  public static final int pic_bg_preview_button_shadow_dark = 0x7f0802d6;

  public static final int pic_bg_preview_mask = 0x7f0802d7;

  public static final int pic_bg_profile_shadow = 0x7f0802d8;

  public static final int pic_bg_receipt_date_mask = 0x7f0802d9;

  public static final int pic_bg_self_item_bar = 0x7f0802da;

  public static final int pic_check_alert = 0x7f0802db;

  public static final int pic_check_fault = 0x7f0802dc;

  /**
   * The name is used as it stands. Its entry 0x02dd (733) follows pic_check_fault at 0x2dc because
   * 't' comes after 'f'.
   */
  public static final int pic_check_ture = 0x7f0802dd;

  public static final int pic_commodity_avatar_alpha = 0x7f0802de;

  public static final int pic_commodity_avatar_create = 0x7f0802df;

  /**
   * Entry 0x02e0 (736). pic_commodity_avatar_create_square precedes its _02 variant at 0x2e1,
   * because a name sorts ahead of any longer name that begins with it.
   */
  public static final int pic_commodity_avatar_create_square = 0x7f0802e0;

  public static final int pic_commodity_avatar_create_square_02 = 0x7f0802e1;

  public static final int pic_commodity_avatar_default = 0x7f0802e2;

  public static final int pic_commodity_avatar_default_square = 0x7f0802e3;

  public static final int pic_commodity_avatar_exchange = 0x7f0802e4;

  public static final int pic_commodity_avatar_exchange_square = 0x7f0802e5;

  public static final int pic_commodity_avatar_exchange_square_02 = 0x7f0802e6;

  public static final int pic_commodity_avatar_gasfee_02 = 0x7f0802e7;

  public static final int pic_commodity_avatar_gasfee_square = 0x7f0802e8;

  public static final int pic_commodity_avatar_loading = 0x7f0802e9;

  public static final int pic_commodity_avatar_trade = 0x7f0802ea;

  public static final int pic_commodity_avatar_trade_square = 0x7f0802eb;

  public static final int pic_commodity_avatar_trade_square_02 = 0x7f0802ec;

  public static final int pic_commodity_avatar_type_1_alpha = 0x7f0802ed;

  public static final int pic_commodity_avatar_updatefault = 0x7f0802ee;

  public static final int pic_commodity_button_2_enter = 0x7f0802ef;

  public static final int pic_commodity_button_enter = 0x7f0802f0;

  public static final int pic_commodity_default_square_02 = 0x7f0802f1;

  public static final int pic_commodity_flare_bg_button = 0x7f0802f2;

  public static final int pic_commodity_flare_bg_icon = 0x7f0802f3;

  public static final int pic_commodity_largepic_default = 0x7f0802f4;

  public static final int pic_deleteaccount = 0x7f0802f5;

  public static final int pic_empty_backpack = 0x7f0802f6;

  public static final int pic_empty_chat = 0x7f0802f7;

  public static final int pic_empty_default = 0x7f0802f8;

  public static final int pic_empty_default_light = 0x7f0802f9;

  public static final int pic_empty_favorite_object = 0x7f0802fa;

  public static final int pic_empty_favorite_person = 0x7f0802fb;

  public static final int pic_empty_nft = 0x7f0802fc;

  public static final int pic_empty_receipt = 0x7f0802fd;

  public static final int pic_empty_shop_personal = 0x7f0802fe;

  public static final int pic_empty_shop_public = 0x7f0802ff;

  public static final int pic_empty_shop_public_light = 0x7f080300;

  public static final int pic_image_download_alert = 0x7f080301;

  public static final int pic_logo_push = 0x7f080302;

  public static final int pic_newfunction = 0x7f080303;

  /**
   * Entries 0x304 to 0x307 hold the four numbered onboarding names, which follow the digit order
   * 01 to 04 because equal-length digit strings sort the same as their numbers.
   */
  public static final int pic_onboarding_01 = 0x7f080304;

  public static final int pic_onboarding_02 = 0x7f080305;

  public static final int pic_onboarding_03 = 0x7f080306;

  public static final int pic_onboarding_04 = 0x7f080307;

  public static final int pic_phonemessage_question = 0x7f080308;

  public static final int pic_profile_avatar_default = 0x7f080309;

  public static final int pic_profile_avatar_updatefault = 0x7f08030a;

  public static final int pic_qppcoin_avatar_commodity = 0x7f08030b;

  public static final int pic_qppcoin_avatar_default = 0x7f08030c;

  public static final int pic_receipt_avatar_gasfee = 0x7f08030d;

  public static final int pic_shopping_directions = 0x7f08030e;

  public static final int pic_shopping_gift_01 = 0x7f08030f;

  public static final int pic_shopping_gift_02 = 0x7f080310;

  public static final int pic_shopping_gift_03 = 0x7f080311;

  public static final int pic_shopping_item_create = 0x7f080312;

  public static final int pic_shopping_item_exchange = 0x7f080313;

  public static final int pic_shopping_item_trade = 0x7f080314;

  public static final int pic_verificationcode = 0x7f080315;

  public static final int pic_vip_card_default = 0x7f080316;

  /**
   * Entry 0x0317 (791). This underscore-free name comes after every pic_ field, by the same
   * character rule that places iconnewredtag after the icon_ names.
   */
  public static final int picdecoratecolorblock = 0x7f080317;

  public static final int popup_window_transparent = 0x7f080318;

  public static final int preview_window = 0x7f080319;

  public static final int progressbar_chat_room = 0x7f08031a;

  public static final int push_notification_under_line = 0x7f08031b;

  public static final int push_notification_under_line_error = 0x7f08031c;

  public static final int push_notification_under_line_focused = 0x7f08031d;

  public static final int qpp_appicon = 0x7f08031e;

  /**
   * Entry 0x031f (799). "select_" sorts ahead of "selector" because the underscore (0x5F) ranks
   * below 'o' (0x6F). That puts this field just before the long selector_ run.
   */
  public static final int select_switch_track = 0x7f08031f;

  /**
   * Entry 0x0320 (800), the 760th field, starts the selector_ fields, which continue to 0x3a8 and
   * beyond. As a decimal int the whole id is 2131231520.
   */
  public static final int selector_actionbar_auction_follow = 0x7f080320;

  public static final int selector_actionbar_auction_setting = 0x7f080321;

  public static final int selector_actionbar_chat = 0x7f080322;

  public static final int selector_actionbar_delete = 0x7f080323;

  public static final int selector_actionbar_edit = 0x7f080324;

  public static final int selector_actionbar_function = 0x7f080325;

  public static final int selector_actionbar_function_add = 0x7f080326;

  public static final int selector_actionbar_function_creator_zone = 0x7f080327;

  public static final int selector_actionbar_function_draft = 0x7f080328;

  public static final int selector_actionbar_function_import = 0x7f080329;

  public static final int selector_actionbar_function_importing_list = 0x7f08032a;

  public static final int selector_actionbar_function_nft = 0x7f08032b;

  public static final int selector_actionbar_function_receivelist = 0x7f08032c;

  public static final int selector_actionbar_function_record = 0x7f08032d;

  public static final int selector_actionbar_function_transfer_list = 0x7f08032e;

  public static final int selector_actionbar_nft = 0x7f08032f;

  public static final int selector_actionbar_notice = 0x7f080330;

  public static final int selector_actionbar_qrcode = 0x7f080331;

  public static final int selector_actionbar_question = 0x7f080332;

  public static final int selector_actionbar_reminder_full = 0x7f080333;

  public static final int selector_actionbar_search = 0x7f080334;

  public static final int selector_actionbar_setting = 0x7f080335;

  public static final int selector_actionbar_share = 0x7f080336;

  /**
   * The name is used as it stands. Entry 0x0337 (823) follows selector_actionbar_share because at
   * "actionba" the next characters are 'r' and 't', and 'r' ranks lower.
   */
  public static final int selector_actionbat_trash = 0x7f080337;

  public static final int selector_add_button = 0x7f080338;

  public static final int selector_alert_button = 0x7f080339;

  public static final int selector_arrow_left = 0x7f08033a;

  public static final int selector_arrow_small = 0x7f08033b;

  public static final int selector_arrow_small_down = 0x7f08033c;

  public static final int selector_aymay_radio_button = 0x7f08033d;

  public static final int selector_button_check = 0x7f08033e;

  public static final int selector_button_check_delete = 0x7f08033f;

  public static final int selector_button_check_single = 0x7f080340;

  public static final int selector_button_expand = 0x7f080341;

  public static final int selector_chat_add = 0x7f080342;

  public static final int selector_chat_display_reorganize = 0x7f080343;

  public static final int selector_chat_send = 0x7f080344;

  public static final int selector_check_radio = 0x7f080345;

  public static final int selector_commodity_button_2_enter = 0x7f080346;

  public static final int selector_commodity_chat = 0x7f080347;

  public static final int selector_commodity_coin = 0x7f080348;

  public static final int selector_commodity_credentials_add = 0x7f080349;

  public static final int selector_commodity_credentials_remove = 0x7f08034a;

  public static final int selector_commodity_destory = 0x7f08034b;

  public static final int selector_commodity_download = 0x7f08034c;

  public static final int selector_commodity_edit = 0x7f08034d;

  public static final int selector_commodity_edm_chat = 0x7f08034e;

  public static final int selector_commodity_edm_notice = 0x7f08034f;

  public static final int selector_commodity_exchange = 0x7f080350;

  public static final int selector_commodity_exchange_certification = 0x7f080351;

  public static final int selector_commodity_exchange_forbidden = 0x7f080352;

  public static final int selector_commodity_exchange_profile = 0x7f080353;

  public static final int selector_commodity_fast_virtual = 0x7f080354;

  public static final int selector_commodity_launch_under_line = 0x7f080355;

  public static final int selector_commodity_lock = 0x7f080356;

  public static final int selector_commodity_login_app = 0x7f080357;

  public static final int selector_commodity_nft_agreement = 0x7f080358;

  public static final int selector_commodity_nft_export = 0x7f080359;

  public static final int selector_commodity_physical = 0x7f08035a;

  public static final int selector_commodity_questionnaire = 0x7f08035b;

  public static final int selector_commodity_reorganize_disable = 0x7f08035c;

  public static final int selector_commodity_scanqrcode = 0x7f08035d;

  public static final int selector_commodity_share = 0x7f08035e;

  public static final int selector_commodity_share_profile = 0x7f08035f;

  /**
   * Entry 0x0360 (864). "top_btn" sorts after "share_profile" and before "trade", since 't','o'
   * comes before 't','r'.
   */
  public static final int selector_commodity_top_btn = 0x7f080360;

  public static final int selector_commodity_trade = 0x7f080361;

  public static final int selector_commodity_use = 0x7f080362;

  public static final int selector_commodity_use_scratchcard_qrcode = 0x7f080363;

  public static final int selector_commodity_use_scratchcard_serialnumber = 0x7f080364;

  public static final int selector_commodity_use_ticket = 0x7f080365;

  public static final int selector_commodity_website = 0x7f080366;

  public static final int selector_commoditylist_common_list = 0x7f080367;

  public static final int selector_commoditylist_edit = 0x7f080368;

  public static final int selector_commoditylist_loudly = 0x7f080369;

  public static final int selector_commoditylist_scan_change_group = 0x7f08036a;

  public static final int selector_commoditylist_scan_new_group = 0x7f08036b;

  public static final int selector_commoditylist_trash_in = 0x7f08036c;

  public static final int selector_common_scanqrcode_phone = 0x7f08036d;

  public static final int selector_create_product_qa_under_line = 0x7f08036e;

  public static final int selector_create_product_under_line = 0x7f08036f;

  public static final int selector_dialog_select_kind = 0x7f080370;

  public static final int selector_edit_product_cube = 0x7f080371;

  public static final int selector_edit_product_under_line = 0x7f080372;

  public static final int selector_expand_arrow = 0x7f080373;

  public static final int selector_favorite_btn = 0x7f080374;

  public static final int selector_favorite_for_checkbox = 0x7f080375;

  public static final int selector_icon_actionbar_put_on_shelves = 0x7f080376;

  public static final int selector_icon_actionbar_record = 0x7f080377;

  public static final int selector_icon_add_circle = 0x7f080378;

  public static final int selector_icon_go_circle = 0x7f080379;

  public static final int selector_input_edit_box = 0x7f08037a;

  public static final int selector_inputbar_button_filter = 0x7f08037b;

  public static final int selector_inputbar_filter = 0x7f08037c;

  public static final int selector_inputbar_sort = 0x7f08037d;

  public static final int selector_inventory_filter_button = 0x7f08037e;

  public static final int selector_inventory_popup_item_bg = 0x7f08037f;

  public static final int selector_language_item = 0x7f080380;

  /**
   * Entry 0x0381 (897) starts the selector_list_item_ fields, which order their kinds letter by
   * letter from "all" to "treasure" and end at 0x38b.
   */
  public static final int selector_list_item_all = 0x7f080381;

  public static final int selector_list_item_authorize = 0x7f080382;

  public static final int selector_list_item_coin = 0x7f080383;

  public static final int selector_list_item_digital_object = 0x7f080384;

  public static final int selector_list_item_id_card = 0x7f080385;

  public static final int selector_list_item_questionnaire = 0x7f080386;

  public static final int selector_list_item_scratch_card_qr_code = 0x7f080387;

  public static final int selector_list_item_scratch_card_serial_number = 0x7f080388;

  public static final int selector_list_item_self = 0x7f080389;

  public static final int selector_list_item_ticket = 0x7f08038a;

  public static final int selector_list_item_treasure = 0x7f08038b;

  public static final int selector_list_selection_arrow = 0x7f08038c;

  public static final int selector_login_button = 0x7f08038d;

  public static final int selector_nft_sub_kind_button = 0x7f08038e;

  public static final int selector_options_item = 0x7f08038f;

  public static final int selector_phone_input_edit_box = 0x7f080390;

  public static final int selector_popular_tag = 0x7f080391;

  public static final int selector_primary_button = 0x7f080392;

  public static final int selector_product_edit_popup_win_bg = 0x7f080393;

  public static final int selector_product_kind_button = 0x7f080394;

  public static final int selector_profile_list_authorize_newsfeed = 0x7f080395;

  public static final int selector_profile_list_authorize_sdk_device = 0x7f080396;

  public static final int selector_push_notification_under_line = 0x7f080397;

  public static final int selector_round_edit_name = 0x7f080398;

  public static final int selector_round_edit_nft_filter = 0x7f080399;

  public static final int selector_round_edit_phone_pin_code = 0x7f08039a;

  public static final int selector_round_edit_profile = 0x7f08039b;

  public static final int selector_round_edit_sdk_authorize = 0x7f08039c;

  public static final int selector_round_edit_simple = 0x7f08039d;

  public static final int selector_round_edit_transfer_request_v2 = 0x7f08039e;

  public static final int selector_search_view = 0x7f08039f;

  public static final int selector_secondary_button = 0x7f0803a0;

  public static final int selector_securitycode = 0x7f0803a1;

  public static final int selector_securitycode_delete = 0x7f0803a2;

  public static final int selector_select_nft_sub_kind = 0x7f0803a3;

  public static final int selector_selection_arrow_more = 0x7f0803a4;

  public static final int selector_selling_button = 0x7f0803a5;

  public static final int selector_show_card_v2_btn = 0x7f0803a6;

  public static final int selector_specify_products_popup_item_bg = 0x7f0803a7;

  public static final int selector_switch_button = 0x7f0803a8;

  /**
   * Entry 0x03a9 (937). _off and _on take 0x3a9 and 0x3aa because "of" sorts before "on" at 'f'
   * against 'n'.
   */
  public static final int selector_switch_off = 0x7f0803a9;

  public static final int selector_switch_on = 0x7f0803aa;

  public static final int selector_tab_backpack = 0x7f0803ab;

  public static final int selector_tab_favorite = 0x7f0803ac;

  public static final int selector_tab_forum = 0x7f0803ad;

  public static final int selector_tab_market = 0x7f0803ae;

  public static final int selector_tab_personal_info = 0x7f0803af;

  public static final int selector_tab_scan = 0x7f0803b0;

  public static final int selector_trade_edit_bg = 0x7f0803b1;

  public static final int selector_trade_process_button = 0x7f0803b2;

  public static final int selector_update_camera = 0x7f0803b3;

  /**
   * Entry 0x03b4 (948), the 908th field. simple_logo follows every selector_ name because "sim"
   * sorts after "sel" at 'i' against 'e'.
   */
  public static final int simple_logo = 0x7f0803b4;

  public static final int splash_inset = 0x7f0803b5;

  public static final int switch_thumb = 0x7f0803b6;

  /**
   * Entry 0x03b7 (951). The test_ pair takes 0x3b7 and 0x3b8, with "custom" ahead of "level" by
   * 'c' against 'l'.
   */
  public static final int test_custom_background = 0x7f0803b7;

  public static final int test_level_drawable = 0x7f0803b8;

  public static final int tooltip_frame_dark = 0x7f0803b9;

  public static final int tooltip_frame_light = 0x7f0803ba;

  /**
   * The last field: entry 0x03bb is 955, or 2131231675 as a decimal int. The 915 fields cover
   * entries 41 through 955 with no gaps, since 955 − 41 + 1 = 915.
   */
  public static final int transaction_nft_info_section_divider = 0x7f0803bb;

  /**
   * The only constructor is private and empty, so no code outside this class can create an
   * instance. Callers read the fields through the class name alone.
   */
  private R$drawable() {}
}
