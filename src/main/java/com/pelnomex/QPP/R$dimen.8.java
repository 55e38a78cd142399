package com.pelnomex.QPP;

/**
 * Dimension resource identifiers.
 */
public final class R$dimen {
    /**
     * Each constant is a resource identifier, not a size. The dimension itself is read through
     * Resources, for example getDimensionPixelSize(R$dimen.user_info_list_layout_margin), which
     * turns the stored value into pixels for the current display. Passing a constant straight to a
     * size setter uses the identifier itself as the size. These are static final int fields set
     * from constant expressions, so Java copies their values into every class that reads them when
     * that class is compiled. A changed value reaches such a class only after it is compiled
     * again. Every value shown shares the upper 16 bits 0x7f07 and has its top bit clear, so each
     * one is a positive int and none is 0.
     */
    public static final int user_info_drawable_btn_drawable_padding=0x7f070e6b;
    /**
     * The identifiers go up by one in the same order as the names, with no gaps. This entry is
     * 0x7f070e6c, one past 0x7f070e6b above. The span from 0x7f070e6b to 0x7f070f9d covers 0xf9d -
     * 0xe6b + 1 = 307 values, one for each constant in the class.
     */
    public static final int user_info_drawable_btn_padding_bottom=0x7f070e6c;
    public static final int user_info_drawable_btn_padding_horizontal=0x7f070e6d;
    public static final int user_info_drawable_btn_padding_top=0x7f070e6e;
    public static final int user_info_drawable_btn_size=0x7f070e6f;
    public static final int user_info_intro_margin_horizontal=0x7f070e70;
    public static final int user_info_intro_margin_top=0x7f070e71;
    public static final int user_info_last_login_margin_end=0x7f070e72;
    public static final int user_info_last_login_margin_top=0x7f070e73;
    public static final int user_info_list_layout_margin=0x7f070e74;
    public static final int user_info_market_list_drawable_padding=0x7f070e75;
    public static final int user_info_market_list_item_content_margin_horizontal=0x7f070e76;
    public static final int user_info_market_list_item_count_margin_bottom=0x7f070e77;
    public static final int user_info_market_list_item_id_margin_top=0x7f070e78;
    public static final int user_info_market_list_item_margin=0x7f070e79;
    public static final int user_info_market_list_item_min_height=0x7f070e7a;
    public static final int user_info_market_list_item_pic_margin=0x7f070e7b;
    public static final int user_info_market_list_item_pic_size=0x7f070e7c;
    public static final int user_info_market_list_item_title_margin_top=0x7f070e7d;
    public static final int user_info_market_list_title_margin_bottom=0x7f070e7e;
    public static final int user_info_market_list_title_margin_horizontal=0x7f070e7f;
    public static final int user_info_market_list_title_margin_top=0x7f070e80;
    public static final int user_info_market_no_data_margin_bottom=0x7f070e81;
    public static final int user_info_market_no_data_margin_drawable=0x7f070e82;
    public static final int user_info_market_no_data_margin_top=0x7f070e83;
    public static final int user_info_name_margin_horizontal=0x7f070e84;
    /**
     * This shows the point above with real numbers. user_info_txt_12sp is 0x7f070e85, which is
     * 2131168901 in decimal. Using the constant as a text size therefore gives that figure,
     * nowhere near 12. The "12sp" is only part of the name, and this class holds no size values.
     */
    public static final int user_info_txt_12sp=0x7f070e85;
    public static final int user_info_txt_13sp=0x7f070e86;
    public static final int user_info_txt_14sp=0x7f070e87;
    public static final int user_info_txt_16sp=0x7f070e88;
    /**
     * Names are ordered character by character, not by the number inside them. 9sp sorts after
     * 16sp because '9' comes after '1', so user_info_txt_9sp gets 0x7f070e89, right after 16sp at
     * 0x7f070e88. wait_accept_list_txt_9sp follows its 16sp entry the same way.
     */
    public static final int user_info_txt_9sp=0x7f070e89;
    public static final int user_info_wallpaper_arc_height=0x7f070e8a;
    public static final int user_market_info_action_bar_setting_icon_margin_end=0x7f070e8b;
    public static final int user_market_info_avatar_icon_official_margin_end=0x7f070e8c;
    public static final int user_market_info_avatar_icon_official_size=0x7f070e8d;
    public static final int user_market_info_avatar_margin_start=0x7f070e8e;
    public static final int user_market_info_avatar_margin_top=0x7f070e8f;
    public static final int user_market_info_avatar_size=0x7f070e90;
    public static final int user_market_info_button_background_height=0x7f070e91;
    public static final int user_market_info_button_chat_margin_end=0x7f070e92;
    public static final int user_market_info_button_corner_radius=0x7f070e93;
    public static final int user_market_info_button_icon_size=0x7f070e94;
    public static final int user_market_info_button_min_height=0x7f070e95;
    public static final int user_market_info_button_min_width=0x7f070e96;
    public static final int user_market_info_button_padding_horizontal=0x7f070e97;
    public static final int user_market_info_button_padding_vertical=0x7f070e98;
    public static final int user_market_info_button_track_margin_end=0x7f070e99;
    public static final int user_market_info_fog_height=0x7f070e9a;
    public static final int user_market_info_id_margin_top=0x7f070e9b;
    public static final int user_market_info_last_login_margin_end=0x7f070e9c;
    public static final int user_market_info_last_login_margin_top=0x7f070e9d;
    public static final int user_market_info_list_drawable_padding=0x7f070e9e;
    public static final int user_market_info_list_empty_view_margin_drawable=0x7f070e9f;
    public static final int user_market_info_list_empty_view_margin_top=0x7f070ea0;
    public static final int user_market_info_list_first_item_margin_top=0x7f070ea1;
    public static final int user_market_info_list_item_content_margin_horizontal=0x7f070ea2;
    public static final int user_market_info_list_item_count_margin_bottom=0x7f070ea3;
    public static final int user_market_info_list_item_id_margin_top=0x7f070ea4;
    public static final int user_market_info_list_item_margin_bottom=0x7f070ea5;
    public static final int user_market_info_list_item_margin_horizontal=0x7f070ea6;
    public static final int user_market_info_list_item_min_height=0x7f070ea7;
    public static final int user_market_info_list_item_pic_margin=0x7f070ea8;
    public static final int user_market_info_list_item_pic_size=0x7f070ea9;
    public static final int user_market_info_list_item_title_margin_top=0x7f070eaa;
    public static final int user_market_info_myself_wallpaper_height=0x7f070eab;
    public static final int user_market_info_name_margin_horizontal=0x7f070eac;
    public static final int user_market_info_name_margin_top=0x7f070ead;
    public static final int user_market_info_txt_12sp=0x7f070eae;
    public static final int user_market_info_txt_13sp=0x7f070eaf;
    public static final int user_market_info_txt_14sp=0x7f070eb0;
    public static final int user_market_info_txt_16sp=0x7f070eb1;
    public static final int vendor_auth_info_auth_platform_title_margin_top=0x7f070eb2;
    public static final int vendor_auth_info_auth_platform_title_padding_horizontal=0x7f070eb3;
    public static final int vendor_auth_info_auth_platform_title_padding_vertical=0x7f070eb4;
    public static final int vendor_auth_info_content_margin_end=0x7f070eb5;
    public static final int vendor_auth_info_content_margin_start=0x7f070eb6;
    public static final int vendor_auth_info_date_margin_top=0x7f070eb7;
    public static final int vendor_auth_info_item_delete_icon_padding=0x7f070eb8;
    public static final int vendor_auth_info_item_delete_icon_size=0x7f070eb9;
    public static final int vendor_auth_info_item_device_icon_margin_start=0x7f070eba;
    public static final int vendor_auth_info_item_device_icon_margin_top=0x7f070ebb;
    public static final int vendor_auth_info_item_device_icon_size=0x7f070ebc;
    public static final int vendor_auth_info_item_device_name_margin_start=0x7f070ebd;
    public static final int vendor_auth_info_item_divider_height=0x7f070ebe;
    public static final int vendor_auth_info_item_divider_margin_top=0x7f070ebf;
    public static final int vendor_auth_info_name_margin_top=0x7f070ec0;
    public static final int vendor_auth_info_pic_margin_start=0x7f070ec1;
    public static final int vendor_auth_info_pic_margin_top=0x7f070ec2;
    public static final int vendor_auth_info_pic_size=0x7f070ec3;
    public static final int vendor_auth_info_txt_size_12sp=0x7f070ec4;
    public static final int vendor_auth_info_txt_size_14sp=0x7f070ec5;
    public static final int vendor_auth_info_txt_size_16sp=0x7f070ec6;
    public static final int vendor_list_content_margin_end=0x7f070ec7;
    public static final int vendor_list_content_margin_start=0x7f070ec8;
    public static final int vendor_list_date_margin_top=0x7f070ec9;
    public static final int vendor_list_divider_height=0x7f070eca;
    public static final int vendor_list_divider_margin_top=0x7f070ecb;
    public static final int vendor_list_name_margin_top=0x7f070ecc;
    public static final int vendor_list_no_data_pic_margin_drawable=0x7f070ecd;
    public static final int vendor_list_pic_margin_start=0x7f070ece;
    public static final int vendor_list_pic_margin_top=0x7f070ecf;
    public static final int vendor_list_pic_size=0x7f070ed0;
    public static final int vendor_list_txt_size_12sp=0x7f070ed1;
    public static final int vendor_list_txt_size_16sp=0x7f070ed2;
    public static final int view_horizon_title_content_item_icon_size=0x7f070ed3;
    public static final int view_horizon_title_content_item_padding_vertical=0x7f070ed4;
    public static final int view_horizon_title_content_item_text_title_max_width=0x7f070ed5;
    public static final int view_horizon_title_content_item_txt_12sp=0x7f070ed6;
    public static final int view_horizon_title_content_item_txt_14sp=0x7f070ed7;
    public static final int virtual_treasure_authority_close_margin=0x7f070ed8;
    public static final int virtual_treasure_authority_close_size=0x7f070ed9;
    public static final int virtual_treasure_authority_frame_min_width=0x7f070eda;
    public static final int virtual_treasure_authority_frame_padding=0x7f070edb;
    /**
     * This name is spelled exactly as shown, and references to it must match that spelling.
     */
    public static final int virtual_treasure_authority_item_margin_orizontal=0x7f070edc;
    public static final int virtual_treasure_authority_list_padding=0x7f070edd;
    public static final int virtual_treasure_authority_padding=0x7f070ede;
    public static final int virtual_treasure_authority_space=0x7f070edf;
    public static final int virtual_treasure_authority_title_margin_bottom=0x7f070ee0;
    public static final int virtual_treasure_authority_txt_16sp=0x7f070ee1;
    public static final int virtual_treasure_authority_txt_20sp=0x7f070ee2;
    public static final int virtual_treasure_button_group_margin_bottom=0x7f070ee3;
    public static final int virtual_treasure_button_group_margin_end=0x7f070ee4;
    public static final int virtual_treasure_button_group_margin_top=0x7f070ee5;
    public static final int virtual_treasure_button_group_min_height=0x7f070ee6;
    public static final int virtual_treasure_check_option_big_title_margin=0x7f070ee7;
    public static final int virtual_treasure_check_option_button_group_margin=0x7f070ee8;
    public static final int virtual_treasure_check_option_button_group_min_height=0x7f070ee9;
    public static final int virtual_treasure_check_option_button_margin=0x7f070eea;
    public static final int virtual_treasure_check_option_card_corner_radius=0x7f070eeb;
    public static final int virtual_treasure_check_option_card_margin_top=0x7f070eec;
    public static final int virtual_treasure_check_option_card_padding_horizontal=0x7f070eed;
    public static final int virtual_treasure_check_option_card_padding_vertical=0x7f070eee;
    public static final int virtual_treasure_check_option_image_margin_top=0x7f070eef;
    public static final int virtual_treasure_check_option_image_size=0x7f070ef0;
    public static final int virtual_treasure_check_option_padding_horizontal=0x7f070ef1;
    public static final int virtual_treasure_check_option_padding_vertical=0x7f070ef2;
    public static final int virtual_treasure_check_option_title_margin=0x7f070ef3;
    public static final int virtual_treasure_check_option_txt_size_14sp=0x7f070ef4;
    public static final int virtual_treasure_check_option_txt_size_16sp=0x7f070ef5;
    public static final int virtual_treasure_check_option_txt_size_20sp=0x7f070ef6;
    public static final int virtual_treasure_content_margin_bottom=0x7f070ef7;
    public static final int virtual_treasure_error_margin=0x7f070ef8;
    public static final int virtual_treasure_exchange_card_elevation=0x7f070ef9;
    public static final int virtual_treasure_exchange_card_padding_bottom=0x7f070efa;
    public static final int virtual_treasure_exchange_card_padding_horizontal=0x7f070efb;
    public static final int virtual_treasure_exchange_card_padding_top=0x7f070efc;
    public static final int virtual_treasure_exchange_create_name_margin=0x7f070efd;
    public static final int virtual_treasure_exchange_filter_margin_horizontal=0x7f070efe;
    public static final int virtual_treasure_exchange_filter_margin_top=0x7f070eff;
    public static final int virtual_treasure_exchange_filter_min_height=0x7f070f00;
    public static final int virtual_treasure_exchange_filter_padding_horizontal=0x7f070f01;
    public static final int virtual_treasure_exchange_filter_padding_vertical=0x7f070f02;
    public static final int virtual_treasure_exchange_item_card_margin=0x7f070f03;
    public static final int virtual_treasure_exchange_item_card_radius=0x7f070f04;
    public static final int virtual_treasure_exchange_item_decoration_padding=0x7f070f05;
    public static final int virtual_treasure_exchange_item_num_padding_horizontal=0x7f070f06;
    public static final int virtual_treasure_exchange_item_num_padding_vertical=0x7f070f07;
    public static final int virtual_treasure_exchange_item_padding_horizontal=0x7f070f08;
    public static final int virtual_treasure_exchange_item_padding_vertical=0x7f070f09;
    public static final int virtual_treasure_exchange_item_title_margin=0x7f070f0a;
    public static final int virtual_treasure_exchange_option_group_margin=0x7f070f0b;
    public static final int virtual_treasure_exchange_quick_go_to_bind_margin=0x7f070f0c;
    public static final int virtual_treasure_exchange_quick_go_to_bind_margin_horizontal=0x7f070f0d;
    public static final int virtual_treasure_exchange_quick_go_to_bind_margin_vertical=0x7f070f0e;
    public static final int virtual_treasure_exchange_quick_go_to_bind_padding=0x7f070f0f;
    public static final int virtual_treasure_exchange_quick_item_decoration_padding=0x7f070f10;
    public static final int virtual_treasure_exchange_quick_item_image_size=0x7f070f11;
    public static final int virtual_treasure_exchange_quick_item_name_margin_start=0x7f070f12;
    public static final int virtual_treasure_exchange_quick_item_padding_horizontal=0x7f070f13;
    public static final int virtual_treasure_exchange_quick_item_padding_vertical=0x7f070f14;
    public static final int virtual_treasure_exchange_title_margin_horizontal=0x7f070f15;
    public static final int virtual_treasure_exchange_title_margin_vertical=0x7f070f16;
    public static final int virtual_treasure_exchange_txt_size_12sp=0x7f070f17;
    public static final int virtual_treasure_exchange_txt_size_14sp=0x7f070f18;
    public static final int virtual_treasure_exchange_txt_size_16sp=0x7f070f19;
    public static final int virtual_treasure_exchange_txt_size_20sp=0x7f070f1a;
    public static final int virtual_treasure_frame_min_width=0x7f070f1b;
    public static final int virtual_treasure_frame_padding=0x7f070f1c;
    public static final int virtual_treasure_info_dialog_close_btn_size=0x7f070f1d;
    public static final int virtual_treasure_info_dialog_min_height=0x7f070f1e;
    public static final int virtual_treasure_info_dialog_padding_bottom=0x7f070f1f;
    public static final int virtual_treasure_info_dialog_padding_horizontal=0x7f070f20;
    public static final int virtual_treasure_info_dialog_padding_top=0x7f070f21;
    public static final int virtual_treasure_info_dialog_scrollbar_size=0x7f070f22;
    public static final int virtual_treasure_info_dialog_title_margin_bottom=0x7f070f23;
    public static final int virtual_treasure_info_dialog_txt_size_14sp=0x7f070f24;
    public static final int virtual_treasure_info_dialog_txt_size_16sp=0x7f070f25;
    public static final int virtual_treasure_input_min_height=0x7f070f26;
    public static final int virtual_treasure_txt_12sp=0x7f070f27;
    public static final int virtual_treasure_txt_14sp=0x7f070f28;
    public static final int virtual_treasure_txt_16sp=0x7f070f29;
    public static final int virtual_treasure_txt_20sp=0x7f070f2a;
    public static final int voucher_use_cancel_btn_margin_start=0x7f070f2b;
    public static final int voucher_use_cancel_btn_margin_top=0x7f070f2c;
    public static final int voucher_use_cancel_btn_size=0x7f070f2d;
    public static final int voucher_use_check_btn_margin_end=0x7f070f2e;
    public static final int voucher_use_check_btn_size=0x7f070f2f;
    public static final int voucher_use_confirm_btn_margin_bottom=0x7f070f30;
    public static final int voucher_use_confirm_btn_margin_horizontal=0x7f070f31;
    public static final int voucher_use_confirm_btn_min_height=0x7f070f32;
    public static final int voucher_use_display_qr_cancel_btn_margin_end=0x7f070f33;
    public static final int voucher_use_display_qr_cancel_btn_margin_top=0x7f070f34;
    public static final int voucher_use_display_qr_code_memo_bottom_margin_vertical=0x7f070f35;
    public static final int voucher_use_display_qr_code_memo_bottom_min_height=0x7f070f36;
    public static final int voucher_use_display_qr_code_memo_top_margin_bottom=0x7f070f37;
    public static final int voucher_use_display_qr_code_memo_top_margin_top=0x7f070f38;
    public static final int voucher_use_display_qr_code_memo_top_min_height=0x7f070f39;
    public static final int voucher_use_display_qr_code_pic_margin_bottom=0x7f070f3a;
    public static final int voucher_use_display_qr_code_pic_margin_top=0x7f070f3b;
    public static final int voucher_use_display_qr_code_pic_size=0x7f070f3c;
    public static final int voucher_use_display_qr_code_update_qrcode_btn_margin_horizontal=0x7f070f3d;
    public static final int voucher_use_display_qr_code_update_qrcode_btn_min_height=0x7f070f3e;
    public static final int voucher_use_display_qr_time_margin_top=0x7f070f3f;
    public static final int voucher_use_display_serial_cancel_btn_margin_end=0x7f070f40;
    public static final int voucher_use_display_serial_cancel_btn_margin_top=0x7f070f41;
    public static final int voucher_use_display_serial_content_margin_horizontal=0x7f070f42;
    public static final int voucher_use_display_serial_content_margin_top=0x7f070f43;
    public static final int voucher_use_display_serial_content_padding=0x7f070f44;
    public static final int voucher_use_display_serial_copy_btn_margin_bottom=0x7f070f45;
    public static final int voucher_use_display_serial_copy_btn_margin_horizontal=0x7f070f46;
    public static final int voucher_use_display_serial_copy_btn_margin_top=0x7f070f47;
    public static final int voucher_use_display_serial_copy_btn_min_height=0x7f070f48;
    public static final int voucher_use_display_serial_time_margin_top=0x7f070f49;
    public static final int voucher_use_display_time_margin_horizontal=0x7f070f4a;
    public static final int voucher_use_fog_height=0x7f070f4b;
    public static final int voucher_use_fog_margin_bottom=0x7f070f4c;
    public static final int voucher_use_hidden_indicator_height=0x7f070f4d;
    public static final int voucher_use_hidden_indicator_line_height=0x7f070f4e;
    public static final int voucher_use_hidden_indicator_line_width=0x7f070f4f;
    public static final int voucher_use_hidden_indicator_margin_top=0x7f070f50;
    public static final int voucher_use_item_divider_height=0x7f070f51;
    public static final int voucher_use_item_expand_btn_margin_horizontal=0x7f070f52;
    public static final int voucher_use_item_expand_btn_size=0x7f070f53;
    public static final int voucher_use_item_no_data_icon_text_margin_drawable=0x7f070f54;
    public static final int voucher_use_item_number_height=0x7f070f55;
    public static final int voucher_use_item_number_margin_start=0x7f070f56;
    public static final int voucher_use_item_number_margin_start_for_fun_one=0x7f070f57;
    public static final int voucher_use_item_number_margin_top=0x7f070f58;
    public static final int voucher_use_item_number_radius=0x7f070f59;
    public static final int voucher_use_item_number_width=0x7f070f5a;
    public static final int voucher_use_item_title_margin_start=0x7f070f5b;
    public static final int voucher_use_item_title_padding_bottom=0x7f070f5c;
    public static final int voucher_use_item_title_padding_top=0x7f070f5d;
    public static final int voucher_use_physical_clean_all_btn_margin_end=0x7f070f5e;
    public static final int voucher_use_physical_selected_bar_count_margin_start=0x7f070f5f;
    public static final int voucher_use_physical_selected_bar_margin_top=0x7f070f60;
    public static final int voucher_use_physical_selected_bar_padding=0x7f070f61;
    public static final int voucher_use_selection_title_margin_top=0x7f070f62;
    public static final int voucher_use_txt_12sp=0x7f070f63;
    public static final int voucher_use_txt_14sp=0x7f070f64;
    public static final int voucher_use_txt_16sp=0x7f070f65;
    public static final int voucher_use_txt_20sp=0x7f070f66;
    public static final int wait_accept_list_item_margin_horizontal=0x7f070f67;
    public static final int wait_accept_list_item_margin_vertical=0x7f070f68;
    public static final int wait_accept_list_item_pic_margin_bottom=0x7f070f69;
    public static final int wait_accept_list_item_pic_margin_start=0x7f070f6a;
    public static final int wait_accept_list_item_pic_margin_top=0x7f070f6b;
    public static final int wait_accept_list_item_pic_size=0x7f070f6c;
    public static final int wait_accept_list_item_product_margin_end=0x7f070f6d;
    public static final int wait_accept_list_item_product_margin_start=0x7f070f6e;
    public static final int wait_accept_list_item_product_name_margin_bottom=0x7f070f6f;
    public static final int wait_accept_list_item_status_margin_end=0x7f070f70;
    public static final int wait_accept_list_item_status_width=0x7f070f71;
    public static final int wait_accept_list_item_target_bg_margin=0x7f070f72;
    public static final int wait_accept_list_item_target_bg_radius=0x7f070f73;
    public static final int wait_accept_list_item_target_height=0x7f070f74;
    public static final int wait_accept_list_item_target_padding_end=0x7f070f75;
    public static final int wait_accept_list_item_target_padding_start=0x7f070f76;
    public static final int wait_accept_list_txt_12sp=0x7f070f77;
    public static final int wait_accept_list_txt_13sp=0x7f070f78;
    public static final int wait_accept_list_txt_16sp=0x7f070f79;
    public static final int wait_accept_list_txt_9sp=0x7f070f7a;
    /**
     * The prefixes waring_, warning_ and warring_ are three separate names, each with its own
     * identifier. Code that reads these dimensions must use each name exactly as it is spelled
     * here.
     */
    public static final int waring_error_dialog_button_padding=0x7f070f7b;
    public static final int waring_error_dialog_landscape_button_margin_horizontal=0x7f070f7c;
    public static final int waring_error_dialog_landscape_button_margin_top=0x7f070f7d;
    public static final int waring_error_dialog_landscape_margin_vertical=0x7f070f7e;
    public static final int waring_error_dialog_landscape_title_margin_horizontal=0x7f070f7f;
    public static final int warning_discard_dialog_check_icon_margin_end=0x7f070f80;
    public static final int warning_discard_dialog_check_icon_size=0x7f070f81;
    public static final int warning_discard_dialog_content_hint_margin_top=0x7f070f82;
    public static final int warning_discard_dialog_content_padding_horizontal=0x7f070f83;
    public static final int warring_server_maintain_img_height=0x7f070f84;
    public static final int warring_server_maintain_img_margin=0x7f070f85;
    public static final int warring_server_maintain_img_width=0x7f070f86;
    public static final int warring_server_maintain_txt_16sp=0x7f070f87;
    public static final int welcome_enter_btn_margin_bottom=0x7f070f88;
    public static final int welcome_enter_btn_margin_horizontal=0x7f070f89;
    public static final int welcome_enter_btn_min_height=0x7f070f8a;
    public static final int welcome_feature_content_margin_top=0x7f070f8b;
    public static final int welcome_feature_pic_margin_bottom=0x7f070f8c;
    public static final int welcome_feature_pic_margin_horizontal=0x7f070f8d;
    public static final int welcome_feature_title_margin_horizontal=0x7f070f8e;
    public static final int welcome_indicator_dot_margin=0x7f070f8f;
    public static final int welcome_indicator_dot_size=0x7f070f90;
    public static final int welcome_indicator_margin_bottom=0x7f070f91;
    public static final int welcome_indicator_margin_top=0x7f070f92;
    public static final int welcome_landscape_margin_bottom=0x7f070f93;
    public static final int welcome_landscape_margin_start=0x7f070f94;
    public static final int welcome_landscape_right_side_margin_end=0x7f070f95;
    public static final int welcome_landscape_right_side_margin_start=0x7f070f96;
    public static final int welcome_txt_14sp=0x7f070f97;
    public static final int welcome_txt_16sp=0x7f070f98;
    public static final int welcome_txt_20sp=0x7f070f99;
    public static final int welcome_viewpager_margin_top=0x7f070f9a;
    public static final int wheel_view_btn_padding=0x7f070f9b;
    public static final int wheel_view_group_padding_horizontal=0x7f070f9c;
    public static final int wheel_view_txt_16sp=0x7f070f9d;

    /**
     * The class holds only static constants. The private constructor and the final modifier on the
     * class mean it cannot be created from outside or subclassed, and nothing inside the class
     * creates an instance.
     */
    private R$dimen() {}
}
