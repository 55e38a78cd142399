package com.pelnomex.QPP;

/**
 * Holds one int resource ID per dimension resource; each value is an ID to pass to
 * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset, never a size in
 * itself. Every field is static final with a constant initializer, so Java inlines the number into
 * any class that reads it at compile time. Callers built against one set of values keep those
 * numbers until they are recompiled, even if this class changes. The IDs are not stable across
 * resource changes, so they must not be persisted, sent elsewhere or compared with values saved by
 * an earlier build.
 */
public final class R$dimen {
    /**
     * Values run from 0x7f070000 with no gaps, one step per field in the order the names sort. The
     * top byte 0x7f is the application package ID and the next byte is the dimension type ID, both
     * by the Android resource ID layout. The low 16 bits are the entry index. Adding or removing a
     * name shifts the number of every name that sorts after it.
     */
    public static final int Preview_create_product_btn_margin = 0x7f070000;
    public static final int Preview_create_product_button_padding_bottom = 0x7f070001;
    public static final int Preview_create_product_button_padding_horizontal = 0x7f070002;
    public static final int Preview_create_product_button_padding_top = 0x7f070003;
    public static final int Preview_create_product_fee_question_btn_min_height = 0x7f070004;
    public static final int Preview_create_product_fee_question_drawable_padding = 0x7f070005;
    public static final int Preview_create_product_fee_question_margin_bottom = 0x7f070006;
    public static final int Preview_create_product_fee_question_memo_margin = 0x7f070007;
    public static final int Preview_create_product_final_dialog_second_content_margin_top = 0x7f070008;
    public static final int Preview_create_product_head_size = 0x7f070009;
    public static final int Preview_create_product_option_name_margin = 0x7f07000a;
    public static final int Preview_create_product_qa_margin_bottom = 0x7f07000b;
    public static final int Preview_create_product_qa_num_margin_end = 0x7f07000c;
    public static final int Preview_create_product_qa_num_width = 0x7f07000d;
    public static final int Preview_create_product_qa_padding_horizontal = 0x7f07000e;
    public static final int Preview_create_product_qa_padding_vertical = 0x7f07000f;
    public static final int Preview_create_product_title_min_height = 0x7f070010;
    public static final int Preview_create_product_title_padding = 0x7f070011;
    public static final int Preview_create_product_title_padding_vertical = 0x7f070012;
    /**
     * The _12sp suffix is only part of the name; this field holds 0x7f070013, and the 12 is not a
     * value the code can read. The real size and unit come from the resource this ID points to. A
     * size in sp resolves to pixels scaled by the user's font setting, so the same ID can give
     * different pixel counts on different devices.
     */
    public static final int Preview_create_product_txt_12sp = 0x7f070013;
    public static final int Preview_create_product_txt_14sp = 0x7f070014;
    public static final int Preview_create_product_txt_16sp = 0x7f070015;
    public static final int Preview_create_product_txt_20sp = 0x7f070016;
    public static final int Preview_create_product_use_free_times_check_box_padding = 0x7f070017;
    public static final int Preview_create_product_use_free_times_margin_horizontal = 0x7f070018;
    public static final int Preview_create_product_use_free_times_margin_vertical = 0x7f070019;
    public static final int Preview_create_product_use_free_times_padding_horizontal = 0x7f07001a;
    public static final int Preview_create_product_use_free_times_padding_vertical = 0x7f07001b;
    /**
     * The abc_ entries begin at index 0x1c, which is 28, because exactly 28 Preview_ names sit
     * before them at indexes 0 through 0x1b. Names sort by character code, so an uppercase first
     * letter such as P (0x50) comes before any lowercase one such as a (0x61). A name that sorts
     * before abc_ pushes every value from here on up by one.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f07001c;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f07001d;
    public static final int abc_action_bar_default_height_material = 0x7f07001e;
    public static final int abc_action_bar_default_padding_end_material = 0x7f07001f;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070020;
    public static final int abc_action_bar_elevation_material = 0x7f070021;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070022;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070023;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070024;
    public static final int abc_action_bar_stacked_max_height = 0x7f070025;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070026;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070027;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070028;
    public static final int abc_action_button_min_height_material = 0x7f070029;
    public static final int abc_action_button_min_width_material = 0x7f07002a;
    public static final int abc_action_button_min_width_overflow_material = 0x7f07002b;
    public static final int abc_alert_dialog_button_bar_height = 0x7f07002c;
    public static final int abc_alert_dialog_button_dimen = 0x7f07002d;
    public static final int abc_button_inset_horizontal_material = 0x7f07002e;
    public static final int abc_button_inset_vertical_material = 0x7f07002f;
    public static final int abc_button_padding_horizontal_material = 0x7f070030;
    public static final int abc_button_padding_vertical_material = 0x7f070031;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070032;
    public static final int abc_config_prefDialogWidth = 0x7f070033;
    public static final int abc_control_corner_material = 0x7f070034;
    public static final int abc_control_inset_material = 0x7f070035;
    public static final int abc_control_padding_material = 0x7f070036;
    public static final int abc_dialog_corner_radius_material = 0x7f070037;
    public static final int abc_dialog_fixed_height_major = 0x7f070038;
    public static final int abc_dialog_fixed_height_minor = 0x7f070039;
    public static final int abc_dialog_fixed_width_major = 0x7f07003a;
    public static final int abc_dialog_fixed_width_minor = 0x7f07003b;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07003c;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f07003d;
    public static final int abc_dialog_min_width_major = 0x7f07003e;
    public static final int abc_dialog_min_width_minor = 0x7f07003f;
    public static final int abc_dialog_padding_material = 0x7f070040;
    public static final int abc_dialog_padding_top_material = 0x7f070041;
    public static final int abc_dialog_title_divider_material = 0x7f070042;
    /**
     * Two abc_ entries here are named for an alpha, not a distance. Their ID is still an int like
     * the others, and reading them with getDimensionPixelSize would round the value to whole
     * pixels. How they are meant to be read is decided by their resource, not by this field.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070043;
    public static final int abc_disabled_alpha_material_light = 0x7f070044;
    public static final int abc_dropdownitem_icon_width = 0x7f070045;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070046;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070047;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070048;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070049;
    public static final int abc_edit_text_inset_top_material = 0x7f07004a;
    public static final int abc_floating_window_z = 0x7f07004b;
    public static final int abc_list_item_height_large_material = 0x7f07004c;
    public static final int abc_list_item_height_material = 0x7f07004d;
    public static final int abc_list_item_height_small_material = 0x7f07004e;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07004f;
    public static final int abc_panel_menu_list_width = 0x7f070050;
    public static final int abc_progress_bar_height_material = 0x7f070051;
    public static final int abc_search_view_preferred_height = 0x7f070052;
    public static final int abc_search_view_preferred_width = 0x7f070053;
    public static final int abc_seekbar_track_background_height_material = 0x7f070054;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070055;
    public static final int abc_select_dialog_padding_start_material = 0x7f070056;
    public static final int abc_star_big = 0x7f070057;
    public static final int abc_star_medium = 0x7f070058;
    public static final int abc_star_small = 0x7f070059;
    public static final int abc_switch_padding = 0x7f07005a;
    public static final int abc_text_size_body_1_material = 0x7f07005b;
    public static final int abc_text_size_body_2_material = 0x7f07005c;
    public static final int abc_text_size_button_material = 0x7f07005d;
    public static final int abc_text_size_caption_material = 0x7f07005e;
    public static final int abc_text_size_display_1_material = 0x7f07005f;
    public static final int abc_text_size_display_2_material = 0x7f070060;
    public static final int abc_text_size_display_3_material = 0x7f070061;
    public static final int abc_text_size_display_4_material = 0x7f070062;
    public static final int abc_text_size_headline_material = 0x7f070063;
    public static final int abc_text_size_large_material = 0x7f070064;
    public static final int abc_text_size_medium_material = 0x7f070065;
    public static final int abc_text_size_menu_header_material = 0x7f070066;
    public static final int abc_text_size_menu_material = 0x7f070067;
    public static final int abc_text_size_small_material = 0x7f070068;
    public static final int abc_text_size_subhead_material = 0x7f070069;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07006a;
    public static final int abc_text_size_title_material = 0x7f07006b;
    public static final int abc_text_size_title_material_toolbar = 0x7f07006c;
    /**
     * Here about_ sorts after every abc_ name because at the third character c (0x63) is below o
     * (0x6f). The block starts at 0x6d, which is 109, one past
     * abc_text_size_title_material_toolbar at 0x6c.
     */
    public static final int about_chat_room_msg_list_item_avatar_margin_start = 0x7f07006d;
    public static final int about_chat_room_msg_list_item_avatar_margin_vertical = 0x7f07006e;
    public static final int about_chat_room_msg_list_item_avatar_size = 0x7f07006f;
    public static final int about_chat_room_msg_list_item_date_margin_end = 0x7f070070;
    public static final int about_chat_room_msg_list_item_date_margin_top = 0x7f070071;
    public static final int about_chat_room_msg_list_item_layout_first_margin_top = 0x7f070072;
    /**
     * This name and the one below differ in spelling, and each is a separate ID (0x73 and 0x74).
     * Both must be used exactly as written, because a corrected spelling is a different field or a
     * compile error.
     */
    public static final int about_chat_room_msg_list_item_massage_margin_top = 0x7f070073;
    public static final int about_chat_room_msg_list_item_message_margin_end = 0x7f070074;
    public static final int about_chat_room_msg_list_item_name_drawable_padding = 0x7f070075;
    public static final int about_chat_room_msg_list_item_name_margin_end = 0x7f070076;
    public static final int about_chat_room_msg_list_item_name_margin_start = 0x7f070077;
    public static final int about_chat_room_msg_list_item_name_margin_top = 0x7f070078;
    public static final int about_chat_room_msg_list_item_official_icon_margin_end = 0x7f070079;
    public static final int about_chat_room_msg_list_item_official_icon_size = 0x7f07007a;
    public static final int about_chat_room_msg_list_txt_12sp = 0x7f07007b;
    public static final int about_chat_room_msg_list_txt_16sp = 0x7f07007c;
    /**
     * The accept_ block follows about_ because at the second character c (0x63) sorts below b
     * (0x62) only when the first differs. Here both start with a, and c comes after b, so accept_
     * lands later. It starts at 0x7d, which is 125, right after about_chat_room_msg_list_txt_16sp
     * at 0x7c.
     */
    public static final int accept_book_list_hold_tip_padding_horizontal = 0x7f07007d;
    public static final int accept_book_list_hold_tip_padding_vertical = 0x7f07007e;
    public static final int accept_book_list_item_margin_horizontal = 0x7f07007f;
    public static final int accept_book_list_item_margin_vertical = 0x7f070080;
    public static final int accept_book_list_item_pic_margin_bottom = 0x7f070081;
    public static final int accept_book_list_item_pic_margin_start = 0x7f070082;
    public static final int accept_book_list_item_pic_margin_top = 0x7f070083;
    public static final int accept_book_list_item_pic_size = 0x7f070084;
    public static final int accept_book_list_item_product_margin_end = 0x7f070085;
    public static final int accept_book_list_item_product_margin_start = 0x7f070086;
    public static final int accept_book_list_item_product_name_margin_end = 0x7f070087;
    public static final int accept_book_list_item_status_bg_margin_end = 0x7f070088;
    public static final int accept_book_list_item_status_bg_margin_start = 0x7f070089;
    public static final int accept_book_list_item_status_bg_margin_vertical = 0x7f07008a;
    public static final int accept_book_list_item_status_drawable_padding = 0x7f07008b;
    public static final int accept_book_list_item_status_height = 0x7f07008c;
    public static final int accept_book_list_item_status_margin_bottom = 0x7f07008d;
    public static final int accept_book_list_item_status_margin_end = 0x7f07008e;
    public static final int accept_book_list_item_status_margin_top = 0x7f07008f;
    public static final int accept_book_list_item_status_padding_end = 0x7f070090;
    public static final int accept_book_list_item_status_padding_start = 0x7f070091;
    public static final int accept_book_list_item_target_margin_end = 0x7f070092;
    public static final int accept_book_list_item_target_margin_start = 0x7f070093;
    public static final int accept_book_list_item_target_margin_top = 0x7f070094;
    public static final int accept_book_list_item_target_title_padding_end = 0x7f070095;
    public static final int accept_book_list_item_target_title_padding_start = 0x7f070096;
    public static final int accept_book_list_search_bar_bg_padding_bottom = 0x7f070097;
    public static final int accept_book_list_search_bar_bg_padding_horizontal = 0x7f070098;
    public static final int accept_book_list_search_bar_bg_padding_top = 0x7f070099;
    public static final int accept_book_list_search_bar_clean_icon_margin_end = 0x7f07009a;
    public static final int accept_book_list_search_bar_clean_icon_margin_start = 0x7f07009b;
    public static final int accept_book_list_search_bar_clean_icon_padding = 0x7f07009c;
    public static final int accept_book_list_search_bar_clean_icon_size = 0x7f07009d;
    public static final int accept_book_list_search_bar_input_drawable_padding = 0x7f07009e;
    public static final int accept_book_list_search_bar_input_min_height = 0x7f07009f;
    public static final int accept_book_list_search_bar_input_padding_end = 0x7f0700a0;
    public static final int accept_book_list_search_bar_input_padding_start = 0x7f0700a1;
    public static final int accept_book_list_txt_12sp = 0x7f0700a2;
    public static final int accept_book_list_txt_13sp = 0x7f0700a3;
    public static final int accept_book_list_txt_14sp = 0x7f0700a4;
    public static final int accept_book_list_txt_16sp = 0x7f0700a5;
    /**
     * action_bar_size comes before every actionbar_ name because _ (0x5f) sorts below b (0x62) at
     * the seventh character. It has index 0xa6, which is 166. The first actionbar_ entry takes
     * 0xa7.
     */
    public static final int action_bar_size = 0x7f0700a6;
    public static final int actionbar_transaction_book_cancel_search_margin_end = 0x7f0700a7;
    public static final int actionbar_transaction_book_close_search_margin_end = 0x7f0700a8;
    public static final int actionbar_transaction_book_margin_end = 0x7f0700a9;
    public static final int actionbar_transaction_book_margin_start = 0x7f0700aa;
    public static final int actionbar_transaction_book_search_icon_margin_start = 0x7f0700ab;
    public static final int actionbar_transaction_book_search_margin_end = 0x7f0700ac;
    public static final int actionbar_transaction_book_search_margin_start = 0x7f0700ad;
    public static final int actionbar_transaction_book_search_margin_vertical = 0x7f0700ae;
    public static final int actionbar_transaction_book_search_padding_end = 0x7f0700af;
    public static final int actionbar_transaction_book_search_padding_start = 0x7f0700b0;
    public static final int actionbar_transaction_book_title_arrow_margin_start = 0x7f0700b1;
    public static final int actionbar_transaction_book_title_drawable_padding = 0x7f0700b2;
    public static final int actionbar_transaction_book_txt_16sp = 0x7f0700b3;
    /**
     * The activity_transaction_book_ entries come before activity_transaction_info_ because b
     * sorts below i. They fill 0xb4 through 0xbd, ten IDs in all, and info_detail continues at
     * 0xbe.
     */
    public static final int activity_transaction_book_img_empty_margin_top = 0x7f0700b4;
    public static final int activity_transaction_book_img_go_top_margin_bottom = 0x7f0700b5;
    public static final int activity_transaction_book_img_go_top_margin_end = 0x7f0700b6;
    public static final int activity_transaction_book_notify_new_record_padding_vertical = 0x7f0700b7;
    public static final int activity_transaction_book_text_empty_margin_top = 0x7f0700b8;
    public static final int activity_transaction_book_total_count_textview_margin_start = 0x7f0700b9;
    public static final int activity_transaction_book_total_count_tips_margin_end = 0x7f0700ba;
    public static final int activity_transaction_book_total_count_tips_margin_vertical = 0x7f0700bb;
    public static final int activity_transaction_book_txt_14sp = 0x7f0700bc;
    public static final int activity_transaction_book_txt_16sp = 0x7f0700bd;
    public static final int activity_transaction_info_detail_container_margin_bottom = 0x7f0700be;
    /**
     * The horizon spelling in this and nearby names is how the fields are actually called. Use the
     * names exactly as written, and keep them apart from the _horizontal names in other blocks.
     */
    public static final int activity_transaction_info_detail_container_margin_horizon = 0x7f0700bf;
    public static final int activity_transaction_info_detail_container_margin_top = 0x7f0700c0;
    public static final int activity_transaction_info_detail_container_radius = 0x7f0700c1;
    public static final int activity_transaction_info_detail_divider_size = 0x7f0700c2;
    public static final int activity_transaction_info_detail_exchange_amount_margin_bottom = 0x7f0700c3;
    public static final int activity_transaction_info_detail_exchange_category_margin_top = 0x7f0700c4;
    public static final int activity_transaction_info_detail_exchange_container_margin_top = 0x7f0700c5;
    public static final int activity_transaction_info_detail_exchange_title_margin_vertical = 0x7f0700c6;
    public static final int activity_transaction_info_detail_exchange_title_min_height = 0x7f0700c7;
    public static final int activity_transaction_info_detail_icon_border_padding = 0x7f0700c8;
    public static final int activity_transaction_info_detail_icon_border_width = 0x7f0700c9;
    public static final int activity_transaction_info_detail_identity_icon_margin_horizon = 0x7f0700ca;
    public static final int activity_transaction_info_detail_identity_icon_margin_vertical = 0x7f0700cb;
    public static final int activity_transaction_info_detail_item_icon_margin_vertical = 0x7f0700cc;
    public static final int activity_transaction_info_detail_item_padding_horizon = 0x7f0700cd;
    public static final int activity_transaction_info_detail_list_item_btn_margin_bottom = 0x7f0700ce;
    public static final int activity_transaction_info_detail_list_item_btn_margin_start = 0x7f0700cf;
    public static final int activity_transaction_info_detail_list_item_btn_margin_top = 0x7f0700d0;
    public static final int activity_transaction_info_detail_list_item_padding_top = 0x7f0700d1;
    public static final int activity_transaction_info_detail_list_item_voucher_title_margin_start = 0x7f0700d2;
    public static final int activity_transaction_info_detail_nft_icon_margin_vertical = 0x7f0700d3;
    public static final int activity_transaction_info_detail_txt_14sp = 0x7f0700d4;
    public static final int activity_transaction_info_detail_txt_24sp = 0x7f0700d5;
    public static final int activity_transaction_info_text_category_icon_padding = 0x7f0700d6;
    public static final int activity_transaction_info_text_category_margin_top = 0x7f0700d7;
    public static final int activity_transaction_info_text_date_padding_vertical = 0x7f0700d8;
    public static final int activity_transaction_info_text_detail_title_padding_vertical = 0x7f0700d9;
    public static final int activity_transaction_info_trans_kind_remark_margin_top = 0x7f0700da;
    public static final int activity_transaction_info_txt_12sp = 0x7f0700db;
    public static final int activity_transaction_info_txt_14sp = 0x7f0700dc;
    public static final int activity_transaction_info_txt_16sp = 0x7f0700dd;
    /**
     * In name order, _5sp sorts after _16sp because the names are compared character by character
     * and 5 is greater than 1. The IDs follow that text order, not the number in the name.
     */
    public static final int activity_transaction_info_txt_5sp = 0x7f0700de;
    /**
     * Width and height for this item are two separate IDs, 0xdf for _h and 0xe0 for _w. They sit
     * in this order because h sorts below w. Swapping the two fields in a call compiles without
     * error and silently swaps the sizes.
     */
    public static final int ad_default_img_size_h = 0x7f0700df;
    public static final int ad_default_img_size_w = 0x7f0700e0;
    /**
     * The app_link_ names are grouped by their next word: confirm_transfer starts at 0xe1, process
     * at 0x10a and select_transfer_voucher at 0x10d. Their landscape_ entries are separate IDs
     * from the portrait ones, and a caller must pick the one that matches the current orientation.
     */
    public static final int app_link_confirm_transfer_btn_layout_margin_bottom = 0x7f0700e1;
    public static final int app_link_confirm_transfer_btn_layout_margin_top = 0x7f0700e2;
    public static final int app_link_confirm_transfer_btn_margin_end = 0x7f0700e3;
    public static final int app_link_confirm_transfer_btn_min_height = 0x7f0700e4;
    public static final int app_link_confirm_transfer_landscape_btn_layout_margin_bottom = 0x7f0700e5;
    public static final int app_link_confirm_transfer_landscape_btn_layout_margin_top = 0x7f0700e6;
    public static final int app_link_confirm_transfer_landscape_btn_min_height = 0x7f0700e7;
    public static final int app_link_confirm_transfer_landscape_btn_min_width = 0x7f0700e8;
    public static final int app_link_confirm_transfer_landscape_btn_padding_horizontal = 0x7f0700e9;
    public static final int app_link_confirm_transfer_landscape_content_margin_top = 0x7f0700ea;
    public static final int app_link_confirm_transfer_landscape_item_margin_horizontal = 0x7f0700eb;
    public static final int app_link_confirm_transfer_landscape_list_margin_start = 0x7f0700ec;
    public static final int app_link_confirm_transfer_landscape_product_item_margin_end = 0x7f0700ed;
    public static final int app_link_confirm_transfer_landscape_product_pic_margin = 0x7f0700ee;
    public static final int app_link_confirm_transfer_landscape_title_margin_top = 0x7f0700ef;
    public static final int app_link_confirm_transfer_list_height = 0x7f0700f0;
    public static final int app_link_confirm_transfer_list_margin_bottom = 0x7f0700f1;
    public static final int app_link_confirm_transfer_list_margin_top = 0x7f0700f2;
    public static final int app_link_confirm_transfer_list_mask_height = 0x7f0700f3;
    public static final int app_link_confirm_transfer_margin_horizontal = 0x7f0700f4;
    public static final int app_link_confirm_transfer_product_bg_margin_top = 0x7f0700f5;
    public static final int app_link_confirm_transfer_product_count_padding_bottom = 0x7f0700f6;
    public static final int app_link_confirm_transfer_product_item_margin_start = 0x7f0700f7;
    public static final int app_link_confirm_transfer_product_item_margin_top = 0x7f0700f8;
    public static final int app_link_confirm_transfer_product_kind_drawable_padding = 0x7f0700f9;
    public static final int app_link_confirm_transfer_product_pic_margin_start = 0x7f0700fa;
    public static final int app_link_confirm_transfer_product_pic_margin_top = 0x7f0700fb;
    public static final int app_link_confirm_transfer_product_pic_size = 0x7f0700fc;
    public static final int app_link_confirm_transfer_title_margin_top = 0x7f0700fd;
    public static final int app_link_confirm_transfer_txt_size_12sp = 0x7f0700fe;
    public static final int app_link_confirm_transfer_txt_size_14sp = 0x7f0700ff;
    public static final int app_link_confirm_transfer_txt_size_16sp = 0x7f070100;
    public static final int app_link_confirm_transfer_txt_size_20sp = 0x7f070101;
    public static final int app_link_confirm_transfer_voucher_divider_height = 0x7f070102;
    public static final int app_link_confirm_transfer_voucher_divider_margin_end = 0x7f070103;
    public static final int app_link_confirm_transfer_voucher_number_corner_radius = 0x7f070104;
    public static final int app_link_confirm_transfer_voucher_number_height = 0x7f070105;
    public static final int app_link_confirm_transfer_voucher_number_margin_start = 0x7f070106;
    public static final int app_link_confirm_transfer_voucher_number_margin_top = 0x7f070107;
    public static final int app_link_confirm_transfer_voucher_number_width = 0x7f070108;
    public static final int app_link_confirm_transfer_voucher_title_padding_vertical = 0x7f070109;
    public static final int app_link_process_indicator_size = 0x7f07010a;
    public static final int app_link_process_title_margin_top = 0x7f07010b;
    public static final int app_link_process_txt_size_16sp = 0x7f07010c;
    public static final int app_link_select_transfer_voucher_btn_layout_margin_bottom = 0x7f07010d;
    public static final int app_link_select_transfer_voucher_btn_layout_margin_horizontal = 0x7f07010e;
    public static final int app_link_select_transfer_voucher_btn_margin_end = 0x7f07010f;
    public static final int app_link_select_transfer_voucher_btn_min_height = 0x7f070110;
    public static final int app_link_select_transfer_voucher_btn_padding_horizontal = 0x7f070111;
    public static final int app_link_select_transfer_voucher_card_view_margin_bottom = 0x7f070112;
    public static final int app_link_select_transfer_voucher_card_view_margin_horizontal = 0x7f070113;
    public static final int app_link_select_transfer_voucher_card_view_margin_top = 0x7f070114;
    public static final int app_link_select_transfer_voucher_card_view_radius = 0x7f070115;
    public static final int app_link_select_transfer_voucher_item_divider_height = 0x7f070116;
    public static final int app_link_select_transfer_voucher_item_divider_margin_end = 0x7f070117;
    public static final int app_link_select_transfer_voucher_item_icon_check_margin_end = 0x7f070118;
    public static final int app_link_select_transfer_voucher_item_icon_check_size = 0x7f070119;
    public static final int app_link_select_transfer_voucher_item_icon_expand_size = 0x7f07011a;
    public static final int app_link_select_transfer_voucher_item_icon_margin_horizontal = 0x7f07011b;
    public static final int app_link_select_transfer_voucher_item_number_height = 0x7f07011c;
    public static final int app_link_select_transfer_voucher_item_number_margin_start = 0x7f07011d;
    public static final int app_link_select_transfer_voucher_item_number_margin_top = 0x7f07011e;
    public static final int app_link_select_transfer_voucher_item_number_radius = 0x7f07011f;
    public static final int app_link_select_transfer_voucher_item_number_width = 0x7f070120;
    public static final int app_link_select_transfer_voucher_item_title_fun_one_margin_start = 0x7f070121;
    public static final int app_link_select_transfer_voucher_item_title_margin_start = 0x7f070122;
    public static final int app_link_select_transfer_voucher_item_title_padding_vertical = 0x7f070123;
    public static final int app_link_select_transfer_voucher_landscape_btn_layout_margin_bottom = 0x7f070124;
    public static final int app_link_select_transfer_voucher_landscape_btn_margin_end = 0x7f070125;
    public static final int app_link_select_transfer_voucher_landscape_btn_min_height = 0x7f070126;
    public static final int app_link_select_transfer_voucher_landscape_btn_min_width = 0x7f070127;
    /**
     * This is the highest index, 0x128, which is 296. With 297 fields in index order 0 through 296
     * and no gaps, every entry is a single step above the one before it.
     */
    public static final int app_link_select_transfer_voucher_landscape_card_view_margin_bottom = 0x7f070128;
}
