package com.pelnomex.QPP;

// This file shows one part of the R.dimen class, holding resource ID constants for
// dimensions from the splash screen through the user info screens. The rest of the class lies in other parts.
public final class R$dimen {
    /**
     * Each value is a resource ID, not a measurement. The ID packs three fields as 0xPPTTEEEE:
     * package 0x7f, type 0x07 and a 16-bit entry index. For 0x7f070d2a the entry index is 0x0d2a,
     * which is 3370. To get an actual size, pass the ID to Resources.getDimension,
     * getDimensionPixelSize or getDimensionPixelOffset. Using the int itself as a pixel count
     * would give about 2.13 billion pixels.
     */
    public static final int splashscreen_icon_mask_size_no_background = 0x7f070d2a;
    /**
     * These are compile-time constants, so javac copies each value into every class that reads it.
     * If an ID changes here, classes compiled against the old number keep using that number until
     * they are rebuilt too. That makes it possible to look up the wrong dimension or trigger a
     * Resources.NotFoundException.
     */
    public static final int splashscreen_icon_mask_size_with_background = 0x7f070d2b;
    public static final int splashscreen_icon_mask_stroke_no_background = 0x7f070d2c;
    public static final int splashscreen_icon_mask_stroke_with_background = 0x7f070d2d;
    public static final int splashscreen_icon_size = 0x7f070d2e;
    public static final int splashscreen_icon_size_no_background = 0x7f070d2f;
    public static final int splashscreen_icon_size_with_background = 0x7f070d30;
    /**
     * The resource build writes these IDs to match the compiled resource table. A value edited by
     * hand here would no longer point at the entry with this name, and the next build would
     * overwrite it anyway.
     */
    public static final int store_description_img_padding_bottom = 0x7f070d31;
    public static final int store_description_img_padding_top = 0x7f070d32;
    /**
     * The _h and _w pair are separate resources with separate IDs. Setting one does not change the
     * other, so a view sized from both needs both values resolved.
     */
    public static final int store_description_img_size_h = 0x7f070d33;
    public static final int store_description_img_size_w = 0x7f070d34;
    public static final int store_description_item_des_content_margin_top = 0x7f070d35;
    public static final int store_description_item_des_qa_margin_top = 0x7f070d36;
    public static final int store_description_item_margin = 0x7f070d37;
    public static final int store_description_padding_horizontal = 0x7f070d38;
    /**
     * The sp or dp in a name like this is only part of the identifier. The size itself comes from
     * the dimen resource XML, and a configuration-qualified resource folder can give it a
     * different value. The ID stays the same across screen sizes, densities and font scales, while
     * the resolved size can vary. Use getDimension when the result should keep fractions. Use
     * getDimensionPixelSize when a whole pixel count of at least one is needed for any non-zero
     * value. Use getDimensionPixelOffset when plain truncation is acceptable.
     */
    public static final int store_description_txt_size_14sp = 0x7f070d39;
    public static final int store_description_txt_size_16sp = 0x7f070d3a;
    public static final int store_list_empty_view_img_size = 0x7f070d3b;
    public static final int store_list_empty_view_margin_top = 0x7f070d3c;
    public static final int store_list_item_icon_margin_horizontal = 0x7f070d3d;
    public static final int store_list_item_icon_margin_vertical = 0x7f070d3e;
    public static final int store_list_item_icon_size = 0x7f070d3f;
    public static final int store_list_item_line = 0x7f070d40;
    public static final int store_list_item_margin_horizontal = 0x7f070d41;
    public static final int store_list_item_min_height = 0x7f070d42;
    public static final int store_list_item_radius = 0x7f070d43;
    public static final int store_list_item_text_margin_horizontal = 0x7f070d44;
    public static final int store_list_item_text_margin_vertical = 0x7f070d45;
    public static final int store_list_item_title_margin_bottom = 0x7f070d46;
    public static final int store_list_margin_top = 0x7f070d47;
    public static final int store_list_txt_size_14sp = 0x7f070d48;
    public static final int store_list_txt_size_16sp = 0x7f070d49;
    public static final int store_memo_padding = 0x7f070d4a;
    public static final int tag_list_go_top_button_margin_bottom = 0x7f070d4b;
    public static final int tag_list_go_top_button_margin_end = 0x7f070d4c;
    public static final int tag_list_indicator_bg_height = 0x7f070d4d;
    public static final int tag_list_indicator_bg_margin_bottom = 0x7f070d4e;
    public static final int tag_list_indicator_height = 0x7f070d4f;
    public static final int tag_list_indicator_line_height = 0x7f070d50;
    public static final int tag_list_indicator_line_width = 0x7f070d51;
    public static final int tag_list_indicator_min_width = 0x7f070d52;
    public static final int tag_list_indicator_padding = 0x7f070d53;
    public static final int tag_list_item_bottom_height = 0x7f070d54;
    public static final int tag_list_item_check_box_margin_start = 0x7f070d55;
    public static final int tag_list_item_check_box_size = 0x7f070d56;
    public static final int tag_list_item_fun_one_ticket_corner_size = 0x7f070d57;
    /**
     * Dimension names that embed a number such as 12dp are still looked up only through the ID. If
     * the resource value changes, the name stays as it is, so go by the resolved value rather than
     * the suffix.
     */
    public static final int tag_list_item_fun_one_ticket_divider_12dp = 0x7f070d58;
    public static final int tag_list_item_fun_one_ticket_divider_20dp = 0x7f070d59;
    public static final int tag_list_item_fun_one_ticket_divider_4dp = 0x7f070d5a;
    public static final int tag_list_item_fun_one_ticket_divider_8dp = 0x7f070d5b;
    public static final int tag_list_item_fun_one_ticket_divider_9dp = 0x7f070d5c;
    public static final int tag_list_item_fun_one_ticket_margin_horizontal = 0x7f070d5d;
    public static final int tag_list_item_fun_one_ticket_num_margin_bottom = 0x7f070d5e;
    public static final int tag_list_item_fun_one_ticket_num_margin_start = 0x7f070d5f;
    public static final int tag_list_item_fun_one_ticket_num_margin_top = 0x7f070d60;
    public static final int tag_list_item_no_data_icon_margin_top = 0x7f070d61;
    public static final int tag_list_item_no_data_title_margin_top = 0x7f070d62;
    public static final int tag_list_item_number_height = 0x7f070d63;
    public static final int tag_list_item_number_radius = 0x7f070d64;
    public static final int tag_list_item_number_width = 0x7f070d65;
    public static final int tag_list_item_padding_bottom = 0x7f070d66;
    public static final int tag_list_item_padding_horizontal = 0x7f070d67;
    public static final int tag_list_item_padding_horizontal_fun_one = 0x7f070d68;
    public static final int tag_list_item_title_margin_start = 0x7f070d69;
    public static final int tag_list_txt_12sp = 0x7f070d6a;
    public static final int tag_list_txt_14sp = 0x7f070d6b;
    public static final int tag_list_txt_16sp = 0x7f070d6c;
    /**
     * Entries are numbered in name order, so these test_ names sit between tag_ and tooltip_ only
     * because of how they sort. Adding or removing any dimen resource that sorts earlier shifts
     * every later entry index by one. For example, after one added name that sorts before
     * splashscreen_icon_size, that ID would become 0x7f070d2f. An ID saved outside the running
     * app, in preferences, a file or a Bundle kept across an update, can therefore name a
     * different dimension after a rebuild.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070d6d;
    /**
     * Min and max widths are separate entries. Nothing in this class ties one to the other, so any
     * check that min stays at or below max has to happen where the sizes are resolved.
     */
    public static final int test_navigation_bar_active_item_max_width = 0x7f070d6e;
    public static final int test_navigation_bar_active_item_min_width = 0x7f070d6f;
    public static final int test_navigation_bar_active_text_size = 0x7f070d70;
    public static final int test_navigation_bar_elevation = 0x7f070d71;
    public static final int test_navigation_bar_height = 0x7f070d72;
    public static final int test_navigation_bar_icon_size = 0x7f070d73;
    public static final int test_navigation_bar_item_max_width = 0x7f070d74;
    public static final int test_navigation_bar_item_min_width = 0x7f070d75;
    public static final int test_navigation_bar_label_padding = 0x7f070d76;
    public static final int test_navigation_bar_shadow_height = 0x7f070d77;
    public static final int test_navigation_bar_text_size = 0x7f070d78;
    public static final int tooltip_corner_radius = 0x7f070d79;
    public static final int tooltip_horizontal_padding = 0x7f070d7a;
    public static final int tooltip_margin = 0x7f070d7b;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070d7c;
    public static final int tooltip_precise_anchor_threshold = 0x7f070d7d;
    public static final int tooltip_vertical_padding = 0x7f070d7e;
    public static final int tooltip_y_offset_non_touch = 0x7f070d7f;
    public static final int tooltip_y_offset_touch = 0x7f070d80;
    public static final int trade_bottom_btn_next_margin_bottom = 0x7f070d81;
    public static final int trade_bottom_btn_next_margin_horizon = 0x7f070d82;
    public static final int trade_bottom_container_padding_top = 0x7f070d83;
    public static final int trade_bottom_text_use_free_tips_drawable_padding = 0x7f070d84;
    public static final int trade_bottom_text_use_free_tips_margin_bottom = 0x7f070d85;
    public static final int trade_bottom_text_warning_tips_margin_bottom = 0x7f070d86;
    /**
     * A radius read with getDimension keeps its fractional part, which suits drawing corner
     * shapes. getDimensionPixelSize would round it to whole pixels.
     */
    public static final int trade_content_bg_radius = 0x7f070d87;
    public static final int trade_content_item_edit_info_error_text_margin_top = 0x7f070d88;
    public static final int trade_content_item_edit_info_padding_vertical = 0x7f070d89;
    public static final int trade_content_item_edit_info_text_margin_top = 0x7f070d8a;
    public static final int trade_content_item_edit_info_text_min_height = 0x7f070d8b;
    public static final int trade_content_item_edit_info_text_padding_horizon = 0x7f070d8c;
    public static final int trade_content_item_edit_info_text_padding_vertical = 0x7f070d8d;
    public static final int trade_content_item_import_qty_edit_text_margin_top = 0x7f070d8e;
    public static final int trade_content_item_import_qty_edit_text_padding_horizon = 0x7f070d8f;
    public static final int trade_content_item_import_qty_edit_text_padding_vertical = 0x7f070d90;
    public static final int trade_content_item_import_qty_error_text_margin_top = 0x7f070d91;
    public static final int trade_content_item_import_qty_padding_vertical = 0x7f070d92;
    public static final int trade_content_item_is_use_free_check_margin_start = 0x7f070d93;
    public static final int trade_content_item_is_use_free_check_margin_top = 0x7f070d94;
    public static final int trade_content_item_is_use_free_check_padding_start = 0x7f070d95;
    public static final int trade_content_item_is_use_free_hint_margin_bottom = 0x7f070d96;
    public static final int trade_content_item_is_use_free_hint_margin_end = 0x7f070d97;
    public static final int trade_content_item_is_use_free_hint_margin_top = 0x7f070d98;
    public static final int trade_content_item_is_use_free_margin_top = 0x7f070d99;
    public static final int trade_content_item_is_use_free_text_margin_end = 0x7f070d9a;
    public static final int trade_content_item_is_use_free_text_margin_start = 0x7f070d9b;
    public static final int trade_content_item_is_use_retrieval_icon_margin_start = 0x7f070d9c;
    public static final int trade_content_item_margin_horizon = 0x7f070d9d;
    public static final int trade_content_item_multi_select_content_margin_start = 0x7f070d9e;
    public static final int trade_content_item_multi_select_error_text_margin_top = 0x7f070d9f;
    public static final int trade_content_item_multi_select_padding_vertical = 0x7f070da0;
    public static final int trade_content_item_multi_select_under_line_height = 0x7f070da1;
    public static final int trade_content_item_multi_select_under_line_margin_end = 0x7f070da2;
    public static final int trade_content_item_multi_select_under_line_margin_top = 0x7f070da3;
    public static final int trade_content_item_use_free_divide_height = 0x7f070da4;
    public static final int trade_content_item_use_free_divide_margin_horizontal = 0x7f070da5;
    public static final int trade_content_margin_bottom = 0x7f070da6;
    public static final int trade_content_margin_top = 0x7f070da7;
    /**
     * Sizes used to set layout params in code should be read with getDimensionPixelSize, because
     * layout params take int pixels. For example, 48dp at density 2.0 resolves to 96.
     */
    public static final int trade_head_image_size = 0x7f070da8;
    public static final int trade_individual_image_h = 0x7f070da9;
    public static final int trade_individual_image_w = 0x7f070daa;
    public static final int trade_input_target_add_fav_check_box_padding_start = 0x7f070dab;
    public static final int trade_input_target_btn_confirm_margin_horizon = 0x7f070dac;
    public static final int trade_input_target_content_bg_padding_bottom = 0x7f070dad;
    public static final int trade_input_target_input_padding_horizon = 0x7f070dae;
    public static final int trade_input_target_key_in_phone_divide_height = 0x7f070daf;
    public static final int trade_input_target_key_in_phone_divide_margin_horizontal = 0x7f070db0;
    public static final int trade_input_target_key_in_phone_divide_width = 0x7f070db1;
    public static final int trade_input_target_key_in_phone_drawable_padding = 0x7f070db2;
    public static final int trade_input_target_scan_icon_margin_horizontal = 0x7f070db3;
    public static final int trade_input_target_switch_container_padding_vertical = 0x7f070db4;
    public static final int trade_input_target_switch_title_margin_end = 0x7f070db5;
    public static final int trade_input_target_txt_size_12sp = 0x7f070db6;
    public static final int trade_input_target_txt_size_13sp = 0x7f070db7;
    public static final int trade_input_target_txt_size_14sp = 0x7f070db8;
    public static final int trade_input_target_txt_size_16sp = 0x7f070db9;
    public static final int trade_input_target_txt_size_20sp = 0x7f070dba;
    public static final int trade_nft_image_margin_bottom = 0x7f070dbb;
    public static final int trade_nft_image_size = 0x7f070dbc;
    public static final int trade_preview_btn_send_margin_bottom = 0x7f070dbd;
    public static final int trade_preview_check_margin_bottom = 0x7f070dbe;
    public static final int trade_preview_check_padding_start = 0x7f070dbf;
    public static final int trade_preview_content_bottom_mask_margin_bottom = 0x7f070dc0;
    public static final int trade_preview_content_item_multi_content_margin_start = 0x7f070dc1;
    public static final int trade_preview_content_item_multi_padding_vertical = 0x7f070dc2;
    public static final int trade_preview_content_margin_bottom = 0x7f070dc3;
    public static final int trade_preview_content_margin_top = 0x7f070dc4;
    public static final int trade_preview_item_margin_horizon = 0x7f070dc5;
    public static final int trade_preview_text_fee_hint_margin_bottom = 0x7f070dc6;
    public static final int trade_preview_txt_size_12sp = 0x7f070dc7;
    public static final int trade_preview_txt_size_14sp = 0x7f070dc8;
    public static final int trade_preview_txt_size_16sp = 0x7f070dc9;
    public static final int trade_process_banner_padding_horizontal = 0x7f070dca;
    public static final int trade_process_banner_padding_vertical = 0x7f070dcb;
    public static final int trade_process_cancel_icon_margin_end = 0x7f070dcc;
    public static final int trade_process_cancel_icon_padding = 0x7f070dcd;
    public static final int trade_process_category_line_height = 0x7f070dce;
    public static final int trade_process_category_line_margin_start = 0x7f070dcf;
    public static final int trade_process_category_padding_start = 0x7f070dd0;
    public static final int trade_process_category_padding_vertical = 0x7f070dd1;
    public static final int trade_process_empty_view_margin_drawable = 0x7f070dd2;
    public static final int trade_process_empty_view_margin_top = 0x7f070dd3;
    public static final int trade_process_indicator_height = 0x7f070dd4;
    public static final int trade_process_item_bg_view_solid_margin_end = 0x7f070dd5;
    public static final int trade_process_item_bg_view_solid_margin_start = 0x7f070dd6;
    public static final int trade_process_item_bg_view_solid_margin_vertical = 0x7f070dd7;
    public static final int trade_process_item_bg_view_solid_radius = 0x7f070dd8;
    public static final int trade_process_item_bg_view_stroke_margin_start = 0x7f070dd9;
    public static final int trade_process_item_complete_product_pic_margin_bottom = 0x7f070dda;
    public static final int trade_process_item_complete_status_drawable_padding = 0x7f070ddb;
    public static final int trade_process_item_complete_status_height = 0x7f070ddc;
    public static final int trade_process_item_complete_status_margin_bottom = 0x7f070ddd;
    public static final int trade_process_item_complete_status_margin_end = 0x7f070dde;
    public static final int trade_process_item_complete_status_padding_end = 0x7f070ddf;
    public static final int trade_process_item_complete_status_padding_start = 0x7f070de0;
    public static final int trade_process_item_last_margin_bottom = 0x7f070de1;
    public static final int trade_process_item_margin_bottom = 0x7f070de2;
    public static final int trade_process_item_margin_horizontal = 0x7f070de3;
    public static final int trade_process_item_product_count_margin_horizontal = 0x7f070de4;
    public static final int trade_process_item_product_count_margin_top = 0x7f070de5;
    public static final int trade_process_item_product_name_margin_end = 0x7f070de6;
    public static final int trade_process_item_product_name_margin_start = 0x7f070de7;
    public static final int trade_process_item_product_name_margin_top = 0x7f070de8;
    public static final int trade_process_item_product_pic_margin_bottom = 0x7f070de9;
    public static final int trade_process_item_product_pic_margin_start = 0x7f070dea;
    public static final int trade_process_item_product_pic_margin_top = 0x7f070deb;
    public static final int trade_process_item_product_pic_size = 0x7f070dec;
    public static final int trade_process_item_retrieval_btn_margin_bottom = 0x7f070ded;
    public static final int trade_process_item_retrieval_btn_margin_end = 0x7f070dee;
    public static final int trade_process_item_retrieval_btn_padding_horizontal = 0x7f070def;
    public static final int trade_process_item_retrieval_btn_padding_vertical = 0x7f070df0;
    public static final int trade_process_item_target_name_layout_margin_end = 0x7f070df1;
    public static final int trade_process_item_target_name_padding_end = 0x7f070df2;
    public static final int trade_process_item_target_title_margin_start = 0x7f070df3;
    public static final int trade_process_item_target_title_margin_top = 0x7f070df4;
    public static final int trade_process_item_target_title_padding_bottom = 0x7f070df5;
    public static final int trade_process_item_target_title_padding_end = 0x7f070df6;
    public static final int trade_process_item_target_title_padding_start = 0x7f070df7;
    public static final int trade_process_item_target_title_padding_top = 0x7f070df8;
    public static final int trade_process_item_uid_icon_margin_bottom = 0x7f070df9;
    public static final int trade_process_item_uid_icon_width = 0x7f070dfa;
    public static final int trade_process_no_data_drawable_padding = 0x7f070dfb;
    public static final int trade_process_no_data_margin_start = 0x7f070dfc;
    public static final int trade_process_no_data_margin_top = 0x7f070dfd;
    public static final int trade_process_retrieval_dialog_btn_margin_top = 0x7f070dfe;
    public static final int trade_process_search_height = 0x7f070dff;
    public static final int trade_process_search_icon_margin_end = 0x7f070e00;
    public static final int trade_process_search_icon_margin_start = 0x7f070e01;
    public static final int trade_process_search_icon_size = 0x7f070e02;
    public static final int trade_process_search_margin_horizontal = 0x7f070e03;
    public static final int trade_process_search_margin_vertical = 0x7f070e04;
    public static final int trade_process_txt_12sp = 0x7f070e05;
    public static final int trade_process_txt_13sp = 0x7f070e06;
    public static final int trade_process_txt_14sp = 0x7f070e07;
    public static final int trade_process_txt_16sp = 0x7f070e08;
    public static final int trade_product_first_item_layout_margin_top = 0x7f070e09;
    /**
     * IDs from this class are ints, so they can serve as case labels in a switch statement because
     * they are final constants. Renumbering after a resource change only takes effect once the
     * class holding the switch is recompiled.
     */
    public static final int trade_product_id_margin_start = 0x7f070e0a;
    public static final int trade_product_id_margin_top = 0x7f070e0b;
    public static final int trade_product_item_layout_margin_bottom = 0x7f070e0c;
    public static final int trade_product_select_banner_padding_horizontal = 0x7f070e0d;
    public static final int trade_product_select_banner_padding_vertical = 0x7f070e0e;
    public static final int trade_product_select_banner_user_official_icon_size = 0x7f070e0f;
    public static final int trade_product_select_banner_user_title_margin_horizontal = 0x7f070e10;
    public static final int trade_product_select_count_margin_start = 0x7f070e11;
    public static final int trade_product_select_count_margin_top = 0x7f070e12;
    public static final int trade_product_select_creator_id_margin_top = 0x7f070e13;
    public static final int trade_product_select_empty_view_margin_drawable = 0x7f070e14;
    public static final int trade_product_select_empty_view_margin_top = 0x7f070e15;
    public static final int trade_product_select_fog_height = 0x7f070e16;
    public static final int trade_product_select_genre_drawable_padding = 0x7f070e17;
    public static final int trade_product_select_genre_margin_start = 0x7f070e18;
    public static final int trade_product_select_input_clean_btn_margin_horizontal = 0x7f070e19;
    public static final int trade_product_select_input_clean_btn_size = 0x7f070e1a;
    public static final int trade_product_select_input_drawable_padding = 0x7f070e1b;
    public static final int trade_product_select_input_layout_margin_horizontal = 0x7f070e1c;
    public static final int trade_product_select_input_layout_min_height = 0x7f070e1d;
    public static final int trade_product_select_input_layout_padding_top = 0x7f070e1e;
    public static final int trade_product_select_input_min_height = 0x7f070e1f;
    public static final int trade_product_select_input_padding_end = 0x7f070e20;
    public static final int trade_product_select_item_margin_horizontal = 0x7f070e21;
    public static final int trade_product_select_no_data_drawable_padding = 0x7f070e22;
    public static final int trade_product_select_no_data_margin_start = 0x7f070e23;
    public static final int trade_product_select_no_data_margin_top = 0x7f070e24;
    public static final int trade_product_select_product_pic_margin_vertical = 0x7f070e25;
    public static final int trade_product_select_product_pic_size = 0x7f070e26;
    public static final int trade_product_select_title_margin_start = 0x7f070e27;
    public static final int trade_product_select_txt_size_13sp = 0x7f070e28;
    public static final int trade_product_select_txt_size_14sp = 0x7f070e29;
    public static final int trade_product_select_txt_size_16sp = 0x7f070e2a;
    public static final int trade_txt_size_12sp = 0x7f070e2b;
    public static final int trade_txt_size_13sp = 0x7f070e2c;
    public static final int trade_txt_size_14sp = 0x7f070e2d;
    public static final int trade_txt_size_16sp = 0x7f070e2e;
    public static final int trade_upload_individual_img_btn_divide_margin = 0x7f070e2f;
    public static final int trade_upload_individual_img_btn_drawable_padding = 0x7f070e30;
    public static final int trade_upload_individual_img_btn_padding_horizon = 0x7f070e31;
    public static final int trade_upload_individual_img_container_padding_bottom = 0x7f070e32;
    public static final int trade_upload_individual_img_container_padding_horizon = 0x7f070e33;
    public static final int transaction_book_item_divide_margin_start = 0x7f070e34;
    public static final int transaction_book_item_header_divide_margin_start = 0x7f070e35;
    public static final int transaction_book_item_header_padding_vertical = 0x7f070e36;
    public static final int transaction_book_item_header_text_margin_bottom = 0x7f070e37;
    public static final int transaction_book_item_header_text_margin_start = 0x7f070e38;
    public static final int transaction_book_item_header_text_margin_top = 0x7f070e39;
    public static final int transaction_book_item_header_txt_13sp = 0x7f070e3a;
    public static final int transaction_book_item_icon_kind_margin_end = 0x7f070e3b;
    public static final int transaction_book_item_icon_kind_size = 0x7f070e3c;
    public static final int transaction_book_item_icon_margin_bottom = 0x7f070e3d;
    public static final int transaction_book_item_icon_margin_start = 0x7f070e3e;
    public static final int transaction_book_item_icon_margin_top = 0x7f070e3f;
    public static final int transaction_book_item_icon_size = 0x7f070e40;
    public static final int transaction_book_item_margin_end = 0x7f070e41;
    public static final int transaction_book_item_margin_start = 0x7f070e42;
    public static final int transaction_book_item_text_count_margin_top = 0x7f070e43;
    public static final int transaction_book_item_text_name_margin_start = 0x7f070e44;
    public static final int transaction_book_item_text_time_margin_top = 0x7f070e45;
    public static final int transaction_book_item_txt_12sp = 0x7f070e46;
    public static final int transaction_book_item_txt_16sp = 0x7f070e47;
    public static final int transaction_info_item_content_margin_end = 0x7f070e48;
    public static final int transaction_info_item_content_margin_start = 0x7f070e49;
    public static final int transaction_info_item_icon_left_margin_end = 0x7f070e4a;
    public static final int transaction_info_item_icon_right_big_size = 0x7f070e4b;
    public static final int transaction_info_item_margin_vertical = 0x7f070e4c;
    /**
     * This name has an extra underscore, txt_14_sp, unlike the txt_14sp pattern used elsewhere.
     * Any lookup by string through Resources.getIdentifier must use exactly this spelling. A name
     * that does not match returns 0, which is never a valid resource ID.
     */
    public static final int transaction_info_item_txt_14_sp = 0x7f070e4d;
    public static final int use_coupon_dialog_btn_margin_horizontal = 0x7f070e4e;
    public static final int use_coupon_dialog_btn_margin_top = 0x7f070e4f;
    public static final int use_coupon_dialog_close_margin_end = 0x7f070e50;
    public static final int use_coupon_dialog_close_margin_top = 0x7f070e51;
    public static final int use_coupon_dialog_close_size = 0x7f070e52;
    public static final int use_coupon_dialog_coupon_name_margin_bottom = 0x7f070e53;
    public static final int use_coupon_dialog_coupon_name_margin_top = 0x7f070e54;
    public static final int use_coupon_dialog_coupon_name_padding_horizontal = 0x7f070e55;
    public static final int use_coupon_dialog_coupon_name_padding_vertical = 0x7f070e56;
    public static final int use_coupon_dialog_height = 0x7f070e57;
    public static final int use_coupon_dialog_img_margin_top = 0x7f070e58;
    public static final int use_coupon_dialog_img_size = 0x7f070e59;
    public static final int use_coupon_dialog_memo_margin_bottom = 0x7f070e5a;
    public static final int use_coupon_dialog_padding_bottom = 0x7f070e5b;
    public static final int use_coupon_dialog_padding_horizontal = 0x7f070e5c;
    public static final int use_coupon_dialog_padding_top = 0x7f070e5d;
    public static final int use_coupon_dialog_store_name_margin_top = 0x7f070e5e;
    public static final int use_coupon_dialog_title_margin_top = 0x7f070e5f;
    public static final int use_coupon_dialog_txt_12sp = 0x7f070e60;
    public static final int use_coupon_dialog_txt_14sp = 0x7f070e61;
    public static final int use_coupon_dialog_txt_16sp = 0x7f070e62;
    public static final int use_coupon_dialog_txt_20sp = 0x7f070e63;
    /**
     * The user_info_ group continues beyond this part. Its entries carry on from 0x0e64 in the
     * same name order, so the next name that sorts after user_info_btn_list_radius takes the next
     * free index.
     */
    public static final int user_info_avatar_icon_official_margin_end = 0x7f070e64;
    public static final int user_info_avatar_icon_official_size = 0x7f070e65;
    public static final int user_info_avatar_margin_start = 0x7f070e66;
    public static final int user_info_avatar_margin_top = 0x7f070e67;
    public static final int user_info_avatar_size = 0x7f070e68;
    public static final int user_info_btn_list_layout_margin_bottom = 0x7f070e69;
    /**
     * The shown run is contiguous, from entry 0x0d2a (3370) to 0x0e6a (3690). That is 3690 − 3370
     * + 1 = 321 constants with no gaps, one per field in this part.
     */
    public static final int user_info_btn_list_radius = 0x7f070e6a;
}
