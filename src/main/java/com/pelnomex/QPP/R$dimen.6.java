package com.pelnomex.QPP;

// Dimension resource IDs for the personal info, photo browser, popular tag, popup, preview
// commodity launch, product, publication, punch ticket and push notification screens.
public final class R$dimen {
    /**
     * Each value packs three fields into one int: the high byte 0x7f is the application's package,
     * the next byte 0x07 is the dimension type, and the low 16 bits index the entry. For
     * 0x7f070aa8 that is package 0x7f, type 0x07, entry 0x0aa8 = 2728. The entries run from 2728
     * to 0x0be8 = 3048, which is 321 constants with no gaps. Because the high byte is never zero,
     * no value here equals 0, which Android treats as "no resource".
     */
    public static final int personal_info_line_height=0x7f070aa8;
    public static final int personal_info_line_margin=0x7f070aa9;
    public static final int personal_info_list_margin=0x7f070aaa;
    public static final int personal_info_list_radius=0x7f070aab;
    public static final int personal_info_margin_start=0x7f070aac;
    public static final int personal_info_min_txt_1sp=0x7f070aad;
    public static final int personal_info_phone_drawable_padding=0x7f070aae;
    public static final int personal_info_phone_margin_top=0x7f070aaf;
    public static final int personal_info_self_introduction_margin_horizontal=0x7f070ab0;
    public static final int personal_info_self_introduction_margin_top=0x7f070ab1;
    public static final int personal_info_setting_banner_padding_bottom=0x7f070ab2;
    public static final int personal_info_setting_banner_padding_top=0x7f070ab3;
    public static final int personal_info_setting_divider_height=0x7f070ab4;
    public static final int personal_info_setting_gender_btn_min_width=0x7f070ab5;
    public static final int personal_info_setting_gender_btn_padding=0x7f070ab6;
    public static final int personal_info_setting_gender_item_margin_top=0x7f070ab7;
    public static final int personal_info_setting_item_margin_horizontal=0x7f070ab8;
    public static final int personal_info_setting_item_margin_vertical=0x7f070ab9;
    /**
     * A stroke width read with getDimensionPixelSize is rounded, and any nonzero value that would
     * round to 0 is raised to 1 px. getDimensionPixelOffset truncates instead. For example, 0.3dp
     * at density 1.0 is 1 px with the first call and 0 px with the second, so switching calls can
     * make a thin stroke disappear.
     */
    public static final int personal_info_setting_item_stroke_width=0x7f070aba;
    public static final int personal_info_setting_selector_icon_size=0x7f070abb;
    public static final int personal_info_setting_selector_margin_top=0x7f070abc;
    public static final int personal_info_setting_selector_text_margin_horizontal=0x7f070abd;
    public static final int personal_info_setting_selector_text_padding_vertical=0x7f070abe;
    public static final int personal_info_setting_submit_btn_margin_bottom=0x7f070abf;
    public static final int personal_info_setting_submit_btn_min_height=0x7f070ac0;
    public static final int personal_info_setting_transfer_hint_margin_vertical=0x7f070ac1;
    /**
     * Sizes read through these IDs scale with the user's font scale as well as density when the
     * resource is declared in sp. For example, 14sp at density 2.0 and font scale 1.3 gives 14 ×
     * 2.0 × 1.3 = 36.4 px, and getDimensionPixelSize rounds that to 36. The number in a name does
     * not set the value; only the resource entry does.
     */
    public static final int personal_info_setting_txt_12sp=0x7f070ac2;
    public static final int personal_info_setting_txt_14sp=0x7f070ac3;
    public static final int personal_info_setting_txt_16sp=0x7f070ac4;
    public static final int personal_info_setting_warning_margin_top=0x7f070ac5;
    public static final int personal_info_txt_11sp=0x7f070ac6;
    public static final int personal_info_txt_12sp=0x7f070ac7;
    public static final int personal_info_txt_13sp=0x7f070ac8;
    public static final int personal_info_txt_14sp=0x7f070ac9;
    public static final int personal_info_txt_16sp=0x7f070aca;
    public static final int personal_info_txt_20sp=0x7f070acb;
    public static final int personal_info_txt_28sp=0x7f070acc;
    /**
     * Entries follow plain string order, not numeric order, so txt_9sp comes after txt_28sp
     * because "9" sorts after "2". Its ID is correspondingly one higher: 0x7f070acd follows
     * 0x7f070acc.
     */
    public static final int personal_info_txt_9sp=0x7f070acd;
    /**
     * IDs run consecutively in name order across every prefix. Each value is therefore positional:
     * adding or removing a dimension whose name sorts earlier would move this one. For example, it
     * would move from 0x7f070ace to 0x7f070acf. Code must refer to the constant, never to the
     * literal number, and must not store the number anywhere that outlives one build.
     */
    public static final int photo_browser_icon_margin_horizontal=0x7f070ace;
    public static final int photo_browser_icon_margin_top=0x7f070acf;
    public static final int photo_browser_icon_size=0x7f070ad0;
    public static final int popular_tag_item_margin_bottom=0x7f070ad1;
    public static final int popular_tag_item_padding_horizontal=0x7f070ad2;
    public static final int popular_tag_item_padding_vertical=0x7f070ad3;
    public static final int popular_tag_item_radius=0x7f070ad4;
    public static final int popular_tag_txt_size_12sp=0x7f070ad5;
    /**
     * Two spellings coexist here: "1st" is part of the names and is used exactly as written.
     * Looking up a name by string, as with getIdentifier, must match it character for character,
     * because a close variant resolves to 0.
     */
    public static final int popup_transaction_book_icon_1st_padding=0x7f070ad6;
    public static final int popup_transaction_book_icon_padding=0x7f070ad7;
    public static final int popup_transaction_book_padding_vertical=0x7f070ad8;
    public static final int popup_transaction_book_text_1st_padding=0x7f070ad9;
    public static final int popup_transaction_book_text_padding=0x7f070ada;
    public static final int popup_transaction_book_txt_16sp=0x7f070adb;
    public static final int preview_commodity_launch_bottom_view_btn_min_height=0x7f070adc;
    public static final int preview_commodity_launch_bottom_view_check_box_margin_bottom=0x7f070add;
    public static final int preview_commodity_launch_bottom_view_check_box_min_height=0x7f070ade;
    public static final int preview_commodity_launch_bottom_view_check_box_padding_start=0x7f070adf;
    public static final int preview_commodity_launch_bottom_view_padding_bottom=0x7f070ae0;
    public static final int preview_commodity_launch_bottom_view_padding_horizontal=0x7f070ae1;
    public static final int preview_commodity_launch_bottom_view_padding_top=0x7f070ae2;
    public static final int preview_commodity_launch_item_exchange_amount_margin_end=0x7f070ae3;
    public static final int preview_commodity_launch_item_exchange_amount_title_margin_end=0x7f070ae4;
    public static final int preview_commodity_launch_item_exchange_id_drawable_padding=0x7f070ae5;
    public static final int preview_commodity_launch_item_exchange_id_margin_bottom=0x7f070ae6;
    public static final int preview_commodity_launch_item_exchange_id_margin_end=0x7f070ae7;
    public static final int preview_commodity_launch_item_exchange_img_margin_end=0x7f070ae8;
    public static final int preview_commodity_launch_item_exchange_img_size=0x7f070ae9;
    public static final int preview_commodity_launch_item_exchange_name_margin_bottom=0x7f070aea;
    public static final int preview_commodity_launch_item_exchange_padding_horizontal=0x7f070aeb;
    public static final int preview_commodity_launch_item_exchange_padding_vertical=0x7f070aec;
    public static final int preview_commodity_launch_item_padding=0x7f070aed;
    public static final int preview_commodity_launch_item_put_product_amount_title_margin_end=0x7f070aee;
    public static final int preview_commodity_launch_item_put_product_card_margin_bottom=0x7f070aef;
    public static final int preview_commodity_launch_item_put_product_card_padding_horizontal=0x7f070af0;
    public static final int preview_commodity_launch_item_put_product_card_padding_vertical=0x7f070af1;
    public static final int preview_commodity_launch_item_put_product_content_margin_bottom=0x7f070af2;
    public static final int preview_commodity_launch_item_put_product_content_margin_top=0x7f070af3;
    public static final int preview_commodity_launch_item_put_product_head_img_margin_end=0x7f070af4;
    public static final int preview_commodity_launch_item_put_product_head_img_size=0x7f070af5;
    public static final int preview_commodity_launch_item_put_product_id_drawable_padding=0x7f070af6;
    public static final int preview_commodity_launch_item_put_product_id_margin_bottom=0x7f070af7;
    public static final int preview_commodity_launch_item_put_product_name_margin_bottom=0x7f070af8;
    public static final int preview_commodity_launch_item_put_product_tags_margin_top=0x7f070af9;
    public static final int preview_commodity_launch_item_put_product_title_margin_bottom=0x7f070afa;
    public static final int preview_commodity_launch_item_tags_index_margin=0x7f070afb;
    public static final int preview_commodity_launch_item_tags_index_padding_bottom=0x7f070afc;
    public static final int preview_commodity_launch_item_tags_index_padding_horizontal=0x7f070afd;
    public static final int preview_commodity_launch_item_tags_index_padding_top=0x7f070afe;
    public static final int preview_commodity_launch_item_tags_index_radius=0x7f070aff;
    /**
     * The low 16 bits form a single counter, not two separate bytes, so the step from 0x7f070aff
     * to 0x7f070b00 is just entry 2815 followed by 2816. Code that splits or masks these IDs must
     * use 0xffff for the entry, not 0xff.
     */
    public static final int preview_commodity_launch_item_tags_index_width=0x7f070b00;
    public static final int preview_commodity_launch_item_tags_title_margin_end=0x7f070b01;
    public static final int preview_commodity_launch_item_tags_title_margin_start=0x7f070b02;
    public static final int preview_commodity_launch_item_want_to_exchange_memo_margin=0x7f070b03;
    public static final int preview_commodity_launch_item_want_to_exchange_title_margin=0x7f070b04;
    public static final int preview_commodity_launch_title_bar_btn_size=0x7f070b05;
    public static final int preview_commodity_launch_title_bar_padding=0x7f070b06;
    public static final int preview_commodity_launch_txt_12sp=0x7f070b07;
    public static final int preview_commodity_launch_txt_13sp=0x7f070b08;
    public static final int preview_commodity_launch_txt_14sp=0x7f070b09;
    public static final int preview_commodity_launch_txt_16sp=0x7f070b0a;
    /**
     * These are static final ints with constant initializers, so Java copies each value into every
     * class that reads it when that class is built. Editing a number here changes nothing in
     * callers that are not rebuilt. Such callers keep asking for the old entry, which either
     * belongs to another dimension or does not exist, in which case lookup throws
     * Resources.NotFoundException.
     */
    public static final int product_button_divider_margin_bottom=0x7f070b0b;
    public static final int product_button_divider_margin_top=0x7f070b0c;
    public static final int product_button_divider_width=0x7f070b0d;
    /**
     * Any constant here may be passed to Resources.getDimension, getDimensionPixelSize,
     * getDimensionPixelOffset or TypedArray dimension readers. All of them expect a dimension
     * entry, so these IDs should not be mixed with IDs of other resource types.
     */
    public static final int product_info_action_bar_icon_margin=0x7f070b0e;
    public static final int product_info_action_bar_icon_size=0x7f070b0f;
    public static final int product_info_action_bar_padding_horizontal=0x7f070b10;
    public static final int product_info_action_bar_title_drawable_padding=0x7f070b11;
    public static final int product_info_add_favorite_size=0x7f070b12;
    public static final int product_info_bg_radius=0x7f070b13;
    public static final int product_info_bottom_button_drawable_padding=0x7f070b14;
    public static final int product_info_bottom_button_loading_size=0x7f070b15;
    public static final int product_info_bottom_button_padding=0x7f070b16;
    public static final int product_info_button_margin=0x7f070b17;
    public static final int product_info_edit_popup_drawable_padding=0x7f070b18;
    public static final int product_info_edit_popup_padding=0x7f070b19;
    public static final int product_info_edit_popup_win_width=0x7f070b1a;
    public static final int product_info_enter_button_layout_margin=0x7f070b1b;
    /**
     * Paired _h and _w entries are separate resources. Nothing here ties one to the other, so
     * keeping an aspect ratio means changing both resource values together.
     */
    public static final int product_info_enter_button_size_h=0x7f070b1c;
    public static final int product_info_enter_button_size_w=0x7f070b1d;
    public static final int product_info_fun_one_ticket_img_group_height=0x7f070b1e;
    public static final int product_info_fun_one_ticket_img_group_margin=0x7f070b1f;
    public static final int product_info_fun_one_ticket_img_size=0x7f070b20;
    public static final int product_info_fun_one_ticket_title_margin=0x7f070b21;
    public static final int product_info_get_button_margin=0x7f070b22;
    public static final int product_info_get_button_size_h=0x7f070b23;
    public static final int product_info_get_button_size_w=0x7f070b24;
    public static final int product_info_head_image_margin_bottom=0x7f070b25;
    public static final int product_info_head_image_size=0x7f070b26;
    public static final int product_info_individual_image_h=0x7f070b27;
    public static final int product_info_individual_image_margin_bottom=0x7f070b28;
    public static final int product_info_individual_image_w=0x7f070b29;
    public static final int product_info_item_content_arrow_padding=0x7f070b2a;
    public static final int product_info_item_content_drawable_padding=0x7f070b2b;
    public static final int product_info_item_padding_horizontal=0x7f070b2c;
    public static final int product_info_item_padding_vertical=0x7f070b2d;
    public static final int product_info_item_padding_vertical_qa=0x7f070b2e;
    public static final int product_info_item_qa_child_decoration_size=0x7f070b2f;
    public static final int product_info_item_qa_decoration_size=0x7f070b30;
    public static final int product_info_item_qa_number_padding=0x7f070b31;
    public static final int product_info_item_qa_number_w=0x7f070b32;
    public static final int product_info_item_qa_option_name_drawable_padding=0x7f070b33;
    public static final int product_info_item_qa_option_name_margin_vertical=0x7f070b34;
    public static final int product_info_item_qa_option_progress_margin_bottom=0x7f070b35;
    public static final int product_info_item_qa_option_progress_margin_end=0x7f070b36;
    public static final int product_info_item_qa_option_progress_margin_top=0x7f070b37;
    public static final int product_info_item_qa_padding=0x7f070b38;
    public static final int product_info_item_qa_padding_vertical=0x7f070b39;
    public static final int product_info_item_qa_title_margin=0x7f070b3a;
    public static final int product_info_item_title_width=0x7f070b3b;
    public static final int product_info_item_vote_line_height=0x7f070b3c;
    public static final int product_info_item_vote_state_dead_line_horizontal=0x7f070b3d;
    public static final int product_info_item_vote_state_margin_bottom=0x7f070b3e;
    public static final int product_info_item_vote_state_padding_bottom=0x7f070b3f;
    public static final int product_info_item_vote_state_padding_top=0x7f070b40;
    public static final int product_info_product_id_margin_start=0x7f070b41;
    public static final int product_info_product_id_margin_top=0x7f070b42;
    public static final int product_info_product_individual_img_margin_bottom=0x7f070b43;
    public static final int product_info_product_title_min_height=0x7f070b44;
    public static final int product_info_product_title_padding=0x7f070b45;
    public static final int product_info_product_title_padding_vertical=0x7f070b46;
    public static final int product_info_question_button_margin_horizontal=0x7f070b47;
    public static final int product_info_question_button_margin_vertical=0x7f070b48;
    public static final int product_info_question_button_size=0x7f070b49;
    public static final int product_info_question_error_padding=0x7f070b4a;
    public static final int product_info_question_reload_button_margin_bottom=0x7f070b4b;
    public static final int product_info_question_reload_button_margin_top=0x7f070b4c;
    public static final int product_info_top_button_margin=0x7f070b4d;
    public static final int product_info_txt_size_12sp=0x7f070b4e;
    public static final int product_info_txt_size_13sp=0x7f070b4f;
    public static final int product_info_txt_size_14sp=0x7f070b50;
    public static final int product_info_txt_size_16sp=0x7f070b51;
    public static final int product_info_txt_size_20sp=0x7f070b52;
    public static final int product_info_txt_size_9sp=0x7f070b53;
    public static final int product_market_action_bar_icon_margin=0x7f070b54;
    public static final int product_market_action_bar_icon_size=0x7f070b55;
    public static final int product_market_action_bar_padding=0x7f070b56;
    public static final int product_market_item_amount_margin_bottom=0x7f070b57;
    public static final int product_market_item_amount_margin_end=0x7f070b58;
    public static final int product_market_item_card_padding=0x7f070b59;
    public static final int product_market_item_card_padding_end=0x7f070b5a;
    public static final int product_market_item_card_radius=0x7f070b5b;
    public static final int product_market_item_decoration=0x7f070b5c;
    public static final int product_market_item_id_drawable_padding=0x7f070b5d;
    public static final int product_market_item_image_margin=0x7f070b5e;
    public static final int product_market_item_image_radius=0x7f070b5f;
    public static final int product_market_item_image_size=0x7f070b60;
    public static final int product_market_item_info_margin=0x7f070b61;
    public static final int product_market_item_info_min_height=0x7f070b62;
    public static final int product_market_item_name_drawable_padding=0x7f070b63;
    public static final int product_market_item_name_margin_bottom=0x7f070b64;
    public static final int product_market_item_title_margin_bottom=0x7f070b65;
    /**
     * Despite the word "drawable" in its name, this is type 0x07 like every other entry in this
     * class, so it must be read as a dimension. The name stays as it is because callers refer to
     * it by that exact name.
     */
    public static final int product_market_product_empty_add_button_drawable=0x7f070b66;
    public static final int product_market_product_empty_add_button_h=0x7f070b67;
    public static final int product_market_product_empty_add_button_margin=0x7f070b68;
    public static final int product_market_product_empty_add_button_padding=0x7f070b69;
    public static final int product_market_product_empty_add_button_w=0x7f070b6a;
    public static final int product_market_product_empty_img_drawable_padding=0x7f070b6b;
    public static final int product_market_product_empty_img_h=0x7f070b6c;
    public static final int product_market_product_empty_img_w=0x7f070b6d;
    public static final int product_market_product_empty_margin=0x7f070b6e;
    public static final int product_market_product_list_padding=0x7f070b6f;
    public static final int product_market_product_list_padding_top=0x7f070b70;
    public static final int product_market_switch_height=0x7f070b71;
    public static final int product_market_txt_size_13sp=0x7f070b72;
    public static final int product_market_txt_size_14sp=0x7f070b73;
    public static final int product_market_txt_size_16sp=0x7f070b74;
    /**
     * Values in this class are plain ints and carry no unit. Whether a size resolves to dp, sp or
     * px depends on the resource entry, and the conversion to pixels happens only when it is read
     * through Resources with the current display metrics.
     */
    public static final int profile_utils_profile_bg_gradient_height=0x7f070b75;
    public static final int profile_utils_profile_bg_gradient_width=0x7f070b76;
    public static final int publication_info_bottom_btn_divider_size=0x7f070b77;
    public static final int publication_info_bottom_btn_drawable_padding=0x7f070b78;
    public static final int publication_info_bottom_btn_padding_horizontal=0x7f070b79;
    public static final int publication_info_bottom_btn_padding_vertical=0x7f070b7a;
    public static final int publication_info_bottom_mask_height=0x7f070b7b;
    public static final int publication_info_certificate_pic_height=0x7f070b7c;
    public static final int publication_info_certificate_pic_width=0x7f070b7d;
    public static final int publication_info_content_bg_radius=0x7f070b7e;
    public static final int publication_info_divider_height=0x7f070b7f;
    public static final int publication_info_id_margin_start=0x7f070b80;
    public static final int publication_info_id_margin_top=0x7f070b81;
    public static final int publication_info_item_content_margin_start=0x7f070b82;
    public static final int publication_info_item_content_padding=0x7f070b83;
    public static final int publication_info_item_margin_bottom=0x7f070b84;
    public static final int publication_info_item_margin_horizontal=0x7f070b85;
    public static final int publication_info_item_margin_top=0x7f070b86;
    public static final int publication_info_item_sender_icon_size=0x7f070b87;
    public static final int publication_info_item_title_width=0x7f070b88;
    public static final int publication_info_official_icon_margin_end=0x7f070b89;
    public static final int publication_info_official_icon_size=0x7f070b8a;
    public static final int publication_info_product_name_margin_horizontal=0x7f070b8b;
    public static final int publication_info_product_pic_size=0x7f070b8c;
    public static final int publication_info_txt_size_13sp=0x7f070b8d;
    public static final int publication_info_txt_size_14sp=0x7f070b8e;
    public static final int publication_info_txt_size_16sp=0x7f070b8f;
    public static final int publication_info_txt_size_20sp=0x7f070b90;
    public static final int publication_info_txt_size_9sp=0x7f070b91;
    public static final int publication_info_user_id_margin_top=0x7f070b92;
    public static final int publication_info_user_name_margin_start=0x7f070b93;
    public static final int publication_info_user_pic_margin_start=0x7f070b94;
    public static final int publication_info_user_pic_size=0x7f070b95;
    public static final int publication_list_empty_view_margin_top=0x7f070b96;
    public static final int publication_list_empty_view_text_margin=0x7f070b97;
    public static final int publication_list_first_item_layout_margin_top=0x7f070b98;
    public static final int publication_list_fog_height=0x7f070b99;
    /**
     * This name contains a double underscore and must be written exactly that way. A
     * single-underscore spelling is a different name and does not compile.
     */
    public static final int publication_list_item_icon_official__margin_end=0x7f070b9a;
    public static final int publication_list_item_icon_official_size=0x7f070b9b;
    public static final int publication_list_item_layout_margin_bottom=0x7f070b9c;
    public static final int publication_list_item_layout_margin_horizontal=0x7f070b9d;
    public static final int publication_list_item_margin=0x7f070b9e;
    public static final int publication_list_item_margin_vertical=0x7f070b9f;
    public static final int publication_list_item_title_id_margin_top=0x7f070ba0;
    public static final int publication_list_item_title_margin_start=0x7f070ba1;
    public static final int publication_list_item_user_photo_size=0x7f070ba2;
    public static final int publication_list_no_data_drawable_padding=0x7f070ba3;
    public static final int publication_list_no_data_margin_start=0x7f070ba4;
    public static final int publication_list_no_data_margin_top=0x7f070ba5;
    public static final int publication_list_search_btn_clean_margin_horizontal=0x7f070ba6;
    public static final int publication_list_search_btn_clean_size=0x7f070ba7;
    public static final int publication_list_search_drawable_padding=0x7f070ba8;
    public static final int publication_list_search_margin_bottom=0x7f070ba9;
    public static final int publication_list_search_margin_horizontal=0x7f070baa;
    public static final int publication_list_search_margin_top=0x7f070bab;
    public static final int publication_list_search_min_height=0x7f070bac;
    public static final int publication_list_search_padding_end=0x7f070bad;
    public static final int publication_list_search_padding_start=0x7f070bae;
    public static final int publication_list_txt_size_13sp=0x7f070baf;
    public static final int publication_list_txt_size_16sp=0x7f070bb0;
    /**
     * The ID stays the same when the device configuration changes. Only the value it resolves to
     * may differ, since alternative resources for screen size, density or orientation are chosen
     * at lookup time. Cached pixel values therefore need re-reading after a configuration change.
     */
    public static final int punch_ticket_dialog_bottom_mask_height=0x7f070bb1;
    public static final int punch_ticket_dialog_btn_layout_padding_bottom=0x7f070bb2;
    public static final int punch_ticket_dialog_btn_layout_padding_horizontal=0x7f070bb3;
    public static final int punch_ticket_dialog_btn_min_height=0x7f070bb4;
    public static final int punch_ticket_dialog_cancel_icon_margin=0x7f070bb5;
    public static final int punch_ticket_dialog_cancel_icon_size=0x7f070bb6;
    public static final int punch_ticket_dialog_card_radius=0x7f070bb7;
    public static final int punch_ticket_dialog_checkbox_margin_end=0x7f070bb8;
    public static final int punch_ticket_dialog_checkbox_size=0x7f070bb9;
    public static final int punch_ticket_dialog_expiration_tip_margin_bottom=0x7f070bba;
    public static final int punch_ticket_dialog_genre_drawable_padding=0x7f070bbb;
    public static final int punch_ticket_dialog_genre_margin_horizontal=0x7f070bbc;
    public static final int punch_ticket_dialog_genre_title_margin_start=0x7f070bbd;
    public static final int punch_ticket_dialog_genre_title_margin_top=0x7f070bbe;
    public static final int punch_ticket_dialog_genre_title_min_width=0x7f070bbf;
    public static final int punch_ticket_dialog_list_margin_bottom=0x7f070bc0;
    public static final int punch_ticket_dialog_lower_part_bg_margin_top=0x7f070bc1;
    public static final int punch_ticket_dialog_product_pic_margin_top=0x7f070bc2;
    public static final int punch_ticket_dialog_product_pic_size=0x7f070bc3;
    public static final int punch_ticket_dialog_product_title_margin_top=0x7f070bc4;
    public static final int punch_ticket_dialog_selected_count_margin_horizontal=0x7f070bc5;
    public static final int punch_ticket_dialog_selected_layout_margin_horizontal=0x7f070bc6;
    public static final int punch_ticket_dialog_selected_layout_margin_top=0x7f070bc7;
    public static final int punch_ticket_dialog_selected_layout_padding_vertical=0x7f070bc8;
    public static final int punch_ticket_dialog_title_margin_top=0x7f070bc9;
    public static final int punch_ticket_dialog_txt_size_12sp=0x7f070bca;
    public static final int punch_ticket_dialog_txt_size_14sp=0x7f070bcb;
    public static final int punch_ticket_dialog_txt_size_16sp=0x7f070bcc;
    public static final int punch_ticket_dialog_txt_size_20sp=0x7f070bcd;
    /**
     * The class is final and holds only constants, so it is never instantiated or extended. Every
     * access is a static field read that Java replaces with the literal value.
     */
    public static final int punch_ticket_image_size=0x7f070bce;
    public static final int punch_ticket_item_margin_horizontal=0x7f070bcf;
    public static final int punch_ticket_name_drawable_padding=0x7f070bd0;
    public static final int punch_ticket_name_margin_bottom=0x7f070bd1;
    public static final int punch_ticket_official_size=0x7f070bd2;
    public static final int punch_ticket_title_item_padding_horizontal=0x7f070bd3;
    public static final int punch_ticket_title_item_padding_vertical=0x7f070bd4;
    public static final int punch_ticket_title_padding_horizontal=0x7f070bd5;
    public static final int punch_ticket_title_padding_vertical=0x7f070bd6;
    public static final int punch_ticket_txt_size_14sp=0x7f070bd7;
    public static final int punch_ticket_txt_size_16sp=0x7f070bd8;
    public static final int punch_ticket_wait_button_padding=0x7f070bd9;
    public static final int punch_ticket_wait_frame_padding_bottom=0x7f070bda;
    public static final int punch_ticket_wait_frame_padding_horizontal=0x7f070bdb;
    public static final int punch_ticket_wait_frame_padding_top=0x7f070bdc;
    public static final int punch_ticket_wait_progress_margin=0x7f070bdd;
    public static final int punch_ticket_wait_progress_msg_margin=0x7f070bde;
    public static final int punch_ticket_wait_progress_msg_red_margin=0x7f070bdf;
    public static final int punch_ticket_wait_progress_size=0x7f070be0;
    public static final int punch_ticket_wait_txt_size_12sp=0x7f070be1;
    public static final int punch_ticket_wait_txt_size_14sp=0x7f070be2;
    public static final int punch_ticket_wait_txt_size_16sp=0x7f070be3;
    /**
     * Entries are grouped by shared name prefix only because of the name ordering, not because of
     * any grouping in code. Renaming one dimension can move it into another prefix block and shift
     * every ID between its old and new positions.
     */
    public static final int push_notification_confirm_btn_margin_horizontal=0x7f070be4;
    public static final int push_notification_confirm_btn_margin_vertical=0x7f070be5;
    public static final int push_notification_confirm_btn_min_height=0x7f070be6;
    public static final int push_notification_content_error_hint_margin_top=0x7f070be7;
    /**
     * This is the highest entry in the class, 0x0be8 = 3048. A dimension whose name sorts after it
     * would take 0x7f070be9 and shift nothing above. A name that sorts earlier pushes this entry
     * up by one.
     */
    public static final int push_notification_content_margin_top=0x7f070be8;
}
