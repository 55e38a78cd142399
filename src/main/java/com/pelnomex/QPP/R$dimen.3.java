package com.pelnomex.QPP;

/**
 * Dimension resource ID constants for the crop, cross-border, custom keyboard, custom special
 * card, delete account, deletion scheduled, design, device list and dialog screens.
 */
public final class R$dimen {
	/**
	 * Each value packs three fields as 0xPPTTEEEE: package 0x7f, type 0x07 for every dimension
	 * here, and a 16-bit entry index. For this first entry, 0x7f070396 gives entry 0x0396, which
	 * is 3*256 + 9*16 + 6 = 918. The int is only a lookup key into the resource table, not a size
	 * in pixels. The actual dimension comes from Resources at runtime, for example
	 * getDimensionPixelSize, and can differ by device configuration.
	 */
	public static final int crop_photo_button_padding_vertical=0x7f070396;
	/**
	 * Entry indices rise by exactly one per constant and follow the alphabetical order of the
	 * names. This entry is 0x0397 = 919, one past the line above. Adding, renaming or removing a
	 * dimension that sorts earlier therefore shifts every later value when resources are packaged
	 * again. For that reason these ints should never be stored in preferences, files or server
	 * data that must outlive a build.
	 */
	public static final int crop_photo_txt_16sp=0x7f070397;
	/**
	 * These fields are static final int compile-time constants, so Java copies the literal into
	 * every class that reads them. A class compiled against an older copy keeps the old number
	 * until it is recompiled as well. A hand edit here that disagrees with the packaged resource
	 * table makes lookups return a different dimension, or throw Resources.NotFoundException when
	 * no entry matches.
	 */
	public static final int cross_border_fue_cost_base_margin_horizon=0x7f070398;
	public static final int cross_border_fue_cost_btn_copy_margin_bottom=0x7f070399;
	public static final int cross_border_fue_cost_btn_copy_margin_horizon=0x7f07039a;
	public static final int cross_border_fue_cost_btn_copy_margin_top=0x7f07039b;
	public static final int cross_border_fue_cost_btn_copy_padding_vertical=0x7f07039c;
	public static final int cross_border_fue_cost_content_container_margin_top=0x7f07039d;
	public static final int cross_border_fue_cost_qr_code_margin_horizon=0x7f07039e;
	public static final int cross_border_fue_cost_qr_code_margin_top=0x7f07039f;
	public static final int cross_border_fue_cost_text_address_margin_top=0x7f0703a0;
	public static final int cross_border_fue_cost_text_current_drawable_padding=0x7f0703a1;
	public static final int cross_border_fue_cost_text_current_padding_start=0x7f0703a2;
	public static final int cross_border_fue_cost_text_current_padding_vertical=0x7f0703a3;
	public static final int cross_border_fue_cost_text_tips_margin_bottom=0x7f0703a4;
	public static final int cross_border_fue_cost_txt_14sp=0x7f0703a5;
	public static final int cross_border_fue_cost_txt_16sp=0x7f0703a6;
	/**
	 * The custom_keyboard block continues the same sequence with no gap: crop and cross_border end
	 * at 0x03a6, and this entry is 0x03a7 = 935.
	 */
	public static final int custom_keyboard_key_size=0x7f0703a7;
	public static final int custom_keyboard_min_height=0x7f0703a8;
	public static final int custom_keyboard_txt_24sp=0x7f0703a9;
	/**
	 * The _h and _w pairs in this block are separate entries with adjacent IDs, 0x03aa and 0x03ab.
	 * Swapping the two names would silently swap height and width wherever they are read.
	 */
	public static final int custom_special_card_button_option_size_h=0x7f0703aa;
	public static final int custom_special_card_button_option_size_w=0x7f0703ab;
	public static final int custom_special_card_favorite_margin_end=0x7f0703ac;
	public static final int custom_special_card_favorite_margin_top=0x7f0703ad;
	public static final int custom_special_card_favorite_size=0x7f0703ae;
	public static final int custom_special_card_id_margin_start=0x7f0703af;
	public static final int custom_special_card_id_margin_top=0x7f0703b0;
	public static final int custom_special_card_imageGroup_margin_bottom=0x7f0703b1;
	public static final int custom_special_card_img_margin_start=0x7f0703b2;
	public static final int custom_special_card_img_size_h=0x7f0703b3;
	public static final int custom_special_card_img_size_w=0x7f0703b4;
	public static final int custom_special_card_info_arrow_size=0x7f0703b5;
	public static final int custom_special_card_info_drawable_padding=0x7f0703b6;
	public static final int custom_special_card_info_margin_bottom=0x7f0703b7;
	public static final int custom_special_card_item_error_icon_size=0x7f0703b8;
	public static final int custom_special_card_item_error_margin=0x7f0703b9;
	public static final int custom_special_card_item_qr_code_margin_bottom=0x7f0703ba;
	public static final int custom_special_card_item_qr_code_margin_horizontal=0x7f0703bb;
	public static final int custom_special_card_item_qr_code_min_height=0x7f0703bc;
	public static final int custom_special_card_item_qr_code_size=0x7f0703bd;
	public static final int custom_special_card_item_resend_qr_code_drawable_padding=0x7f0703be;
	public static final int custom_special_card_magic_indicator_margin_bottom=0x7f0703bf;
	public static final int custom_special_card_magic_indicator_margin_top=0x7f0703c0;
	public static final int custom_special_card_peek_height=0x7f0703c1;
	public static final int custom_special_card_photo_title_margin_bottom=0x7f0703c2;
	public static final int custom_special_card_photo_title_padding_horizontal=0x7f0703c3;
	public static final int custom_special_card_photo_title_padding_vertical=0x7f0703c4;
	public static final int custom_special_card_product_name_margin_start=0x7f0703c5;
	public static final int custom_special_card_product_name_margin_top=0x7f0703c6;
	public static final int custom_special_card_red_dot_margin=0x7f0703c7;
	public static final int custom_special_card_red_dot_size=0x7f0703c8;
	public static final int custom_special_card_red_dot_stroke_width=0x7f0703c9;
	public static final int custom_special_card_top_bg_height=0x7f0703ca;
	public static final int custom_special_card_txt_12sp=0x7f0703cb;
	public static final int custom_special_card_txt_13sp=0x7f0703cc;
	public static final int custom_special_card_txt_14sp=0x7f0703cd;
	public static final int custom_special_card_txt_16sp=0x7f0703ce;
	public static final int custom_special_card_txt_9sp=0x7f0703cf;
	/**
	 * The v2 entries are independent resources with their own IDs, not overrides of the entries
	 * without v2. Changing custom_special_card_txt_14sp (0x03cd) has no effect on
	 * custom_special_card_v2_txt_14sp (0x03e2).
	 */
	public static final int custom_special_card_v2_btn_margin_horizontal=0x7f0703d0;
	public static final int custom_special_card_v2_btn_margin_vertical=0x7f0703d1;
	public static final int custom_special_card_v2_btn_min_height=0x7f0703d2;
	public static final int custom_special_card_v2_card_group_margin_horizontal=0x7f0703d3;
	public static final int custom_special_card_v2_card_group_margin_top=0x7f0703d4;
	public static final int custom_special_card_v2_card_margin=0x7f0703d5;
	public static final int custom_special_card_v2_favorite_margin_end=0x7f0703d6;
	public static final int custom_special_card_v2_favorite_margin_top=0x7f0703d7;
	public static final int custom_special_card_v2_favorite_size=0x7f0703d8;
	public static final int custom_special_card_v2_id_margin_start=0x7f0703d9;
	public static final int custom_special_card_v2_id_margin_top=0x7f0703da;
	public static final int custom_special_card_v2_info_margin_top=0x7f0703db;
	public static final int custom_special_card_v2_item_margin_bottom=0x7f0703dc;
	public static final int custom_special_card_v2_memo_margin_top=0x7f0703dd;
	public static final int custom_special_card_v2_memo_padding=0x7f0703de;
	public static final int custom_special_card_v2_show_card_margin_horizontal=0x7f0703df;
	public static final int custom_special_card_v2_txt_12sp=0x7f0703e0;
	public static final int custom_special_card_v2_txt_13sp=0x7f0703e1;
	public static final int custom_special_card_v2_txt_14sp=0x7f0703e2;
	public static final int custom_special_card_v2_txt_16sp=0x7f0703e3;
	public static final int custom_special_card_v2_txt_9sp=0x7f0703e4;
	/**
	 * This name sorts between "custom_" and "delete_", so it takes entry 0x03e5 = 997 in the
	 * middle of the list. Its position comes from the sort order, not from any grouping of
	 * purpose.
	 */
	public static final int default_dimension=0x7f0703e5;
	public static final int delete_account_avatar_margin_end=0x7f0703e6;
	public static final int delete_account_avatar_padding_vertical=0x7f0703e7;
	public static final int delete_account_avatar_size=0x7f0703e8;
	public static final int delete_account_btn_delete_margin_bottom=0x7f0703e9;
	public static final int delete_account_btn_delete_margin_top=0x7f0703ea;
	public static final int delete_account_btn_delete_min_height=0x7f0703eb;
	public static final int delete_account_check_box_padding_start=0x7f0703ec;
	public static final int delete_account_content_margin_top=0x7f0703ed;
	public static final int delete_account_hint_margin_top=0x7f0703ee;
	public static final int delete_account_hint_padding_horizontal=0x7f0703ef;
	public static final int delete_account_icon_official_margin_end=0x7f0703f0;
	public static final int delete_account_icon_official_size=0x7f0703f1;
	/**
	 * Landscape variants here are distinct names with their own IDs, not configuration qualifiers
	 * on the portrait entry. Code must pick the landscape constant explicitly to get that size.
	 */
	public static final int delete_account_landscape_avatar_padding_vertical=0x7f0703f2;
	public static final int delete_account_landscape_btn_delete_margin_bottom=0x7f0703f3;
	public static final int delete_account_landscape_padding_horizontal=0x7f0703f4;
	public static final int delete_account_margin_start=0x7f0703f5;
	public static final int delete_account_padding_horizontal=0x7f0703f6;
	public static final int delete_account_scrollbar_size=0x7f0703f7;
	public static final int delete_account_txt_size_14sp=0x7f0703f8;
	public static final int delete_account_txt_size_16sp=0x7f0703f9;
	public static final int deletion_scheduled_btn_min_height=0x7f0703fa;
	public static final int deletion_scheduled_btn_padding=0x7f0703fb;
	public static final int deletion_scheduled_cancel_btn_margin_top=0x7f0703fc;
	public static final int deletion_scheduled_content_margin_top=0x7f0703fd;
	public static final int deletion_scheduled_exit_btn_margin_bottom=0x7f0703fe;
	public static final int deletion_scheduled_exit_btn_margin_top=0x7f0703ff;
	public static final int deletion_scheduled_icon_height=0x7f070400;
	public static final int deletion_scheduled_icon_margin_top=0x7f070401;
	public static final int deletion_scheduled_icon_width=0x7f070402;
	public static final int deletion_scheduled_id_margin_top=0x7f070403;
	public static final int deletion_scheduled_landscape_btn_padding=0x7f070404;
	public static final int deletion_scheduled_landscape_content_margin_start=0x7f070405;
	public static final int deletion_scheduled_landscape_exit_btn_margin=0x7f070406;
	public static final int deletion_scheduled_landscape_exit_btn_margin_bottom=0x7f070407;
	public static final int deletion_scheduled_landscape_exit_btn_margin_horizontal=0x7f070408;
	public static final int deletion_scheduled_landscape_exit_btn_margin_top=0x7f070409;
	public static final int deletion_scheduled_landscape_margin_horizontal=0x7f07040a;
	public static final int deletion_scheduled_landscape_margin_top=0x7f07040b;
	public static final int deletion_scheduled_margin_horizontal=0x7f07040c;
	public static final int deletion_scheduled_scrollbar_size=0x7f07040d;
	public static final int deletion_scheduled_txt_size_14sp=0x7f07040e;
	public static final int deletion_scheduled_txt_size_16sp=0x7f07040f;
	/**
	 * The design_ block keeps the same numbering rule as the app's own entries. From here through
	 * 0x043e they occupy consecutive indices 1040 to 1086, which is 47 entries, matching lines 131
	 * to 177.
	 */
	public static final int design_appbar_elevation=0x7f070410;
	public static final int design_bottom_navigation_active_item_max_width=0x7f070411;
	public static final int design_bottom_navigation_active_item_min_width=0x7f070412;
	public static final int design_bottom_navigation_active_text_size=0x7f070413;
	public static final int design_bottom_navigation_elevation=0x7f070414;
	public static final int design_bottom_navigation_height=0x7f070415;
	public static final int design_bottom_navigation_icon_size=0x7f070416;
	public static final int design_bottom_navigation_item_max_width=0x7f070417;
	public static final int design_bottom_navigation_item_min_width=0x7f070418;
	public static final int design_bottom_navigation_label_padding=0x7f070419;
	public static final int design_bottom_navigation_margin=0x7f07041a;
	public static final int design_bottom_navigation_shadow_height=0x7f07041b;
	public static final int design_bottom_navigation_text_size=0x7f07041c;
	public static final int design_bottom_sheet_elevation=0x7f07041d;
	public static final int design_bottom_sheet_modal_elevation=0x7f07041e;
	public static final int design_bottom_sheet_peek_height_min=0x7f07041f;
	public static final int design_fab_border_width=0x7f070420;
	public static final int design_fab_elevation=0x7f070421;
	public static final int design_fab_image_size=0x7f070422;
	public static final int design_fab_size_mini=0x7f070423;
	public static final int design_fab_size_normal=0x7f070424;
	public static final int design_fab_translation_z_hovered_focused=0x7f070425;
	public static final int design_fab_translation_z_pressed=0x7f070426;
	public static final int design_navigation_elevation=0x7f070427;
	public static final int design_navigation_icon_padding=0x7f070428;
	public static final int design_navigation_icon_size=0x7f070429;
	public static final int design_navigation_item_horizontal_padding=0x7f07042a;
	public static final int design_navigation_item_icon_padding=0x7f07042b;
	public static final int design_navigation_max_width=0x7f07042c;
	public static final int design_navigation_padding_bottom=0x7f07042d;
	public static final int design_navigation_separator_vertical_padding=0x7f07042e;
	public static final int design_snackbar_action_inline_max_width=0x7f07042f;
	/**
	 * The name ends in _alpha, yet the entry still has type 0x07. Whatever the value is used for,
	 * it is read through the dimension accessors, not as a color.
	 */
	public static final int design_snackbar_action_text_color_alpha=0x7f070430;
	public static final int design_snackbar_background_corner_radius=0x7f070431;
	public static final int design_snackbar_elevation=0x7f070432;
	public static final int design_snackbar_extra_spacing_horizontal=0x7f070433;
	public static final int design_snackbar_max_width=0x7f070434;
	public static final int design_snackbar_min_width=0x7f070435;
	public static final int design_snackbar_padding_horizontal=0x7f070436;
	public static final int design_snackbar_padding_vertical=0x7f070437;
	public static final int design_snackbar_padding_vertical_2lines=0x7f070438;
	public static final int design_snackbar_text_size=0x7f070439;
	public static final int design_tab_max_width=0x7f07043a;
	public static final int design_tab_scrollable_min_width=0x7f07043b;
	public static final int design_tab_text_size=0x7f07043c;
	public static final int design_tab_text_size_2line=0x7f07043d;
	public static final int design_textinput_caption_translate_y=0x7f07043e;
	public static final int device_list_banner_min_height=0x7f07043f;
	public static final int device_list_divider_height=0x7f070440;
	public static final int device_list_divider_margin_start=0x7f070441;
	public static final int device_list_icon_margin_start=0x7f070442;
	public static final int device_list_icon_margin_vertical=0x7f070443;
	public static final int device_list_icon_size=0x7f070444;
	public static final int device_list_ip_margin_top=0x7f070445;
	public static final int device_list_ll_margin_horizontal=0x7f070446;
	public static final int device_list_ll_margin_vertical=0x7f070447;
	public static final int device_list_txt_14sp=0x7f070448;
	public static final int device_list_txt_16sp=0x7f070449;
	/**
	 * Entries for dialog screens start here at 0x044a = 1098. Every dialog_ name sorts after every
	 * device_list_ name, so the two groups never interleave.
	 */
	public static final int dialog_accept_book_detail_item_margin_horizontal=0x7f07044a;
	public static final int dialog_accept_book_detail_item_margin_top=0x7f07044b;
	public static final int dialog_accept_book_detail_item_space=0x7f07044c;
	public static final int dialog_accept_book_detail_padding_bottom=0x7f07044d;
	public static final int dialog_app_link_transfer_amount_btn_divide_space=0x7f07044e;
	public static final int dialog_app_link_transfer_amount_btn_margin_top=0x7f07044f;
	public static final int dialog_app_link_transfer_amount_edit_text_margin_top=0x7f070450;
	public static final int dialog_app_link_transfer_amount_edit_text_padding_horizon=0x7f070451;
	public static final int dialog_app_link_transfer_amount_edit_text_padding_vertical=0x7f070452;
	public static final int dialog_app_link_transfer_amount_land_btn_divide=0x7f070453;
	public static final int dialog_app_link_transfer_amount_land_btn_margin_top=0x7f070454;
	public static final int dialog_app_link_transfer_amount_land_btn_min_height=0x7f070455;
	public static final int dialog_app_link_transfer_amount_land_btn_min_width=0x7f070456;
	public static final int dialog_app_link_transfer_amount_land_btn_padding_horizon=0x7f070457;
	public static final int dialog_app_link_transfer_amount_land_btn_padding_vertical=0x7f070458;
	public static final int dialog_app_link_transfer_amount_land_edit_text_margin_top=0x7f070459;
	public static final int dialog_app_link_transfer_amount_land_edit_text_min_height=0x7f07045a;
	public static final int dialog_app_link_transfer_amount_land_edit_text_padding_horizon=0x7f07045b;
	public static final int dialog_app_link_transfer_amount_land_edit_text_padding_vertical=0x7f07045c;
	public static final int dialog_app_link_transfer_amount_land_padding_bottom=0x7f07045d;
	public static final int dialog_app_link_transfer_amount_land_padding_horizon=0x7f07045e;
	public static final int dialog_app_link_transfer_amount_land_padding_top=0x7f07045f;
	public static final int dialog_app_link_transfer_amount_land_text_hint_margin_top=0x7f070460;
	public static final int dialog_app_link_transfer_amount_land_txt_12sp=0x7f070461;
	public static final int dialog_app_link_transfer_amount_land_txt_16sp=0x7f070462;
	public static final int dialog_app_link_transfer_amount_land_txt_20sp=0x7f070463;
	public static final int dialog_app_link_transfer_amount_margin_horizon=0x7f070464;
	public static final int dialog_app_link_transfer_amount_padding_bottom=0x7f070465;
	public static final int dialog_app_link_transfer_amount_padding_top=0x7f070466;
	public static final int dialog_app_link_transfer_amount_txt_12sp=0x7f070467;
	public static final int dialog_app_link_transfer_amount_txt_16sp=0x7f070468;
	public static final int dialog_app_link_transfer_amount_txt_20sp=0x7f070469;
	public static final int dialog_app_link_transfer_product_request_btn_margin_top=0x7f07046a;
	public static final int dialog_app_link_transfer_product_request_img_official_margin_end=0x7f07046b;
	public static final int dialog_app_link_transfer_product_request_item_product_margin_top=0x7f07046c;
	public static final int dialog_app_link_transfer_product_request_land_btn_divide=0x7f07046d;
	public static final int dialog_app_link_transfer_product_request_land_btn_min_height=0x7f07046e;
	public static final int dialog_app_link_transfer_product_request_land_item_info_min_height=0x7f07046f;
	public static final int dialog_app_link_transfer_product_request_land_item_info_padding=0x7f070470;
	public static final int dialog_app_link_transfer_product_request_land_item_info_text_category_drawable_padding=0x7f070471;
	public static final int dialog_app_link_transfer_product_request_land_item_info_text_category_margin_start=0x7f070472;
	public static final int dialog_app_link_transfer_product_request_land_item_info_text_name_margin_top=0x7f070473;
	public static final int dialog_app_link_transfer_product_request_land_padding_bottom=0x7f070474;
	public static final int dialog_app_link_transfer_product_request_land_padding_horizon=0x7f070475;
	public static final int dialog_app_link_transfer_product_request_land_padding_top=0x7f070476;
	public static final int dialog_app_link_transfer_product_request_land_target_item_icon_margin_top=0x7f070477;
	public static final int dialog_app_link_transfer_product_request_land_target_item_margin=0x7f070478;
	public static final int dialog_app_link_transfer_product_request_land_target_margin_top=0x7f070479;
	public static final int dialog_app_link_transfer_product_request_land_text_content_divider=0x7f07047a;
	public static final int dialog_app_link_transfer_product_request_land_text_content_margin_bottom=0x7f07047b;
	public static final int dialog_app_link_transfer_product_request_land_text_content_margin_top=0x7f07047c;
	public static final int dialog_app_link_transfer_product_request_land_text_description_min_height=0x7f07047d;
	public static final int dialog_app_link_transfer_product_request_land_text_description_padding=0x7f07047e;
	public static final int dialog_app_link_transfer_product_request_land_text_description_scrollbar_size=0x7f07047f;
	public static final int dialog_app_link_transfer_product_request_land_txt_14sp=0x7f070480;
	public static final int dialog_app_link_transfer_product_request_land_txt_16sp=0x7f070481;
	public static final int dialog_app_link_transfer_product_request_land_txt_20sp=0x7f070482;
	public static final int dialog_app_link_transfer_product_request_margin_horizon=0x7f070483;
	public static final int dialog_app_link_transfer_product_request_text_description=0x7f070484;
	public static final int dialog_app_link_transfer_product_request_text_description_margin_top=0x7f070485;
	public static final int dialog_app_link_transfer_product_request_text_description_padding=0x7f070486;
	public static final int dialog_app_link_transfer_product_request_text_sub_title_margin_top=0x7f070487;
	public static final int dialog_app_link_transfer_product_request_text_target_margin_top=0x7f070488;
	public static final int dialog_app_link_transfer_product_request_text_title_margin_top=0x7f070489;
	public static final int dialog_app_link_transfer_product_request_txt_14sp=0x7f07048a;
	public static final int dialog_app_link_transfer_product_request_txt_16sp=0x7f07048b;
	public static final int dialog_app_link_transfer_product_request_txt_20sp=0x7f07048c;
	public static final int dialog_app_link_transfer_product_v2_land_btn_margin_end=0x7f07048d;
	/**
	 * The editor_absolute_x entries (here and at 0x04aa) are ordinary dimension resources with IDs
	 * like any other. Removing one shifts every later value by one, as described above.
	 */
	public static final int dialog_app_link_transfer_product_v2_land_content_editor_absolute_x=0x7f07048e;
	public static final int dialog_app_link_transfer_product_v2_land_content_margin_bottom=0x7f07048f;
	public static final int dialog_app_link_transfer_product_v2_land_content_padding_horizontal=0x7f070490;
	public static final int dialog_app_link_transfer_product_v2_land_padding_bottom=0x7f070491;
	public static final int dialog_app_link_transfer_product_v2_land_padding_top=0x7f070492;
	public static final int dialog_app_link_transfer_product_v2_land_request_amount_input_margin_top=0x7f070493;
	public static final int dialog_app_link_transfer_product_v2_land_request_amount_margin_bottom=0x7f070494;
	public static final int dialog_app_link_transfer_product_v2_land_request_amount_margin_top=0x7f070495;
	public static final int dialog_app_link_transfer_product_v2_land_text_description_margin_top=0x7f070496;
	public static final int dialog_app_link_transfer_product_v2_request_amount_input_margin_top=0x7f070497;
	public static final int dialog_app_link_transfer_product_v2_request_amount_input_min_height=0x7f070498;
	public static final int dialog_app_link_transfer_product_v2_request_amount_input_padding_horizontal=0x7f070499;
	public static final int dialog_app_link_transfer_product_v2_request_amount_input_padding_vertical=0x7f07049a;
	public static final int dialog_app_link_transfer_product_v2_request_amount_input_title_margin_end=0x7f07049b;
	public static final int dialog_app_link_transfer_product_v2_request_amount_input_title_margin_top=0x7f07049c;
	public static final int dialog_app_link_transfer_product_v2_request_amount_margin_end=0x7f07049d;
	public static final int dialog_app_link_transfer_product_v2_request_amount_margin_top=0x7f07049e;
	public static final int dialog_app_link_transfer_product_v2_request_error_margin_top=0x7f07049f;
	public static final int dialog_app_link_transfer_product_v2_request_text_sub_title_margin_top=0x7f0704a0;
	public static final int dialog_app_link_transfer_product_v2_request_txt_12sp=0x7f0704a1;
	public static final int dialog_authorization_permission_confirm_avatar_margin_horizontal=0x7f0704a2;
	public static final int dialog_authorization_permission_confirm_avatar_margin_top=0x7f0704a3;
	public static final int dialog_authorization_permission_confirm_avatar_size=0x7f0704a4;
	public static final int dialog_authorization_permission_confirm_btn_divide_space=0x7f0704a5;
	public static final int dialog_authorization_permission_confirm_btn_margin_bottom=0x7f0704a6;
	public static final int dialog_authorization_permission_confirm_btn_min_height=0x7f0704a7;
	public static final int dialog_authorization_permission_confirm_btn_padding_horizontal=0x7f0704a8;
	public static final int dialog_authorization_permission_confirm_check_drawable_padding=0x7f0704a9;
	public static final int dialog_authorization_permission_confirm_check_editor_absolute_x=0x7f0704aa;
	public static final int dialog_authorization_permission_confirm_check_margin_bottom=0x7f0704ab;
	public static final int dialog_authorization_permission_confirm_check_txt_padding_start=0x7f0704ac;
	public static final int dialog_authorization_permission_confirm_content_divider_h=0x7f0704ad;
	public static final int dialog_authorization_permission_confirm_content_divider_margin_vertical=0x7f0704ae;
	public static final int dialog_authorization_permission_confirm_content_padding_vertical=0x7f0704af;
	public static final int dialog_authorization_permission_confirm_header_padding_bottom=0x7f0704b0;
	public static final int dialog_authorization_permission_confirm_lands_avatar_margin_horizontal=0x7f0704b1;
	public static final int dialog_authorization_permission_confirm_lands_avatar_margin_start=0x7f0704b2;
	public static final int dialog_authorization_permission_confirm_lands_avatar_margin_top=0x7f0704b3;
	public static final int dialog_authorization_permission_confirm_lands_avatar_size=0x7f0704b4;
	public static final int dialog_authorization_permission_confirm_lands_btn_margin_top=0x7f0704b5;
	/**
	 * This final entry is 0x04b6 = 4*256 + 11*16 + 6 = 1206. With the first entry at 918, the
	 * class covers 1206 - 918 + 1 = 289 consecutive IDs, one per field, with no gaps or
	 * duplicates.
	 */
	public static final int dialog_authorization_permission_confirm_lands_btn_min_height=0x7f0704b6;
}
