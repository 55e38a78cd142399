/*
 * Holds Android dimension resource ID constants as public static final int fields of a single
 * final class that nothing can instantiate. There are no methods, no mutable state and no required
 * call order. Each field is a compile-time constant, so javac copies its literal into every class
 * that reads it, and such a read does not initialize R$dimen. Every literal shares the upper
 * sixteen bits 0x7f07. Values climb with each declaration, and names run in character-code order,
 * so uppercase sorts before underscore and underscore before lowercase. An edited value reaches
 * callers only once they are recompiled.
 */
package com.pelnomex.QPP;

/**
 * Being final, with only a private constructor, the class can be neither extended nor instantiated
 * by another class, so everything is reached statically as R$dimen.fieldName. The $ is a legal
 * Java identifier character, so this is an ordinary top-level class. As a public class, it has to
 * sit in a file named R$dimen.java, as it does.
 */
public final class R$dimen {
    /**
     * 0x7f070000 equals 2131165184 in decimal (0x7f times 16777216 plus 0x07 times 65536), which
     * is the form it takes when an int is printed. It is below 0x80000000, so it stays positive as
     * a signed int. Every later literal is larger but still starts with 0x7f, so none of them
     * turns negative either.
     */
    public static final int Preview_create_product_btn_margin = 0x7f070000;
    /**
     * Each constant in this run is one above the field before it: 0x7f070000, then 0x7f070001,
     * then 0x7f070002. Subtracting the first value therefore gives a field's zero-based position
     * counted from the first field, which is 1 for this button padding entry.
     */
    public static final int Preview_create_product_button_padding_bottom = 0x7f070001;
    public static final int Preview_create_product_button_padding_horizontal = 0x7f070002;
    public static final int Preview_create_product_button_padding_top = 0x7f070003;
    /**
     * The fee_question entries sort by the word after that prefix: btn_min_height,
     * drawable_padding, margin_bottom, memo_margin. This follows from 'b' < 'd' < 'm', and,
     * between margin_ and memo_, from 'a' coming before 'e'.
     */
    public static final int Preview_create_product_fee_question_btn_min_height = 0x7f070004;
    public static final int Preview_create_product_fee_question_drawable_padding = 0x7f070005;
    public static final int Preview_create_product_fee_question_margin_bottom = 0x7f070006;
    public static final int Preview_create_product_fee_question_memo_margin = 0x7f070007;
    public static final int Preview_create_product_final_dialog_second_content_margin_top = 0x7f070008;
    public static final int Preview_create_product_head_size = 0x7f070009;
    /**
     * Hexadecimal counting continues past 9 with letters, so the value after 0x7f070009 on
     * head_size is 0x7f07000a. That is offset 10 from the first field, not 0x7f070010.
     */
    public static final int Preview_create_product_option_name_margin = 0x7f07000a;
    public static final int Preview_create_product_qa_margin_bottom = 0x7f07000b;
    public static final int Preview_create_product_qa_num_margin_end = 0x7f07000c;
    public static final int Preview_create_product_qa_num_width = 0x7f07000d;
    public static final int Preview_create_product_qa_padding_horizontal = 0x7f07000e;
    public static final int Preview_create_product_qa_padding_vertical = 0x7f07000f;
    /**
     * Here the low digit rolls over: 0x7f07000f on qa_padding_vertical plus one carries into the
     * next hex place and gives 0x7f070010, so offset 15 becomes offset 16.
     */
    public static final int Preview_create_product_title_min_height = 0x7f070010;
    public static final int Preview_create_product_title_padding = 0x7f070011;
    public static final int Preview_create_product_title_padding_vertical = 0x7f070012;
    /**
     * The four txt_ sizes in this group are ordered as text, not as numbers. After the common
     * prefix, 12, 14, 16 and 20 compare character by character, and '1' (0x31) precedes '2'
     * (0x32). That happens to match numeric order here, but not in every group, as the txt_5sp
     * entry further down shows.
     */
    public static final int Preview_create_product_txt_12sp = 0x7f070013;
    public static final int Preview_create_product_txt_14sp = 0x7f070014;
    public static final int Preview_create_product_txt_16sp = 0x7f070015;
    public static final int Preview_create_product_txt_20sp = 0x7f070016;
    /**
     * The use_free_times entries follow character order on the next word: check_box first, then
     * margin_horizontal and margin_vertical, then padding_horizontal and padding_vertical. This
     * follows from 'c' < 'm' < 'p' and 'h' < 'v'.
     */
    public static final int Preview_create_product_use_free_times_check_box_padding = 0x7f070017;
    public static final int Preview_create_product_use_free_times_margin_horizontal = 0x7f070018;
    public static final int Preview_create_product_use_free_times_margin_vertical = 0x7f070019;
    public static final int Preview_create_product_use_free_times_padding_horizontal = 0x7f07001a;
    public static final int Preview_create_product_use_free_times_padding_vertical = 0x7f07001b;
    /**
     * abc_ names come after every Preview_ name because comparison is by character code: 'P' is
     * 0x50 and 'a' is 0x61. The value keeps climbing across the boundary, from 0x7f07001b on the
     * last Preview_ field to 0x7f07001c here.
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
    /**
     * After the shared min_width_ part, the 'm' of material precedes the 'o' of overflow, so this
     * entry is the last of the three action-button sizes. min_height comes first because 'h' <
     * 'w'.
     */
    public static final int abc_action_button_min_width_overflow_material = 0x7f07002b;
    public static final int abc_alert_dialog_button_bar_height = 0x7f07002c;
    public static final int abc_alert_dialog_button_dimen = 0x7f07002d;
    public static final int abc_button_inset_horizontal_material = 0x7f07002e;
    public static final int abc_button_inset_vertical_material = 0x7f07002f;
    public static final int abc_button_padding_horizontal_material = 0x7f070030;
    public static final int abc_button_padding_vertical_material = 0x7f070031;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070032;
    /**
     * The capital letter inside config_prefDialogWidth does not move the entry, because ordering
     * is settled earlier. Against cascading, 'a' precedes 'o'; against control, 'f' (0x66)
     * precedes 't' (0x74). Java identifiers are case-sensitive, so callers must use this exact
     * casing.
     */
    public static final int abc_config_prefDialogWidth = 0x7f070033;
    public static final int abc_control_corner_material = 0x7f070034;
    public static final int abc_control_inset_material = 0x7f070035;
    public static final int abc_control_padding_material = 0x7f070036;
    public static final int abc_dialog_corner_radius_material = 0x7f070037;
    /**
     * The four fixed_ dialog sizes combine height and width with major and minor. Height sorts
     * before width ('h' < 'w') and major before minor ('a' < 'i'), giving 0x7f070038 through
     * 0x7f07003b in that order.
     */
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
     * This abc_ disabled_alpha pair and the disabled_alpha_material_dark and _light fields without
     * the abc_ prefix are separate constants with separate values. For the dark ones these are
     * 0x7f070043 and 0x7f070530. Swapping one name for the other still compiles but points at a
     * different resource.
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
    /**
     * The display_ text sizes carry single digits 1 to 4, which sort the same as their numeric
     * order. Text order parts from number order only when digit counts differ, as with 5sp beside
     * 12sp elsewhere.
     */
    public static final int abc_text_size_display_1_material = 0x7f07005f;
    public static final int abc_text_size_display_2_material = 0x7f070060;
    public static final int abc_text_size_display_3_material = 0x7f070061;
    public static final int abc_text_size_display_4_material = 0x7f070062;
    public static final int abc_text_size_headline_material = 0x7f070063;
    public static final int abc_text_size_large_material = 0x7f070064;
    public static final int abc_text_size_medium_material = 0x7f070065;
    /**
     * menu_header_material precedes menu_material because, after menu_, 'h' comes before 'm'. Both
     * follow medium_ since "me" then 'd' precedes 'n'.
     */
    public static final int abc_text_size_menu_header_material = 0x7f070066;
    public static final int abc_text_size_menu_material = 0x7f070067;
    public static final int abc_text_size_small_material = 0x7f070068;
    public static final int abc_text_size_subhead_material = 0x7f070069;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07006a;
    public static final int abc_text_size_title_material = 0x7f07006b;
    /**
     * title_material is a prefix of title_material_toolbar, and a string that is a prefix of a
     * longer one sorts first. So the toolbar variant lands directly after it, at 0x7f07006c.
     */
    public static final int abc_text_size_title_material_toolbar = 0x7f07006c;
    /**
     * about_ follows abc_ because both begin with "ab" and then 'c' (0x63) is below 'o' (0x6f).
     * The about_chat_room_msg_list group starts here at 0x7f07006d, one past the last abc_ text
     * size.
     */
    public static final int about_chat_room_msg_list_item_avatar_margin_start = 0x7f07006d;
    public static final int about_chat_room_msg_list_item_avatar_margin_vertical = 0x7f07006e;
    public static final int about_chat_room_msg_list_item_avatar_size = 0x7f07006f;
    public static final int about_chat_room_msg_list_item_date_margin_end = 0x7f070070;
    public static final int about_chat_room_msg_list_item_date_margin_top = 0x7f070071;
    public static final int about_chat_room_msg_list_item_layout_first_margin_top = 0x7f070072;
    /**
     * massage_margin_top and message_margin_end sit side by side because 'a' precedes 'e' in their
     * second letter. They are two distinct identifiers with values 0x7f070073 and 0x7f070074, so
     * reading one never yields the other's value.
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
     * accept_book_list follows about_chat_room because after the shared 'a', 'b' (0x62) precedes
     * 'c' (0x63). The group runs from 0x7f07007d to 0x7f0700a5.
     */
    public static final int accept_book_list_hold_tip_padding_horizontal = 0x7f07007d;
    public static final int accept_book_list_hold_tip_padding_vertical = 0x7f07007e;
    public static final int accept_book_list_item_margin_horizontal = 0x7f07007f;
    public static final int accept_book_list_item_margin_vertical = 0x7f070080;
    public static final int accept_book_list_item_pic_margin_bottom = 0x7f070081;
    public static final int accept_book_list_item_pic_margin_start = 0x7f070082;
    public static final int accept_book_list_item_pic_margin_top = 0x7f070083;
    /**
     * pic_size follows pic_margin_top because 'm' precedes 's'. product_margin_end comes next
     * because, after 'p', 'i' in pic is below 'r' in product.
     */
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
    /**
     * The search_bar_bg padding entries run bottom, horizontal, top, by 'b' < 'h' < 't'. The
     * clean_icon and input entries follow because "bg" precedes "cl" and 'c' precedes 'i'.
     */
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
    /**
     * The accept_book_list txt_ sizes run 12, 13, 14, 16. All are two digits wide, so their text
     * order equals numeric order.
     */
    public static final int accept_book_list_txt_12sp = 0x7f0700a2;
    public static final int accept_book_list_txt_13sp = 0x7f0700a3;
    public static final int accept_book_list_txt_14sp = 0x7f0700a4;
    public static final int accept_book_list_txt_16sp = 0x7f0700a5;
    /**
     * action_bar_size comes before every actionbar_ name, even though the letters match, because
     * the underscore (0x5f) is below 'b' (0x62). The two prefixes give distinct identifiers that
     * cannot be used interchangeably.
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
     * activity_ sorts after actionbar_ because, after "acti", 'o' (0x6f) precedes 'v' (0x76). The
     * activity_transaction_book entries open the group at 0x7f0700b4.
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
    /**
     * Under activity_transaction_info_detail, txt_14sp and txt_24sp differ at their first digit,
     * and '1' before '2' puts 14 ahead of 24 at 0x7f0700d4 and 0x7f0700d5.
     */
    public static final int activity_transaction_info_detail_txt_14sp = 0x7f0700d4;
    public static final int activity_transaction_info_detail_txt_24sp = 0x7f0700d5;
    /**
     * activity_transaction_info_text_ follows activity_transaction_info_detail_ since 'd' precedes
     * 't' after the shared prefix. trans_kind_remark then follows the text_ entries because 'e'
     * precedes 'r', and txt_ follows trans_ as 'r' precedes 'x'.
     */
    public static final int activity_transaction_info_text_category_icon_padding = 0x7f0700d6;
    public static final int activity_transaction_info_text_category_margin_top = 0x7f0700d7;
    public static final int activity_transaction_info_text_date_padding_vertical = 0x7f0700d8;
    public static final int activity_transaction_info_text_detail_title_padding_vertical = 0x7f0700d9;
    public static final int activity_transaction_info_trans_kind_remark_margin_top = 0x7f0700da;
    public static final int activity_transaction_info_txt_12sp = 0x7f0700db;
    public static final int activity_transaction_info_txt_14sp = 0x7f0700dc;
    public static final int activity_transaction_info_txt_16sp = 0x7f0700dd;
    /**
     * txt_5sp sorts after txt_16sp rather than before txt_12sp, because names compare character by
     * character and '5' (0x35) is greater than '1' (0x31). Its value, 0x7f0700de, is therefore the
     * highest in this txt_ group even though 5 is the smallest number.
     */
    public static final int activity_transaction_info_txt_5sp = 0x7f0700de;
    /**
     * ad_default_img_size_h precedes the _w entry since 'h' is below 'w'. The ad_ group follows
     * activity_ because 'c' precedes 'd' in the second letter.
     */
    public static final int ad_default_img_size_h = 0x7f0700df;
    public static final int ad_default_img_size_w = 0x7f0700e0;
    /**
     * app_link_ starts after ad_ because 'd' (0x64) precedes 'p' (0x70). The
     * app_link_confirm_transfer run that begins here spans 0x7f0700e1 to 0x7f070109.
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
    /**
     * list_height sorts before list_margin_bottom, list_margin_top and list_mask_height because
     * 'h' precedes 'm'. Between margin and mask, the third letter 'r' precedes 's'.
     */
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
    /**
     * 0x7f0700ff on the 14sp size plus one carries across two hex places and gives 0x7f070100. The
     * offset from the first field goes from 255 to 256, and the decimal value here is 2131165440.
     */
    public static final int app_link_confirm_transfer_txt_size_16sp = 0x7f070100;
    public static final int app_link_confirm_transfer_txt_size_20sp = 0x7f070101;
    /**
     * The voucher_ entries run divider_, then number_, then title_, by 'd' < 'n' < 't'. Within
     * number_, corner_radius, height, margin_start, margin_top and width follow their own first
     * letters.
     */
    public static final int app_link_confirm_transfer_voucher_divider_height = 0x7f070102;
    public static final int app_link_confirm_transfer_voucher_divider_margin_end = 0x7f070103;
    public static final int app_link_confirm_transfer_voucher_number_corner_radius = 0x7f070104;
    public static final int app_link_confirm_transfer_voucher_number_height = 0x7f070105;
    public static final int app_link_confirm_transfer_voucher_number_margin_start = 0x7f070106;
    public static final int app_link_confirm_transfer_voucher_number_margin_top = 0x7f070107;
    public static final int app_link_confirm_transfer_voucher_number_width = 0x7f070108;
    public static final int app_link_confirm_transfer_voucher_title_padding_vertical = 0x7f070109;
    /**
     * app_link_process_ follows app_link_confirm_ because 'c' precedes 'p'. It holds only three
     * entries, 0x7f07010a to 0x7f07010c.
     */
    public static final int app_link_process_indicator_size = 0x7f07010a;
    public static final int app_link_process_title_margin_top = 0x7f07010b;
    public static final int app_link_process_txt_size_16sp = 0x7f07010c;
    /**
     * app_link_select_transfer_voucher_ follows app_link_process_ because 's' comes after 'p'. Its
     * run is long and continues past the comment block further on without a break in numbering.
     */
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
    /**
     * title_fun_one_margin_start comes before title_margin_start because, after item_title_, 'f'
     * precedes 'm'. title_padding_vertical follows because 'm' precedes 'p'.
     */
    public static final int app_link_select_transfer_voucher_item_title_fun_one_margin_start = 0x7f070121;
    public static final int app_link_select_transfer_voucher_item_title_margin_start = 0x7f070122;
    public static final int app_link_select_transfer_voucher_item_title_padding_vertical = 0x7f070123;
    public static final int app_link_select_transfer_voucher_landscape_btn_layout_margin_bottom = 0x7f070124;
    public static final int app_link_select_transfer_voucher_landscape_btn_margin_end = 0x7f070125;
    public static final int app_link_select_transfer_voucher_landscape_btn_min_height = 0x7f070126;
    public static final int app_link_select_transfer_voucher_landscape_btn_min_width = 0x7f070127;
    /**
     * 0x7f070128 on this landscape card_view margin_bottom is followed directly by 0x7f070129 on
     * the margin_top field after the comment block, so the numbering runs straight through it.
     */
    public static final int app_link_select_transfer_voucher_landscape_card_view_margin_bottom = 0x7f070128;

    /**
     * Excerpt of a larger generated resource class. This part holds dimension
     * resource IDs, from the app_link_select_transfer_voucher and ask_for_authorize
     * groups through the chat list and chat room groups. It uses no members from
     * the rest of the class.
     */
  public static final int app_link_select_transfer_voucher_landscape_card_view_margin_top=0x7f070129;
  public static final int app_link_select_transfer_voucher_landscape_item_margin_horizontal=0x7f07012a;
  public static final int app_link_select_transfer_voucher_landscape_reselect_margin_top=0x7f07012b;
  public static final int app_link_select_transfer_voucher_landscape_selected_count_margin_top=0x7f07012c;
  public static final int app_link_select_transfer_voucher_landscape_title_margin_top=0x7f07012d;
  /**
   * list_fog_height sits after the landscape_ entries because 'a' precedes 'i', and before
   * reselect_ because 'l' precedes 'r'.
   */
  public static final int app_link_select_transfer_voucher_list_fog_height=0x7f07012e;
  public static final int app_link_select_transfer_voucher_reselect_margin_end=0x7f07012f;
  public static final int app_link_select_transfer_voucher_reselect_margin_top=0x7f070130;
  public static final int app_link_select_transfer_voucher_reselect_width=0x7f070131;
  /**
   * selected_count_ falls between reselect_ and title_ because 'r' < 's' < 't' at the first letter
   * after the group prefix.
   */
  public static final int app_link_select_transfer_voucher_selected_count_margin_horizontal=0x7f070132;
  public static final int app_link_select_transfer_voucher_selected_count_margin_top=0x7f070133;
  public static final int app_link_select_transfer_voucher_title_margin_horizontal=0x7f070134;
  public static final int app_link_select_transfer_voucher_title_margin_top=0x7f070135;
  public static final int app_link_select_transfer_voucher_txt_size_12sp=0x7f070136;
  public static final int app_link_select_transfer_voucher_txt_size_14sp=0x7f070137;
  public static final int app_link_select_transfer_voucher_txt_size_16sp=0x7f070138;
  public static final int app_link_select_transfer_voucher_txt_size_20sp=0x7f070139;
  /**
   * app_link_transfer_product_request_ follows app_link_select_ because 't' (0x74) is above 's'
   * (0x73). Its button_ entries come before its item_product_ entries, since 'b' precedes 'i'.
   */
  public static final int app_link_transfer_product_request_button_divide_space=0x7f07013a;
  public static final int app_link_transfer_product_request_button_padding_horizon=0x7f07013b;
  public static final int app_link_transfer_product_request_button_padding_vertical=0x7f07013c;
  public static final int app_link_transfer_product_request_button_txt_16sp=0x7f07013d;
  public static final int app_link_transfer_product_request_item_product_img_margin_start=0x7f07013e;
  public static final int app_link_transfer_product_request_item_product_img_size=0x7f07013f;
  public static final int app_link_transfer_product_request_item_product_padding_bottom=0x7f070140;
  public static final int app_link_transfer_product_request_item_product_padding_top=0x7f070141;
  public static final int app_link_transfer_product_request_item_product_text_amount_margin_top=0x7f070142;
  public static final int app_link_transfer_product_request_item_product_text_id_margin_top=0x7f070143;
  public static final int app_link_transfer_product_request_item_product_text_name_margin_top=0x7f070144;
  public static final int app_link_transfer_product_request_item_product_text_type_drawable_padding=0x7f070145;
  public static final int app_link_transfer_product_request_item_product_text_type_margin_end=0x7f070146;
  public static final int app_link_transfer_product_request_item_product_text_type_margin_start=0x7f070147;
  public static final int app_link_transfer_product_request_item_product_text_type_margin_top=0x7f070148;
  public static final int app_link_transfer_product_request_item_product_txt_14sp=0x7f070149;
  /**
   * appcompat_dialog_background_inset follows every app_link_ name because both share "app" and
   * then '_' (0x5f) precedes 'c' (0x63). Its value, 0x7f07014a, is one past the last
   * app_link_transfer_product_request entry.
   */
  public static final int appcompat_dialog_background_inset=0x7f07014a;
  /**
   * ask_for_authorize_ begins after appcompat_ because 'p' precedes 's' at the second letter. The
   * group spans 0x7f07014b to 0x7f070161.
   */
  public static final int ask_for_authorize_bottom_view_height=0x7f07014b;
  public static final int ask_for_authorize_btn_margin=0x7f07014c;
  public static final int ask_for_authorize_btn_margin_bottom=0x7f07014d;
  public static final int ask_for_authorize_btn_min_height=0x7f07014e;
  public static final int ask_for_authorize_ip_margin_start=0x7f07014f;
  public static final int ask_for_authorize_item_confirm_margin=0x7f070150;
  /**
   * confirm_size_h precedes confirm_size_w because 'h' comes before 'w'. confirm_margin precedes
   * both because 'm' is below 's'.
   */
  public static final int ask_for_authorize_item_confirm_size_h=0x7f070151;
  public static final int ask_for_authorize_item_confirm_size_w=0x7f070152;
  public static final int ask_for_authorize_item_img_margin_end=0x7f070153;
  public static final int ask_for_authorize_item_img_margin_start=0x7f070154;
  public static final int ask_for_authorize_item_img_size=0x7f070155;
  public static final int ask_for_authorize_item_line_margin=0x7f070156;
  public static final int ask_for_authorize_item_memo_min_height=0x7f070157;
  public static final int ask_for_authorize_item_min_height=0x7f070158;
  public static final int ask_for_authorize_item_tv_margin_top=0x7f070159;
  public static final int ask_for_authorize_list_padding_bottom=0x7f07015a;
  public static final int ask_for_authorize_memo_margin_bottom=0x7f07015b;
  public static final int ask_for_authorize_memo_margin_top=0x7f07015c;
  public static final int ask_for_authorize_title_margin_start=0x7f07015d;
  public static final int ask_for_authorize_top_view_height=0x7f07015e;
  /**
   * These txt_size_12_sp, 14_sp and 16_sp names put an underscore before sp. Identifiers must
   * match character for character, so ask_for_authorize_txt_size_14sp without that underscore
   * would not compile.
   */
  public static final int ask_for_authorize_txt_size_12_sp=0x7f07015f;
  public static final int ask_for_authorize_txt_size_14_sp=0x7f070160;
  public static final int ask_for_authorize_txt_size_16_sp=0x7f070161;
  /**
   * ask_trade_ follows ask_for_authorize_ because 'f' precedes 't'. ask_transfer_request_ then
   * follows ask_trade_ because, after "tra", 'd' precedes 'n'.
   */
  public static final int ask_trade_btn_margin_bottom=0x7f070162;
  public static final int ask_trade_btn_margin_top=0x7f070163;
  public static final int ask_trade_btn_min_height=0x7f070164;
  public static final int ask_trade_commodity_arrow_icon_size=0x7f070165;
  public static final int ask_trade_commodity_id_drawable_padding=0x7f070166;
  public static final int ask_trade_commodity_title_margin_top=0x7f070167;
  public static final int ask_trade_content_id_margin_top=0x7f070168;
  public static final int ask_trade_content_margin_horizontal=0x7f070169;
  public static final int ask_trade_content_margin_start=0x7f07016a;
  public static final int ask_trade_content_margin_top=0x7f07016b;
  public static final int ask_trade_content_padding_vertical=0x7f07016c;
  public static final int ask_trade_icon_official_size=0x7f07016d;
  public static final int ask_trade_item_margin_padding_bottom=0x7f07016e;
  public static final int ask_trade_item_margin_start=0x7f07016f;
  public static final int ask_trade_pic_size=0x7f070170;
  public static final int ask_trade_qty_content_padding_vertical=0x7f070171;
  public static final int ask_trade_qty_input_hint_margin_top=0x7f070172;
  public static final int ask_trade_qty_input_min_height=0x7f070173;
  public static final int ask_trade_qty_title_margin_top=0x7f070174;
  public static final int ask_trade_target_title_margin_top=0x7f070175;
  public static final int ask_trade_txt_size_12sp=0x7f070176;
  public static final int ask_trade_txt_size_13sp=0x7f070177;
  public static final int ask_trade_txt_size_14sp=0x7f070178;
  public static final int ask_trade_txt_size_16sp=0x7f070179;
  /**
   * The waiting_dialog_ entries close ask_trade_ because 'w' outranks the 't' of txt_size_.
   * loading_margin_top comes before the title_ pair, since 'l' precedes 't'.
   */
  public static final int ask_trade_waiting_dialog_loading_margin_top=0x7f07017a;
  public static final int ask_trade_waiting_dialog_title_margin_bottom=0x7f07017b;
  public static final int ask_trade_waiting_dialog_title_margin_top=0x7f07017c;
  public static final int ask_transfer_request_button_margin=0x7f07017d;
  public static final int ask_transfer_request_button_min_height=0x7f07017e;
  public static final int ask_transfer_request_frame_padding_horizontal=0x7f07017f;
  public static final int ask_transfer_request_frame_padding_vertical=0x7f070180;
  public static final int ask_transfer_request_product_id_margin_bottom=0x7f070181;
  public static final int ask_transfer_request_product_img_size=0x7f070182;
  public static final int ask_transfer_request_product_info_margin_start=0x7f070183;
  public static final int ask_transfer_request_product_kind_drawable_padding=0x7f070184;
  public static final int ask_transfer_request_product_kind_margin_bottom=0x7f070185;
  public static final int ask_transfer_request_product_margin_bottom=0x7f070186;
  public static final int ask_transfer_request_product_name_margin_bottom=0x7f070187;
  public static final int ask_transfer_request_product_padding_horizontal=0x7f070188;
  public static final int ask_transfer_request_product_padding_vertical=0x7f070189;
  public static final int ask_transfer_request_target_drawable_padding=0x7f07018a;
  public static final int ask_transfer_request_target_margin_bottom=0x7f07018b;
  public static final int ask_transfer_request_target_title_margin_bottom=0x7f07018c;
  public static final int ask_transfer_request_title_margin_bottom=0x7f07018d;
  public static final int ask_transfer_request_txt_size_14sp=0x7f07018e;
  public static final int ask_transfer_request_txt_size_16sp=0x7f07018f;
  public static final int ask_transfer_request_txt_size_20sp=0x7f070190;
  /**
   * authorization_confirm_ follows ask_ because 's' precedes 'u' in the second letter. The lands_
   * entries sort between icon_size and padding_horizontal, by 'i' < 'l' < 'p'.
   */
  public static final int authorization_confirm_avatar_margin_horizontal=0x7f070191;
  public static final int authorization_confirm_avatar_margin_top=0x7f070192;
  public static final int authorization_confirm_avatar_size=0x7f070193;
  public static final int authorization_confirm_button_center_space=0x7f070194;
  public static final int authorization_confirm_button_margin_bottom=0x7f070195;
  public static final int authorization_confirm_button_margin_top=0x7f070196;
  public static final int authorization_confirm_button_min_height=0x7f070197;
  public static final int authorization_confirm_button_padding_horizontal=0x7f070198;
  public static final int authorization_confirm_content_margin_top=0x7f070199;
  public static final int authorization_confirm_icon_size=0x7f07019a;
  public static final int authorization_confirm_lands_avatar_margin_horizontal=0x7f07019b;
  public static final int authorization_confirm_lands_avatar_size=0x7f07019c;
  public static final int authorization_confirm_lands_button_margin_top=0x7f07019d;
  public static final int authorization_confirm_lands_button_min_height=0x7f07019e;
  public static final int authorization_confirm_lands_button_min_width=0x7f07019f;
  public static final int authorization_confirm_lands_icon_size=0x7f0701a0;
  public static final int authorization_confirm_lands_padding_end=0x7f0701a1;
  public static final int authorization_confirm_lands_padding_start=0x7f0701a2;
  public static final int authorization_confirm_padding_horizontal=0x7f0701a3;
  public static final int authorization_confirm_title_margin_top=0x7f0701a4;
  public static final int authorization_confirm_txt_size_16sp=0x7f0701a5;
  public static final int authorization_confirm_txt_size_20sp=0x7f0701a6;
  /**
   * base_ names follow authorization_ ('a' before 'b') and run from 0x7f0701a7 on base_btn_radius
   * to 0x7f0701bf on base_under_line_width. Each is a constant expression, so it can serve as a
   * case label in a switch over an int. Two such labels in one switch must differ, which these
   * distinct values satisfy.
   */
  public static final int base_btn_radius=0x7f0701a7;
  public static final int base_circle_loading_radius=0x7f0701a8;
  public static final int base_circle_loading_stroke_width=0x7f0701a9;
  public static final int base_cursor_width=0x7f0701aa;
  public static final int base_dialog_radius=0x7f0701ab;
  public static final int base_divide_height=0x7f0701ac;
  public static final int base_edit_text_radius=0x7f0701ad;
  public static final int base_item_no_data_icon_height=0x7f0701ae;
  public static final int base_item_no_data_icon_width=0x7f0701af;
  public static final int base_list_item_min_height=0x7f0701b0;
  public static final int base_loading_size=0x7f0701b1;
  public static final int base_progress_radius=0x7f0701b2;
  public static final int base_stroke_width=0x7f0701b3;
  public static final int base_title_bar_height=0x7f0701b4;
  public static final int base_title_bar_padding_horizontal=0x7f0701b5;
  public static final int base_title_bar_padding_vertical=0x7f0701b6;
  public static final int base_title_bar_search_icon_size=0x7f0701b7;
  public static final int base_title_bar_search_margin=0x7f0701b8;
  public static final int base_title_bar_title_logo_margin=0x7f0701b9;
  public static final int base_title_icon_size=0x7f0701ba;
  /**
   * The base_txt_size_ entries use the _14_sp spelling with a separate underscore, as
   * ask_for_authorize does. They count 14, 16, 18, 20 in text order, which matches numeric order
   * because every number has two digits.
   */
  public static final int base_txt_size_14_sp=0x7f0701bb;
  public static final int base_txt_size_16_sp=0x7f0701bc;
  public static final int base_txt_size_18_sp=0x7f0701bd;
  public static final int base_txt_size_20_sp=0x7f0701be;
  public static final int base_under_line_width=0x7f0701bf;
  /**
   * camera_scan_flashlight_margin_top stands alone between base_ and cardview_ because 'b' < 'c',
   * and "cam" precedes "car" since 'm' is below 'r'.
   */
  public static final int camera_scan_flashlight_margin_top=0x7f0701c0;
  public static final int cardview_compat_inset_shadow=0x7f0701c1;
  public static final int cardview_default_elevation=0x7f0701c2;
  public static final int cardview_default_radius=0x7f0701c3;
  /**
   * chat_list_ begins here at 0x7f0701c4. chat_room_ follows it from 0x7f0701f1 because 'l'
   * precedes 'r', and chat_setting_ closes the run because 's' comes after 'r'.
   */
  public static final int chat_list_edit_delete_dialog_btn_margin_top=0x7f0701c4;
  public static final int chat_list_edit_item_btn_delete_margin_start=0x7f0701c5;
  public static final int chat_list_edit_item_btn_margin_end=0x7f0701c6;
  public static final int chat_list_edit_item_btn_size=0x7f0701c7;
  public static final int chat_list_edit_item_content_margin_end=0x7f0701c8;
  public static final int chat_list_empty_view_margin_drawable=0x7f0701c9;
  public static final int chat_list_empty_view_margin_top=0x7f0701ca;
  public static final int chat_list_item_alert_size=0x7f0701cb;
  public static final int chat_list_item_avatar_margin_start=0x7f0701cc;
  public static final int chat_list_item_avatar_margin_vertical=0x7f0701cd;
  /**
   * chat_list_item_avatar_size (0x7f0701ce) and about_chat_room_msg_list_item_avatar_size
   * (0x7f07006f) share their tail but not their value. Code that picks the wrong one still
   * compiles.
   */
  public static final int chat_list_item_avatar_size=0x7f0701ce;
  public static final int chat_list_item_date_margin_end=0x7f0701cf;
  public static final int chat_list_item_date_margin_top=0x7f0701d0;
  public static final int chat_list_item_display_top_icon_height=0x7f0701d1;
  public static final int chat_list_item_display_top_icon_width=0x7f0701d2;
  public static final int chat_list_item_layout_first_margin_top=0x7f0701d3;
  public static final int chat_list_item_massage_margin_top=0x7f0701d4;
  public static final int chat_list_item_name_drawable_padding=0x7f0701d5;
  public static final int chat_list_item_name_margin_end=0x7f0701d6;
  public static final int chat_list_item_name_margin_start=0x7f0701d7;
  public static final int chat_list_item_name_margin_top=0x7f0701d8;
  public static final int chat_list_item_official_icon_margin_end=0x7f0701d9;
  public static final int chat_list_item_official_icon_size=0x7f0701da;
  /**
   * The unread_ entries run corner_radius, margin_top, min_size, padding_horizontal,
   * padding_vertical, width. That follows 'c' < 'm' < 'p' < 'w', with margin before min because
   * 'a' precedes 'i'.
   */
  public static final int chat_list_item_unread_corner_radius=0x7f0701db;
  public static final int chat_list_item_unread_margin_top=0x7f0701dc;
  public static final int chat_list_item_unread_min_size=0x7f0701dd;
  public static final int chat_list_item_unread_padding_horizontal=0x7f0701de;
  public static final int chat_list_item_unread_padding_vertical=0x7f0701df;
  public static final int chat_list_item_unread_width=0x7f0701e0;
  public static final int chat_list_list_margin_top=0x7f0701e1;
  public static final int chat_list_no_data_view_drawable_padding=0x7f0701e2;
  public static final int chat_list_no_data_view_margin_start=0x7f0701e3;
  public static final int chat_list_no_data_view_margin_top=0x7f0701e4;
  public static final int chat_list_search_view_cancel_icon_margin_end=0x7f0701e5;
  public static final int chat_list_search_view_cancel_icon_padding_horizontal=0x7f0701e6;
  public static final int chat_list_search_view_cancel_icon_padding_vertical=0x7f0701e7;
  public static final int chat_list_search_view_height=0x7f0701e8;
  public static final int chat_list_search_view_icon_margin_end=0x7f0701e9;
  public static final int chat_list_search_view_icon_margin_start=0x7f0701ea;
  public static final int chat_list_search_view_icon_size=0x7f0701eb;
  public static final int chat_list_search_view_margin_horizontal=0x7f0701ec;
  public static final int chat_list_search_view_margin_top=0x7f0701ed;
  public static final int chat_list_txt_12sp=0x7f0701ee;
  public static final int chat_list_txt_14sp=0x7f0701ef;
  public static final int chat_list_txt_16sp=0x7f0701f0;
  public static final int chat_room_actionbar_button_size=0x7f0701f1;
  public static final int chat_room_actionbar_go_to_bottom_margin_bottom=0x7f0701f2;
  public static final int chat_room_actionbar_go_to_bottom_margin_end=0x7f0701f3;
  public static final int chat_room_actionbar_go_to_bottom_size=0x7f0701f4;
  public static final int chat_room_actionbar_go_to_bottom_translation_y=0x7f0701f5;
  public static final int chat_room_actionbar_head_img_margin=0x7f0701f6;
  public static final int chat_room_actionbar_head_img_margin_end=0x7f0701f7;
  public static final int chat_room_actionbar_head_img_margin_start=0x7f0701f8;
  public static final int chat_room_actionbar_head_img_size=0x7f0701f9;
  public static final int chat_room_actionbar_head_official_size=0x7f0701fa;
  public static final int chat_room_actionbar_live_dot_margin_horizontal=0x7f0701fb;
  public static final int chat_room_actionbar_live_dot_size=0x7f0701fc;
  public static final int chat_room_actionbar_meg_padding=0x7f0701fd;
  public static final int chat_room_actionbar_name_group_margin_end=0x7f0701fe;
  public static final int chat_room_actionbar_padding_bottom=0x7f0701ff;
  /**
   * 0x7f0701ff on padding_bottom plus one gives 0x7f070200 here, carrying into the third hex
   * place. In decimal this is 2131165696, offset 512 from the first field.
   */
  public static final int chat_room_actionbar_padding_horizontal=0x7f070200;
  public static final int chat_room_actionbar_padding_top=0x7f070201;
  public static final int chat_room_edit_more_drawable_padding=0x7f070202;
  public static final int chat_room_edit_more_line_height=0x7f070203;
  public static final int chat_room_edit_more_line_margin_top=0x7f070204;
  public static final int chat_room_edit_more_line_width=0x7f070205;
  public static final int chat_room_edit_more_padding_horizontal=0x7f070206;
  public static final int chat_room_edit_more_padding_top=0x7f070207;
  /**
   * edit_msg_dialog_ follows edit_more_ because, after "edit_m", 'o' precedes 's'. The icon_size,
   * list_ and padding entries then sort by their own first letters.
   */
  public static final int chat_room_edit_msg_dialog_icon_size=0x7f070208;
  public static final int chat_room_edit_msg_dialog_list_padding_horizontal=0x7f070209;
  public static final int chat_room_edit_msg_dialog_list_padding_vertical=0x7f07020a;
  public static final int chat_room_edit_msg_dialog_padding=0x7f07020b;
  public static final int chat_room_edit_msg_dialog_txt_16sp=0x7f07020c;
  /**
   * The input_bar_ entries run add_button, button, edit, more, padding, send_button. This follows
   * 'a' < 'b' < 'e' < 'm' < 'p' < 's' at the first letter after input_bar_.
   */
  public static final int chat_room_input_bar_add_button_margin_end=0x7f07020d;
  public static final int chat_room_input_bar_button_margin_bottom=0x7f07020e;
  public static final int chat_room_input_bar_button_size=0x7f07020f;
  public static final int chat_room_input_bar_edit_min_height=0x7f070210;
  public static final int chat_room_input_bar_edit_padding_horizontal=0x7f070211;
  public static final int chat_room_input_bar_edit_padding_vertical=0x7f070212;
  public static final int chat_room_input_bar_more_min_height=0x7f070213;
  public static final int chat_room_input_bar_padding_end=0x7f070214;
  public static final int chat_room_input_bar_padding_start=0x7f070215;
  public static final int chat_room_input_bar_padding_vertical=0x7f070216;
  public static final int chat_room_input_bar_send_button_margin_start=0x7f070217;
  public static final int chat_room_item_button_margin_start=0x7f070218;
  public static final int chat_room_item_error_size=0x7f070219;
  public static final int chat_room_item_img_margin=0x7f07021a;
  public static final int chat_room_item_img_radius=0x7f07021b;
  public static final int chat_room_item_loading_bar_size=0x7f07021c;
  /**
   * The product_card_ entries sort ahead of product_head_img_size and product_margin because,
   * after the shared product_, 'c' precedes 'h' and 'm'.
   */
  public static final int chat_room_item_product_card_go_to_receipt_drawable_padding=0x7f07021d;
  public static final int chat_room_item_product_card_head_img_margin_end=0x7f07021e;
  public static final int chat_room_item_product_card_head_img_radius=0x7f07021f;
  public static final int chat_room_item_product_card_head_img_size=0x7f070220;
  public static final int chat_room_item_product_card_id_drawable_padding=0x7f070221;
  public static final int chat_room_item_product_card_id_margin=0x7f070222;
  public static final int chat_room_item_product_card_line_margin_bottom=0x7f070223;
  public static final int chat_room_item_product_card_line_margin_top=0x7f070224;
  public static final int chat_room_item_product_card_padding=0x7f070225;
  public static final int chat_room_item_product_card_radius=0x7f070226;
  public static final int chat_room_item_product_head_img_size=0x7f070227;
  public static final int chat_room_item_product_margin=0x7f070228;
  public static final int chat_room_item_product_margin_start=0x7f070229;
  public static final int chat_room_item_text_head_img_size=0x7f07022a;
  public static final int chat_room_item_text_margin=0x7f07022b;
  public static final int chat_room_item_text_padding_horizontal=0x7f07022c;
  public static final int chat_room_item_text_padding_vertical=0x7f07022d;
  /**
   * The time_date_ padding pair comes before time_margin_bottom, time_margin_top and time_radius
   * because 'd' < 'm' < 'r' after time_.
   */
  public static final int chat_room_item_time_date_padding_horizontal=0x7f07022e;
  public static final int chat_room_item_time_date_padding_vertical=0x7f07022f;
  public static final int chat_room_item_time_margin_bottom=0x7f070230;
  public static final int chat_room_item_time_margin_top=0x7f070231;
  public static final int chat_room_item_time_radius=0x7f070232;
  /**
   * search_list_item_no_data_ follows the item_ entries because 'i' precedes 's'.
   * search_suggestion_ follows it because, after "search_", 'l' precedes 's'.
   */
  public static final int chat_room_search_list_item_no_data_drawable_padding=0x7f070233;
  public static final int chat_room_search_list_item_no_data_margin_start=0x7f070234;
  public static final int chat_room_search_list_item_no_data_margin_top=0x7f070235;
  public static final int chat_room_search_suggestion_bar_padding_bottom=0x7f070236;
  public static final int chat_room_search_suggestion_bar_padding_horizontal=0x7f070237;
  public static final int chat_room_search_suggestion_bar_padding_top=0x7f070238;
  public static final int chat_room_search_suggestion_item_avatar_margin_start=0x7f070239;
  public static final int chat_room_search_suggestion_item_avatar_margin_vertical=0x7f07023a;
  public static final int chat_room_search_suggestion_item_avatar_size=0x7f07023b;
  public static final int chat_room_search_suggestion_item_delete_icon_margin_end=0x7f07023c;
  public static final int chat_room_search_suggestion_item_delete_icon_padding=0x7f07023d;
  public static final int chat_room_search_suggestion_item_name_margin_start=0x7f07023e;
  public static final int chat_room_search_suggestion_item_official_icon_margin_end=0x7f07023f;
  public static final int chat_room_search_suggestion_item_official_icon_size=0x7f070240;
  public static final int chat_room_setting_avatar_margin_start=0x7f070241;
  public static final int chat_room_setting_avatar_margin_top=0x7f070242;
  public static final int chat_room_setting_avatar_size=0x7f070243;
  public static final int chat_room_setting_id_margin_top=0x7f070244;
  public static final int chat_room_setting_item_content_btn_height=0x7f070245;
  public static final int chat_room_setting_item_content_btn_margin_end=0x7f070246;
  public static final int chat_room_setting_item_content_btn_margin_start=0x7f070247;
  public static final int chat_room_setting_item_content_btn_width=0x7f070248;
  public static final int chat_room_setting_item_content_margin_bottom=0x7f070249;
  public static final int chat_room_setting_item_content_margin_start=0x7f07024a;
  public static final int chat_room_setting_item_content_margin_top=0x7f07024b;
  public static final int chat_room_setting_item_margin_top=0x7f07024c;
  public static final int chat_room_setting_name_margin_horizontal=0x7f07024d;
  public static final int chat_room_setting_name_padding_vertical=0x7f07024e;
  public static final int chat_room_setting_official_icon_margin_end=0x7f07024f;
  public static final int chat_room_setting_official_icon_size=0x7f070250;
  /**
   * The track_button_ entries run corner_radius, margin_end, min_height, min_width,
   * padding_horizontal, padding_vertical. margin precedes min because 'a' precedes 'i'.
   */
  public static final int chat_room_setting_track_button_corner_radius=0x7f070251;
  public static final int chat_room_setting_track_button_margin_end=0x7f070252;
  public static final int chat_room_setting_track_button_min_height=0x7f070253;
  public static final int chat_room_setting_track_button_min_width=0x7f070254;
  public static final int chat_room_setting_track_button_padding_horizontal=0x7f070255;
  public static final int chat_room_setting_track_button_padding_vertical=0x7f070256;
  public static final int chat_room_setting_txt_12sp=0x7f070257;
  public static final int chat_room_setting_txt_13sp=0x7f070258;
  public static final int chat_room_setting_txt_16sp=0x7f070259;
  /**
   * chat_room_txt_10sp through chat_room_txt_16sp follow chat_room_setting_ because 's' precedes
   * 't'. All the numbers are two digits wide, so text order and numeric order agree from 10 to 16.
   */
  public static final int chat_room_txt_10sp=0x7f07025a;
  public static final int chat_room_txt_11sp=0x7f07025b;
  public static final int chat_room_txt_12sp=0x7f07025c;
  public static final int chat_room_txt_13sp=0x7f07025d;
  public static final int chat_room_txt_14sp=0x7f07025e;
  public static final int chat_room_txt_16sp=0x7f07025f;
  /**
   * chat_setting_item_content_padding_bottom and _top come after all chat_room_ names because 'r'
   * precedes 's'. bottom sorts before top because 'b' comes before 't'.
   */
  public static final int chat_setting_item_content_padding_bottom=0x7f070260;
  public static final int chat_setting_item_content_padding_top=0x7f070261;

    /**
     * Dimension resource ID constants for the crop, cross-border, custom keyboard, custom special
     * card, delete account, deletion scheduled, design, device list and dialog screens.
     */
	public static final int crop_photo_button_padding_vertical=0x7f070396;
	/**
	 * crop_photo_txt_16sp follows button_padding_vertical because 'b' precedes 't'. Together they
	 * form the crop_photo_ pair at 0x7f070396 and 0x7f070397.
	 */
	public static final int crop_photo_txt_16sp=0x7f070397;
	/**
	 * cross_border_fue_cost_ follows crop_ because, after "cro", 'p' (0x70) precedes 's' (0x73).
	 * The group covers 0x7f070398 to 0x7f0703a6.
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
	 * custom_keyboard_ follows cross_border_ because 'r' comes before 'u', and it has three
	 * entries. custom_special_card_ then follows because 'k' precedes 's'.
	 */
	public static final int custom_keyboard_key_size=0x7f0703a7;
	public static final int custom_keyboard_min_height=0x7f0703a8;
	public static final int custom_keyboard_txt_24sp=0x7f0703a9;
	/**
	 * button_option_size_h and _w pair up in that order because 'h' comes before 'w'. The same _h
	 * and _w order holds for img_size_h and img_size_w below.
	 */
	public static final int custom_special_card_button_option_size_h=0x7f0703aa;
	public static final int custom_special_card_button_option_size_w=0x7f0703ab;
	public static final int custom_special_card_favorite_margin_end=0x7f0703ac;
	public static final int custom_special_card_favorite_margin_top=0x7f0703ad;
	public static final int custom_special_card_favorite_size=0x7f0703ae;
	public static final int custom_special_card_id_margin_start=0x7f0703af;
	public static final int custom_special_card_id_margin_top=0x7f0703b0;
	/**
	 * imageGroup_margin_bottom sorts before img_margin_start because, after "im", 'a' (0x61)
	 * precedes 'g' (0x67). The comparison never reaches the capital G inside it.
	 */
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
	/**
	 * peek_height, the photo_title_ entries and the product_name_ entries follow each other by
	 * "pe" < "ph" < "pr".
	 */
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
	/**
	 * txt_9sp closes the custom_special_card_txt_ run after 16sp because '9' (0x39) is above '1'
	 * (0x31). The single-digit size therefore sorts last and gets the highest value, 0x7f0703cf.
	 */
	public static final int custom_special_card_txt_9sp=0x7f0703cf;
	/**
	 * custom_special_card_v2_ follows custom_special_card_txt_ because 'v' (0x76) is above 't'
	 * (0x74). The v2 group repeats sub-names from the group above, such as favorite_margin_end and
	 * id_margin_start, but each is a separate constant with its own value.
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
	/**
	 * As in the first group, v2_txt_9sp sorts after v2_txt_16sp and takes 0x7f0703e4, the last
	 * value of the v2 run.
	 */
	public static final int custom_special_card_v2_txt_9sp=0x7f0703e4;
	/**
	 * default_dimension stands alone between custom_ and delete_ because 'c' precedes 'd', and
	 * "def" precedes "del" since 'f' is below 'l'. Being a constant expression, it can also serve
	 * as an annotation element value.
	 */
	public static final int default_dimension=0x7f0703e5;
	/**
	 * delete_account_ runs from 0x7f0703e6 here to 0x7f0703f9 on txt_size_16sp. Its avatar_
	 * entries come first because 'a' is the lowest letter after the prefix.
	 */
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
	 * The delete_account_landscape_ entries sit between icon_official_ and margin_start because
	 * 'i' < 'l' < 'm'.
	 */
	public static final int delete_account_landscape_avatar_padding_vertical=0x7f0703f2;
	public static final int delete_account_landscape_btn_delete_margin_bottom=0x7f0703f3;
	public static final int delete_account_landscape_padding_horizontal=0x7f0703f4;
	public static final int delete_account_margin_start=0x7f0703f5;
	public static final int delete_account_padding_horizontal=0x7f0703f6;
	public static final int delete_account_scrollbar_size=0x7f0703f7;
	public static final int delete_account_txt_size_14sp=0x7f0703f8;
	public static final int delete_account_txt_size_16sp=0x7f0703f9;
	/**
	 * deletion_scheduled_ follows delete_account_ because the names agree through "delet" and then
	 * 'e' precedes 'i'. Its range is 0x7f0703fa to 0x7f07040f.
	 */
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
	 * design_ follows deletion_ because 'l' precedes 's' after "de". The group holds appbar,
	 * bottom_navigation, bottom_sheet, fab, navigation, snackbar, tab and textinput entries, in
	 * that order.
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
	/**
	 * The design_fab_ entries run border_width, elevation, image_size, size_mini, size_normal,
	 * then the translation_z pair. size_mini precedes size_normal because 'm' is below 'n'.
	 */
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
	public static final int design_snackbar_action_text_color_alpha=0x7f070430;
	public static final int design_snackbar_background_corner_radius=0x7f070431;
	public static final int design_snackbar_elevation=0x7f070432;
	public static final int design_snackbar_extra_spacing_horizontal=0x7f070433;
	public static final int design_snackbar_max_width=0x7f070434;
	public static final int design_snackbar_min_width=0x7f070435;
	public static final int design_snackbar_padding_horizontal=0x7f070436;
	/**
	 * padding_vertical is a prefix of padding_vertical_2lines, so it sorts first, and the 2lines
	 * entry follows at 0x7f070438.
	 */
	public static final int design_snackbar_padding_vertical=0x7f070437;
	public static final int design_snackbar_padding_vertical_2lines=0x7f070438;
	public static final int design_snackbar_text_size=0x7f070439;
	public static final int design_tab_max_width=0x7f07043a;
	public static final int design_tab_scrollable_min_width=0x7f07043b;
	/**
	 * tab_text_size precedes tab_text_size_2line by the same prefix rule, at 0x7f07043c and
	 * 0x7f07043d.
	 */
	public static final int design_tab_text_size=0x7f07043c;
	public static final int design_tab_text_size_2line=0x7f07043d;
	public static final int design_textinput_caption_translate_y=0x7f07043e;
	/**
	 * device_list_ follows design_ because, after "de", 's' precedes 'v'. Its eleven entries run
	 * from 0x7f07043f to 0x7f070449.
	 */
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
	 * dialog_ names follow device_ because 'e' precedes 'i' at the third letter. The first
	 * sub-group, dialog_accept_book_detail_, holds four entries.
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
	/**
	 * Within dialog_app_link_transfer_amount_, the land_ entries come before margin_horizon and
	 * padding_ because 'l' precedes 'm' and 'p'. The land_ sub-run spans 0x7f070453 to 0x7f070463.
	 */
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
	/**
	 * dialog_app_link_transfer_product_request_ follows transfer_amount_ because 'a' comes before
	 * 'p'. Within it, btn_, img_, item_ and land_ appear in that order by their first letters.
	 */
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
	/**
	 * text_description_scrollbar_size follows text_description_padding because 'p' precedes 's'.
	 * The land txt_ sizes follow because "te" precedes "tx".
	 */
	public static final int dialog_app_link_transfer_product_request_land_text_description_scrollbar_size=0x7f07047f;
	public static final int dialog_app_link_transfer_product_request_land_txt_14sp=0x7f070480;
	public static final int dialog_app_link_transfer_product_request_land_txt_16sp=0x7f070481;
	public static final int dialog_app_link_transfer_product_request_land_txt_20sp=0x7f070482;
	public static final int dialog_app_link_transfer_product_request_margin_horizon=0x7f070483;
	/**
	 * text_description is a prefix of text_description_margin_top and text_description_padding, so
	 * it sorts directly ahead of them at 0x7f070484.
	 */
	public static final int dialog_app_link_transfer_product_request_text_description=0x7f070484;
	public static final int dialog_app_link_transfer_product_request_text_description_margin_top=0x7f070485;
	public static final int dialog_app_link_transfer_product_request_text_description_padding=0x7f070486;
	public static final int dialog_app_link_transfer_product_request_text_sub_title_margin_top=0x7f070487;
	public static final int dialog_app_link_transfer_product_request_text_target_margin_top=0x7f070488;
	public static final int dialog_app_link_transfer_product_request_text_title_margin_top=0x7f070489;
	public static final int dialog_app_link_transfer_product_request_txt_14sp=0x7f07048a;
	public static final int dialog_app_link_transfer_product_request_txt_16sp=0x7f07048b;
	public static final int dialog_app_link_transfer_product_request_txt_20sp=0x7f07048c;
	/**
	 * dialog_app_link_transfer_product_v2_ follows the request_ group because 'r' (0x72) precedes
	 * 'v' (0x76). Inside v2, the land_ entries again come before the request_ entries because 'l'
	 * precedes 'r'.
	 */
	public static final int dialog_app_link_transfer_product_v2_land_btn_margin_end=0x7f07048d;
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
	/**
	 * dialog_authorization_permission_confirm_ follows dialog_app_link_ because, after "dialog_a",
	 * 'p' precedes 'u'. The group carries on past the comment block below, with 0x7f0704b6 on this
	 * side and 0x7f0704b7 after it.
	 */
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
	/**
	 * content_divider_h precedes content_divider_margin_vertical because 'h' is below 'm'. Both
	 * precede content_padding_vertical because 'd' is below 'p'.
	 */
	public static final int dialog_authorization_permission_confirm_content_divider_h=0x7f0704ad;
	public static final int dialog_authorization_permission_confirm_content_divider_margin_vertical=0x7f0704ae;
	public static final int dialog_authorization_permission_confirm_content_padding_vertical=0x7f0704af;
	public static final int dialog_authorization_permission_confirm_header_padding_bottom=0x7f0704b0;
	public static final int dialog_authorization_permission_confirm_lands_avatar_margin_horizontal=0x7f0704b1;
	public static final int dialog_authorization_permission_confirm_lands_avatar_margin_start=0x7f0704b2;
	public static final int dialog_authorization_permission_confirm_lands_avatar_margin_top=0x7f0704b3;
	public static final int dialog_authorization_permission_confirm_lands_avatar_size=0x7f0704b4;
	public static final int dialog_authorization_permission_confirm_lands_btn_margin_top=0x7f0704b5;
	public static final int dialog_authorization_permission_confirm_lands_btn_min_height=0x7f0704b6;

    /**
     * Generated resource-dimension constants. These are the dimension resource ids for the
     * authorization, fee reminder, last login, privacy policy, scan preview, scanner, trade preview,
     * transaction tips, edit commodity, edit name, edit product, edit profile, editor and exchange
     * commodity dialogs and views.
     */
  public static final int dialog_authorization_permission_confirm_lands_btn_min_width=0x7f0704b7;
  /**
   * lands_check_box_margin_end follows lands_btn_min_width because 'b' precedes 'c'. The lands_
   * entries continue up to title_margin_top at 0x7f0704be.
   */
  public static final int dialog_authorization_permission_confirm_lands_check_box_margin_end=0x7f0704b8;
  public static final int dialog_authorization_permission_confirm_lands_content_margin_horizontal=0x7f0704b9;
  public static final int dialog_authorization_permission_confirm_lands_content_padding_vertical=0x7f0704ba;
  public static final int dialog_authorization_permission_confirm_lands_fox_height=0x7f0704bb;
  public static final int dialog_authorization_permission_confirm_lands_official_icon_size=0x7f0704bc;
  public static final int dialog_authorization_permission_confirm_lands_product_name_margin_start=0x7f0704bd;
  public static final int dialog_authorization_permission_confirm_lands_title_margin_top=0x7f0704be;
  /**
   * margin_horizon, official_icon_size, the product_name_ pair, the text_ pair and
   * title_margin_top come after lands_ in order of their first letters, 'l' < 'm' < 'o' < 'p' <
   * 't'.
   */
  public static final int dialog_authorization_permission_confirm_margin_horizon=0x7f0704bf;
  public static final int dialog_authorization_permission_confirm_official_icon_size=0x7f0704c0;
  public static final int dialog_authorization_permission_confirm_product_name_margin_horizontal=0x7f0704c1;
  public static final int dialog_authorization_permission_confirm_product_name_margin_top=0x7f0704c2;
  public static final int dialog_authorization_permission_confirm_text_eula_margin_top=0x7f0704c3;
  public static final int dialog_authorization_permission_confirm_text_privacy_margin_top=0x7f0704c4;
  public static final int dialog_authorization_permission_confirm_title_margin_top=0x7f0704c5;
  public static final int dialog_authorization_permission_confirm_txt_14sp=0x7f0704c6;
  public static final int dialog_authorization_permission_confirm_txt_16sp=0x7f0704c7;
  public static final int dialog_authorization_permission_confirm_txt_20sp=0x7f0704c8;
  /**
   * dialog_fee_remind_ follows dialog_authorization_ because 'a' comes before 'f'. The group runs
   * from 0x7f0704c9 to 0x7f0704d3.
   */
  public static final int dialog_fee_remind_btn_margin_top=0x7f0704c9;
  public static final int dialog_fee_remind_content_margin_top=0x7f0704ca;
  public static final int dialog_fee_remind_content_padding=0x7f0704cb;
  public static final int dialog_fee_remind_padding_horizon=0x7f0704cc;
  public static final int dialog_fee_remind_sub_title_margin_horizon=0x7f0704cd;
  public static final int dialog_fee_remind_sub_title_margin_top=0x7f0704ce;
  public static final int dialog_fee_remind_title_margin_top=0x7f0704cf;
  /**
   * txt_size_top_14sp and txt_size_top_18sp agree at the first digit and differ at the second,
   * where '4' comes before '8'.
   */
  public static final int dialog_fee_remind_txt_size_top_14sp=0x7f0704d0;
  public static final int dialog_fee_remind_txt_size_top_18sp=0x7f0704d1;
  public static final int dialog_fee_remind_warning_margin_horizon=0x7f0704d2;
  public static final int dialog_fee_remind_warning_margin_top=0x7f0704d3;
  /**
   * dialog_last_login_ follows fee_remind_ because 'f' comes before 'l'. It has five entries, from
   * light_margin_end to txt_10sp.
   */
  public static final int dialog_last_login_light_margin_end=0x7f0704d4;
  public static final int dialog_last_login_light_size=0x7f0704d5;
  public static final int dialog_last_login_padding_horizontal=0x7f0704d6;
  public static final int dialog_last_login_padding_vertical=0x7f0704d7;
  public static final int dialog_last_login_txt_10sp=0x7f0704d8;
  /**
   * dialog_privacy_policy_ follows last_login_ because 'l' comes before 'p'. Each base entry that
   * also has a _land twin sorts just before it, since it is a prefix of the twin. For example,
   * btn_height is 0x7f0704dc and btn_height_land is 0x7f0704dd.
   */
  public static final int dialog_privacy_policy_agree_margin_bottom=0x7f0704d9;
  public static final int dialog_privacy_policy_btn_frame_margin_bottom=0x7f0704da;
  public static final int dialog_privacy_policy_btn_frame_margin_bottom_land=0x7f0704db;
  public static final int dialog_privacy_policy_btn_height=0x7f0704dc;
  public static final int dialog_privacy_policy_btn_height_land=0x7f0704dd;
  public static final int dialog_privacy_policy_btn_margin=0x7f0704de;
  public static final int dialog_privacy_policy_btn_width_land=0x7f0704df;
  public static final int dialog_privacy_policy_height_land=0x7f0704e0;
  public static final int dialog_privacy_policy_line_margin_bottom=0x7f0704e1;
  public static final int dialog_privacy_policy_memo_margin_bottom=0x7f0704e2;
  public static final int dialog_privacy_policy_memo_margin_bottom_land=0x7f0704e3;
  public static final int dialog_privacy_policy_padding_horizontal=0x7f0704e4;
  public static final int dialog_privacy_policy_padding_vertical=0x7f0704e5;
  public static final int dialog_privacy_policy_policy_margin_bottom=0x7f0704e6;
  public static final int dialog_privacy_policy_policy_margin_bottom_land=0x7f0704e7;
  public static final int dialog_privacy_policy_policy_margin_top=0x7f0704e8;
  public static final int dialog_privacy_policy_privacy_margin_bottom=0x7f0704e9;
  public static final int dialog_privacy_policy_privacy_margin_end_land=0x7f0704ea;
  public static final int dialog_privacy_policy_title_margin_bottom=0x7f0704eb;
  public static final int dialog_privacy_policy_txt_14sp=0x7f0704ec;
  public static final int dialog_privacy_policy_txt_20sp=0x7f0704ed;
  public static final int dialog_privacy_policy_width_land=0x7f0704ee;
  /**
   * dialog_retrieval_question_ has two entries and sorts between privacy_policy_ and
   * scan_preview_, by 'p' < 'r' < 's'.
   */
  public static final int dialog_retrieval_question_content_margin_horizon=0x7f0704ef;
  public static final int dialog_retrieval_question_title_margin_top=0x7f0704f0;
  public static final int dialog_scan_preview_item_header_img_close_margin_end=0x7f0704f1;
  public static final int dialog_scan_preview_item_header_img_icon_id_card_verify_margin_top=0x7f0704f2;
  public static final int dialog_scan_preview_item_header_img_icon_id_card_verify_size_h=0x7f0704f3;
  public static final int dialog_scan_preview_item_header_img_icon_id_card_verify_size_w=0x7f0704f4;
  public static final int dialog_scan_preview_item_header_img_icon_margin_top=0x7f0704f5;
  public static final int dialog_scan_preview_item_header_img_icon_normal_size=0x7f0704f6;
  public static final int dialog_scan_preview_item_header_padding_bottom=0x7f0704f7;
  public static final int dialog_scan_preview_item_header_stamp_content_bg_margin_horizontal=0x7f0704f8;
  public static final int dialog_scan_preview_item_header_stamp_content_bg_margin_vertical=0x7f0704f9;
  public static final int dialog_scan_preview_item_header_stamp_frame_height=0x7f0704fa;
  public static final int dialog_scan_preview_item_header_stamp_frame_margin_horizontal=0x7f0704fb;
  public static final int dialog_scan_preview_item_header_stamp_frame_width=0x7f0704fc;
  public static final int dialog_scan_preview_item_header_stamp_status_drawable_padding=0x7f0704fd;
  public static final int dialog_scan_preview_item_header_stamp_status_margin_horizontal=0x7f0704fe;
  public static final int dialog_scan_preview_item_header_stamp_status_margin_vertical=0x7f0704ff;
  /**
   * Going from 0x7f0704ff on stamp_status_margin_vertical to 0x7f070500 here carries into the
   * third hex place. In decimal this is 2131166464, offset 1280 from the first field.
   */
  public static final int dialog_scan_preview_item_header_text_name_margin_horizontal=0x7f070500;
  public static final int dialog_scan_preview_item_header_text_name_margin_top=0x7f070501;
  public static final int dialog_scan_preview_item_header_text_title_margin_top=0x7f070502;
  public static final int dialog_scan_preview_item_header_txt_14sp=0x7f070503;
  public static final int dialog_scan_preview_item_header_txt_16sp=0x7f070504;
  public static final int dialog_scan_preview_item_header_txt_20sp=0x7f070505;
  /**
   * The multi_voucher_ entries run padding_vertical, the recycler_ pair,
   * text_select_content_margin_start, then txt_14sp. That follows 'p' < 'r' < 't', and "te" <
   * "tx".
   */
  public static final int dialog_scan_preview_item_multi_voucher_padding_vertical=0x7f070506;
  public static final int dialog_scan_preview_item_multi_voucher_recycler_margin_top=0x7f070507;
  public static final int dialog_scan_preview_item_multi_voucher_recycler_padding_bottom=0x7f070508;
  public static final int dialog_scan_preview_item_multi_voucher_text_select_content_margin_start=0x7f070509;
  public static final int dialog_scan_preview_item_multi_voucher_txt_14sp=0x7f07050a;
  /**
   * dialog_scanner_specify_ follows dialog_scan_preview_ because both start with "scan" and then
   * '_' (0x5f) precedes 'n' (0x6e).
   */
  public static final int dialog_scanner_specify_btn_padding_vertical=0x7f07050b;
  public static final int dialog_scanner_specify_container_padding_bottom=0x7f07050c;
  public static final int dialog_scanner_specify_container_padding_horizon=0x7f07050d;
  public static final int dialog_scanner_specify_description_1st_margin_top=0x7f07050e;
  public static final int dialog_scanner_specify_description_margin_top=0x7f07050f;
  /**
   * The specify_tips_ sub-run follows specify_description_ because 'd' comes before 't'. It
   * precedes specify_title_ because "tip" comes before "tit", and specify_txt_ follows title
   * because 'i' precedes 'x'.
   */
  public static final int dialog_scanner_specify_tips_btn_margin_top=0x7f070510;
  public static final int dialog_scanner_specify_tips_btn_padding_vertical=0x7f070511;
  public static final int dialog_scanner_specify_tips_container_padding_bottom=0x7f070512;
  public static final int dialog_scanner_specify_tips_container_padding_horizon=0x7f070513;
  public static final int dialog_scanner_specify_tips_description_1st_margin_top=0x7f070514;
  public static final int dialog_scanner_specify_tips_description_margin_top=0x7f070515;
  public static final int dialog_scanner_specify_tips_title_margin_top=0x7f070516;
  public static final int dialog_scanner_specify_tips_txt_14sp=0x7f070517;
  public static final int dialog_scanner_specify_tips_txt_16sp=0x7f070518;
  public static final int dialog_scanner_specify_tips_txt_20sp=0x7f070519;
  public static final int dialog_scanner_specify_title_margin_top=0x7f07051a;
  public static final int dialog_scanner_specify_txt_16sp=0x7f07051b;
  public static final int dialog_scanner_specify_txt_20sp=0x7f07051c;
  /**
   * dialog_trade_preview_ follows dialog_scanner_ because 's' comes before 't'.
   * dialog_transaction_ follows it because, after "tra", 'd' precedes 'n'.
   */
  public static final int dialog_trade_preview_pic_padding=0x7f07051d;
  public static final int dialog_trade_preview_pic_stroke_width=0x7f07051e;
  public static final int dialog_trade_preview_txt_16sp=0x7f07051f;
  public static final int dialog_trade_preview_txt_20sp=0x7f070520;
  /**
   * dialog_transaction_item_info_ precedes dialog_transaction_tips_ because 'i' is below 't'.
   * content_radius precedes content_radius_margin_bottom by the prefix rule.
   */
  public static final int dialog_transaction_item_info_content_radius=0x7f070521;
  public static final int dialog_transaction_item_info_content_radius_margin_bottom=0x7f070522;
  public static final int dialog_transaction_tips_btn_min_height=0x7f070523;
  public static final int dialog_transaction_tips_content_1st_margin_top=0x7f070524;
  public static final int dialog_transaction_tips_content_drawable_padding=0x7f070525;
  public static final int dialog_transaction_tips_content_margin_bottom=0x7f070526;
  public static final int dialog_transaction_tips_content_margin_horizon=0x7f070527;
  public static final int dialog_transaction_tips_content_margin_top=0x7f070528;
  public static final int dialog_transaction_tips_item_icon_margin_end=0x7f070529;
  public static final int dialog_transaction_tips_item_icon_size=0x7f07052a;
  public static final int dialog_transaction_tips_padding_horizon=0x7f07052b;
  public static final int dialog_transaction_tips_padding_vertical=0x7f07052c;
  public static final int dialog_transaction_tips_txt_14sp=0x7f07052d;
  public static final int dialog_transaction_tips_txt_16sp=0x7f07052e;
  public static final int dialog_transaction_tips_txt_20sp=0x7f07052f;
  /**
   * disabled_alpha_material_dark and _light follow all dialog_ names because the 'a' in "dia"
   * precedes the 's' in "dis". They are distinct from the abc_-prefixed pair near the top, which
   * hold 0x7f070043 and 0x7f070044.
   */
  public static final int disabled_alpha_material_dark=0x7f070530;
  public static final int disabled_alpha_material_light=0x7f070531;
  /**
   * edit_commodity_launch_ starts the edit_ names after disabled_, since 'd' comes before 'e'. It
   * runs from 0x7f070532 to 0x7f070551.
   */
  public static final int edit_commodity_launch_expiration_msg_margin=0x7f070532;
  public static final int edit_commodity_launch_item_error_margin=0x7f070533;
  public static final int edit_commodity_launch_item_exchange_amount_margin_end=0x7f070534;
  public static final int edit_commodity_launch_item_padding=0x7f070535;
  public static final int edit_commodity_launch_item_put_product_amount_title_margin_end=0x7f070536;
  public static final int edit_commodity_launch_item_put_product_card_margin_bottom=0x7f070537;
  public static final int edit_commodity_launch_item_put_product_card_padding_horizontal=0x7f070538;
  public static final int edit_commodity_launch_item_put_product_card_padding_vertical=0x7f070539;
  public static final int edit_commodity_launch_item_put_product_head_img_margin_end=0x7f07053a;
  public static final int edit_commodity_launch_item_put_product_head_img_size=0x7f07053b;
  public static final int edit_commodity_launch_item_put_product_id_drawable_padding=0x7f07053c;
  public static final int edit_commodity_launch_item_put_product_id_margin_bottom=0x7f07053d;
  public static final int edit_commodity_launch_item_put_product_name_margin_bottom=0x7f07053e;
  public static final int edit_commodity_launch_item_put_product_tags_margin_top=0x7f07053f;
  public static final int edit_commodity_launch_item_put_product_title_margin_bottom=0x7f070540;
  /**
   * The tags_index_ entries run margin, padding_bottom, padding_horizontal, padding_top, radius,
   * width. That follows 'm' < 'p' < 'r' < 'w', and bottom < horizontal < top within padding.
   */
  public static final int edit_commodity_launch_item_tags_index_margin=0x7f070541;
  public static final int edit_commodity_launch_item_tags_index_padding_bottom=0x7f070542;
  public static final int edit_commodity_launch_item_tags_index_padding_horizontal=0x7f070543;
  public static final int edit_commodity_launch_item_tags_index_padding_top=0x7f070544;
  public static final int edit_commodity_launch_item_tags_index_radius=0x7f070545;
  public static final int edit_commodity_launch_item_tags_index_width=0x7f070546;
  public static final int edit_commodity_launch_item_tags_title_margin_end=0x7f070547;
  public static final int edit_commodity_launch_item_tags_title_margin_start=0x7f070548;
  public static final int edit_commodity_launch_item_want_to_exchange_btn_height=0x7f070549;
  public static final int edit_commodity_launch_item_want_to_exchange_icon_padding=0x7f07054a;
  public static final int edit_commodity_launch_item_want_to_exchange_list_margin=0x7f07054b;
  public static final int edit_commodity_launch_item_want_to_exchange_memo_margin=0x7f07054c;
  public static final int edit_commodity_launch_item_want_to_exchange_title_margin=0x7f07054d;
  public static final int edit_commodity_launch_txt_12sp=0x7f07054e;
  public static final int edit_commodity_launch_txt_13sp=0x7f07054f;
  public static final int edit_commodity_launch_txt_14sp=0x7f070550;
  public static final int edit_commodity_launch_txt_16sp=0x7f070551;
  /**
   * edit_name_dialog_ follows edit_commodity_launch_ because 'c' comes before 'n'. It holds
   * fifteen entries, from 0x7f070552 to 0x7f070560.
   */
  public static final int edit_name_dialog_btn_margin_horizontal=0x7f070552;
  public static final int edit_name_dialog_btn_margin_top=0x7f070553;
  public static final int edit_name_dialog_edit_clear_btn_margin_end=0x7f070554;
  public static final int edit_name_dialog_edit_clear_btn_size=0x7f070555;
  public static final int edit_name_dialog_edit_layout_margin_bottom=0x7f070556;
  public static final int edit_name_dialog_edit_layout_margin_horizontal=0x7f070557;
  public static final int edit_name_dialog_edit_layout_margin_top=0x7f070558;
  public static final int edit_name_dialog_edit_layout_min_height=0x7f070559;
  public static final int edit_name_dialog_edit_layout_padding_horizontal=0x7f07055a;
  public static final int edit_name_dialog_margin_horizontal=0x7f07055b;
  public static final int edit_name_dialog_title_margin_top=0x7f07055c;
  public static final int edit_name_dialog_txt_12sp=0x7f07055d;
  public static final int edit_name_dialog_txt_16sp=0x7f07055e;
  public static final int edit_name_dialog_txt_20sp=0x7f07055f;
  public static final int edit_name_dialog_word_length_margin_horizontal=0x7f070560;
  /**
   * edit_product_ follows edit_name_ because 'n' comes before 'p'. Its head_image_, info_, item_,
   * title_ and txt_size_ parts appear in that alphabetical order.
   */
  public static final int edit_product_head_image_edit_icon_size=0x7f070561;
  public static final int edit_product_head_image_padding=0x7f070562;
  public static final int edit_product_head_image_size=0x7f070563;
  public static final int edit_product_info_product_id_margin_start=0x7f070564;
  public static final int edit_product_info_product_id_margin_top=0x7f070565;
  /**
   * The item_app_android_ entries precede item_app_group_margin_top and the item_app_ios_ entries
   * because, after item_app_, 'a' precedes 'g' and 'i'.
   */
  public static final int edit_product_item_app_android_link_drawable_padding=0x7f070566;
  public static final int edit_product_item_app_android_package_name_drawable_padding=0x7f070567;
  public static final int edit_product_item_app_android_package_name_margin_bottom=0x7f070568;
  public static final int edit_product_item_app_android_title_drawable_padding=0x7f070569;
  public static final int edit_product_item_app_android_title_margin_bottom=0x7f07056a;
  public static final int edit_product_item_app_android_title_margin_end=0x7f07056b;
  public static final int edit_product_item_app_group_margin_top=0x7f07056c;
  public static final int edit_product_item_app_ios_app_id_drawable_padding=0x7f07056d;
  public static final int edit_product_item_app_ios_app_id_margin_bottom=0x7f07056e;
  public static final int edit_product_item_app_ios_title_drawable_padding=0x7f07056f;
  public static final int edit_product_item_app_ios_title_margin_bottom=0x7f070570;
  public static final int edit_product_item_app_ios_title_margin_end=0x7f070571;
  public static final int edit_product_item_app_ios_title_margin_top=0x7f070572;
  public static final int edit_product_item_app_ios_url_drawable_padding=0x7f070573;
  /**
   * The input_box_ entries precede item_kind_drawable_padding and the language_ entries because,
   * after item_, 'i' < 'k' < 'l'.
   */
  public static final int edit_product_item_input_box_min_height=0x7f070574;
  public static final int edit_product_item_input_box_padding_horizontal=0x7f070575;
  public static final int edit_product_item_input_box_padding_vertical=0x7f070576;
  public static final int edit_product_item_kind_drawable_padding=0x7f070577;
  public static final int edit_product_item_language_drawable_padding=0x7f070578;
  public static final int edit_product_item_language_margin_end=0x7f070579;
  public static final int edit_product_item_language_question_drawable_padding=0x7f07057a;
  public static final int edit_product_item_language_question_margin_bottom=0x7f07057b;
  public static final int edit_product_item_language_question_margin_end=0x7f07057c;
  public static final int edit_product_item_padding_bottom=0x7f07057d;
  public static final int edit_product_item_padding_horizontal=0x7f07057e;
  public static final int edit_product_item_padding_vertical=0x7f07057f;
  public static final int edit_product_item_question_drawable_padding=0x7f070580;
  public static final int edit_product_item_select_min_height=0x7f070581;
  public static final int edit_product_item_select_padding_horizontal=0x7f070582;
  public static final int edit_product_item_select_padding_vertical=0x7f070583;
  public static final int edit_product_item_switch_btn_min_width=0x7f070584;
  public static final int edit_product_item_switch_btn_padding=0x7f070585;
  public static final int edit_product_item_title_margin=0x7f070586;
  public static final int edit_product_item_title_question_margin_bottom=0x7f070587;
  public static final int edit_product_item_title_question_margin_end=0x7f070588;
  /**
   * item_title_width follows the title_question_ pair because 'q' precedes 'w'. The website_
   * entries follow because "ti" precedes "we".
   */
  public static final int edit_product_item_title_width=0x7f070589;
  public static final int edit_product_item_website_drawable_padding=0x7f07058a;
  public static final int edit_product_item_website_group_margin_top=0x7f07058b;
  public static final int edit_product_item_website_title_margin_bottom=0x7f07058c;
  public static final int edit_product_item_website_title_margin_end=0x7f07058d;
  public static final int edit_product_title_margin_bottom=0x7f07058e;
  public static final int edit_product_title_min_height=0x7f07058f;
  public static final int edit_product_txt_size_14sp=0x7f070590;
  public static final int edit_product_txt_size_16sp=0x7f070591;
  public static final int edit_product_txt_size_20sp=0x7f070592;
  /**
   * edit_profile_ follows edit_product_ because the names agree through "edit_pro" and then 'd'
   * precedes 'f'.
   */
  public static final int edit_profile_avatar_margin_top=0x7f070593;
  public static final int edit_profile_avatar_size=0x7f070594;
  public static final int edit_profile_btn_info_setting_icon_size=0x7f070595;
  public static final int edit_profile_btn_info_setting_margin_bottom=0x7f070596;
  public static final int edit_profile_btn_info_setting_min_height=0x7f070597;
  public static final int edit_profile_edit_icon_size=0x7f070598;
  public static final int edit_profile_edit_name_min_height=0x7f070599;
  public static final int edit_profile_edit_text_padding_horizontal=0x7f07059a;
  public static final int edit_profile_edit_text_padding_vertical=0x7f07059b;
  public static final int edit_profile_edit_view_margin_top=0x7f07059c;
  public static final int edit_profile_intro_content_margin_bottom=0x7f07059d;
  public static final int edit_profile_intro_title_margin_top=0x7f07059e;
  public static final int edit_profile_item_margin=0x7f07059f;
  public static final int edit_profile_name_empty_hint_margin_top=0x7f0705a0;
  public static final int edit_profile_name_title_margin_top=0x7f0705a1;
  public static final int edit_profile_txt_12sp=0x7f0705a2;
  public static final int edit_profile_txt_14sp=0x7f0705a3;
  /**
   * edit_profile_wallpaper_arc_height and user_info_wallpaper_arc_height end alike but hold
   * different values, 0x7f0705a4 and 0x7f070e8a. Nothing in this class ties them together.
   */
  public static final int edit_profile_wallpaper_arc_height=0x7f0705a4;
  public static final int edit_profile_wallpaper_edit_icon_margin_end=0x7f0705a5;
  /**
   * editor_ follows edit_ because after "edit", '_' (0x5f) precedes 'o' (0x6f). The six editor_
   * entries run from 0x7f0705a6 to 0x7f0705ab.
   */
  public static final int editor_modified_dialog_margin_horizontal=0x7f0705a6;
  public static final int editor_padding_horizontal=0x7f0705a7;
  public static final int editor_text_count_margin_top=0x7f0705a8;
  public static final int editor_text_editor_margin_top=0x7f0705a9;
  public static final int editor_txt_size_12sp=0x7f0705aa;
  public static final int editor_txt_size_16sp=0x7f0705ab;
  /**
   * exchange_commodity_confirm_dialog_ follows editor_ because 'd' comes before 'x' at the second
   * letter. It runs here from 0x7f0705ac to 0x7f0705cd.
   */
  public static final int exchange_commodity_confirm_dialog_btn_margin_end=0x7f0705ac;
  public static final int exchange_commodity_confirm_dialog_btn_min_height=0x7f0705ad;
  public static final int exchange_commodity_confirm_dialog_btn_padding_bottom=0x7f0705ae;
  public static final int exchange_commodity_confirm_dialog_btn_padding_horizontal=0x7f0705af;
  public static final int exchange_commodity_confirm_dialog_btn_padding_top=0x7f0705b0;
  public static final int exchange_commodity_confirm_dialog_confirm_message_margin_horizontal=0x7f0705b1;
  public static final int exchange_commodity_confirm_dialog_confirm_message_margin_top=0x7f0705b2;
  public static final int exchange_commodity_confirm_dialog_divider_height=0x7f0705b3;
  public static final int exchange_commodity_confirm_dialog_divider_icon_size=0x7f0705b4;
  public static final int exchange_commodity_confirm_dialog_item_amount_margin_top=0x7f0705b5;
  public static final int exchange_commodity_confirm_dialog_item_corner_radius=0x7f0705b6;
  public static final int exchange_commodity_confirm_dialog_item_expire_date_min_height=0x7f0705b7;
  public static final int exchange_commodity_confirm_dialog_item_expire_remind_margin_top=0x7f0705b8;
  public static final int exchange_commodity_confirm_dialog_item_expire_remind_min_height=0x7f0705b9;
  public static final int exchange_commodity_confirm_dialog_item_id_drawable_padding=0x7f0705ba;
  public static final int exchange_commodity_confirm_dialog_item_id_margin_top=0x7f0705bb;
  public static final int exchange_commodity_confirm_dialog_item_margin_top=0x7f0705bc;
  public static final int exchange_commodity_confirm_dialog_item_min_height=0x7f0705bd;
  public static final int exchange_commodity_confirm_dialog_item_name_margin_end=0x7f0705be;
  public static final int exchange_commodity_confirm_dialog_item_name_margin_start=0x7f0705bf;
  public static final int exchange_commodity_confirm_dialog_item_name_margin_top=0x7f0705c0;
  public static final int exchange_commodity_confirm_dialog_item_padding_bottom=0x7f0705c1;
  public static final int exchange_commodity_confirm_dialog_item_padding_vertical=0x7f0705c2;
  public static final int exchange_commodity_confirm_dialog_item_pic_margin_start=0x7f0705c3;
  public static final int exchange_commodity_confirm_dialog_item_pic_margin_top=0x7f0705c4;
  public static final int exchange_commodity_confirm_dialog_item_pic_size=0x7f0705c5;
  /**
   * The tag_list_item_ entries precede tag_list_margin_top because, after tag_list_, 'i' precedes
   * 'm'. Within item_, info precedes padding and padding precedes serial, since 'i' < 'p' < 's'.
   */
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_info_margin_start=0x7f0705c6;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_padding_bottom=0x7f0705c7;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_serial_corner_radius=0x7f0705c8;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_serial_margin_horizontal=0x7f0705c9;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_serial_margin_vertical=0x7f0705ca;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_serial_min_height=0x7f0705cb;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_serial_min_width=0x7f0705cc;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_margin_top=0x7f0705cd;

    // Dimension resource identifiers.
  public static final int lazy_input_confirm_button_padding = 0x7f070826;
  /**
   * lazy_input_confirm_button_width follows confirm_button_padding because 'p' comes before 'w'.
   * The eight lazy_input_ entries run from 0x7f070826 to 0x7f07082d.
   */
  public static final int lazy_input_confirm_button_width = 0x7f070827;
  public static final int lazy_input_edit_margin_start_end = 0x7f070828;
  public static final int lazy_input_edit_margin_top_bottom = 0x7f070829;
  public static final int lazy_input_indicator_margin = 0x7f07082a;
  public static final int lazy_input_txt_size_12sp = 0x7f07082b;
  public static final int lazy_input_txt_size_14sp = 0x7f07082c;
  public static final int lazy_input_txt_size_16sp = 0x7f07082d;
  /**
   * market_center_ follows lazy_input_ because 'l' comes before 'm'. Within market_, center_
   * precedes search_ and track_, by 'c' < 's' < 't'.
   */
  public static final int market_center_action_bar_padding_horizontal = 0x7f07082e;
  public static final int market_center_action_bar_place_order_margin_end = 0x7f07082f;
  public static final int market_center_action_bar_title_constraint_width_max = 0x7f070830;
  public static final int market_center_action_bar_title_margin_horizontal = 0x7f070831;
  public static final int market_center_empty_view_add_button_icon_padding = 0x7f070832;
  public static final int market_center_empty_view_add_button_margin_top = 0x7f070833;
  public static final int market_center_empty_view_add_button_min_height = 0x7f070834;
  public static final int market_center_empty_view_add_button_width = 0x7f070835;
  public static final int market_center_empty_view_margin_drawable = 0x7f070836;
  public static final int market_center_empty_view_margin_top = 0x7f070837;
  public static final int market_center_first_item_margin_top = 0x7f070838;
  public static final int market_center_item_amount_margin_bottom = 0x7f070839;
  public static final int market_center_item_amount_margin_end = 0x7f07083a;
  public static final int market_center_item_btn_margin_bottom = 0x7f07083b;
  public static final int market_center_item_btn_margin_horizontal = 0x7f07083c;
  public static final int market_center_item_btn_margin_top = 0x7f07083d;
  public static final int market_center_item_btn_min_height = 0x7f07083e;
  /**
   * The item_divider_ entries run height, margin_horizontal, margin_top, by 'h' < 'm', and then
   * 'h' < 't' within margin_.
   */
  public static final int market_center_item_divider_height = 0x7f07083f;
  public static final int market_center_item_divider_margin_horizontal = 0x7f070840;
  public static final int market_center_item_divider_margin_top = 0x7f070841;
  public static final int market_center_item_id_drawable_padding = 0x7f070842;
  public static final int market_center_item_id_margin_top = 0x7f070843;
  public static final int market_center_item_margin_bottom = 0x7f070844;
  public static final int market_center_item_min_height = 0x7f070845;
  public static final int market_center_item_name_margin_end = 0x7f070846;
  public static final int market_center_item_name_margin_start = 0x7f070847;
  public static final int market_center_item_pic_margin_start = 0x7f070848;
  public static final int market_center_item_pic_margin_top = 0x7f070849;
  public static final int market_center_item_pic_size = 0x7f07084a;
  public static final int market_center_list_fog_height = 0x7f07084b;
  public static final int market_center_list_padding_horizontal = 0x7f07084c;
  /**
   * The market_center_txt_ sizes run 13, 14, 16. All have two digits, so text and numeric order
   * agree.
   */
  public static final int market_center_txt_13sp = 0x7f07084d;
  public static final int market_center_txt_14sp = 0x7f07084e;
  public static final int market_center_txt_16sp = 0x7f07084f;
  /**
   * market_search_condition_ precedes market_search_content_ because 'd' comes before 't' after
   * "con". Both precede criteria_ because 'o' comes before 'r'.
   */
  public static final int market_search_condition_btn_padding_bottom = 0x7f070850;
  public static final int market_search_content_margin_top = 0x7f070851;
  public static final int market_search_criteria_btn_drawable_padding = 0x7f070852;
  public static final int market_search_criteria_btn_padding_end = 0x7f070853;
  public static final int market_search_criteria_btn_padding_start = 0x7f070854;
  public static final int market_search_criteria_btn_padding_vertical = 0x7f070855;
  public static final int market_search_criteria_filter_btn_margin_start = 0x7f070856;
  public static final int market_search_criteria_filter_btn_margin_top = 0x7f070857;
  public static final int market_search_criteria_sort_btn_margin_start = 0x7f070858;
  public static final int market_search_default_filter_icon_margin_end = 0x7f070859;
  public static final int market_search_default_filter_icon_padding = 0x7f07085a;
  public static final int market_search_default_filter_icon_size = 0x7f07085b;
  /**
   * indicator_height sits before the item_ entries because, after 'i', 'n' precedes 't'. It
   * follows default_filter_ because 'd' precedes 'i'.
   */
  public static final int market_search_indicator_height = 0x7f07085c;
  public static final int market_search_item_count_margin_end = 0x7f07085d;
  public static final int market_search_item_id_drawable_padding = 0x7f07085e;
  public static final int market_search_item_id_margin_top = 0x7f07085f;
  public static final int market_search_item_id_padding_bottom = 0x7f070860;
  public static final int market_search_item_margin_horizontal = 0x7f070861;
  public static final int market_search_item_margin_vertical = 0x7f070862;
  public static final int market_search_item_pic_margin = 0x7f070863;
  public static final int market_search_item_pic_size = 0x7f070864;
  public static final int market_search_item_placer_name_drawable_padding = 0x7f070865;
  public static final int market_search_item_placer_name_margin_top = 0x7f070866;
  public static final int market_search_list_first_item_margin_top = 0x7f070867;
  public static final int market_search_list_fog_height = 0x7f070868;
  public static final int market_search_list_margin_bottom = 0x7f070869;
  public static final int market_search_list_margin_horizontal = 0x7f07086a;
  public static final int market_search_no_data_drawable_padding = 0x7f07086b;
  public static final int market_search_no_data_margin_start = 0x7f07086c;
  public static final int market_search_no_data_margin_top = 0x7f07086d;
  public static final int market_search_popular_tag_item_margin_end = 0x7f07086e;
  public static final int market_search_popular_tag_list_margin_end = 0x7f07086f;
  public static final int market_search_popular_tag_list_margin_start = 0x7f070870;
  public static final int market_search_popular_tag_list_margin_top = 0x7f070871;
  public static final int market_search_popular_tag_title_margin_horizontal = 0x7f070872;
  public static final int market_search_popular_tag_title_margin_top = 0x7f070873;
  public static final int market_search_search_view_bg_margin_end = 0x7f070874;
  public static final int market_search_search_view_bg_margin_start = 0x7f070875;
  public static final int market_search_search_view_bg_margin_top = 0x7f070876;
  public static final int market_search_search_view_cancel_icon_margin_horizontal = 0x7f070877;
  public static final int market_search_search_view_height = 0x7f070878;
  public static final int market_search_search_view_icon_margin_horizontal = 0x7f070879;
  public static final int market_search_search_view_icon_size = 0x7f07087a;
  public static final int market_search_txt_size_12sp = 0x7f07087b;
  public static final int market_search_txt_size_13sp = 0x7f07087c;
  public static final int market_search_txt_size_14sp = 0x7f07087d;
  public static final int market_search_txt_size_16sp = 0x7f07087e;
  /**
   * market_track_list_ starts with the empty_view_ pair, then fog_height, then the item_ entries,
   * by 'e' < 'f' < 'i'.
   */
  public static final int market_track_list_empty_view_margin_drawable = 0x7f07087f;
  public static final int market_track_list_empty_view_margin_top = 0x7f070880;
  public static final int market_track_list_fog_height = 0x7f070881;
  public static final int market_track_list_item_btn_track_corner_radius = 0x7f070882;
  public static final int market_track_list_item_btn_track_margin_end = 0x7f070883;
  public static final int market_track_list_item_btn_track_min_height = 0x7f070884;
  public static final int market_track_list_item_btn_track_min_width = 0x7f070885;
  public static final int market_track_list_item_btn_track_padding_horizontal = 0x7f070886;
  public static final int market_track_list_item_btn_track_padding_vertical = 0x7f070887;
  public static final int market_track_list_item_id_margin_top = 0x7f070888;
  public static final int market_track_list_item_layout_first_margin_top = 0x7f070889;
  public static final int market_track_list_item_margin_bottom = 0x7f07088a;
  public static final int market_track_list_item_margin_horizontal = 0x7f07088b;
  public static final int market_track_list_item_official_icon_margin_end = 0x7f07088c;
  public static final int market_track_list_item_official_icon_size = 0x7f07088d;
  public static final int market_track_list_item_title_margin_horizontal = 0x7f07088e;
  public static final int market_track_list_item_user_margin_start = 0x7f07088f;
  public static final int market_track_list_item_user_margin_vertical = 0x7f070890;
  public static final int market_track_list_item_user_pic_size = 0x7f070891;
  public static final int market_track_list_txt_12sp = 0x7f070892;
  public static final int market_track_list_txt_13sp = 0x7f070893;
  public static final int market_track_list_txt_16sp = 0x7f070894;
  /**
   * material_ names follow market_ because, after "ma", 'r' precedes 't'.
   * material_bottom_sheet_max_width opens the run at 0x7f070895. Like every field here it is
   * final, so the compiler rejects any assignment to it.
   */
  public static final int material_bottom_sheet_max_width = 0x7f070895;
  public static final int material_clock_display_padding = 0x7f070896;
  public static final int material_clock_face_margin_top = 0x7f070897;
  public static final int material_clock_hand_center_dot_radius = 0x7f070898;
  public static final int material_clock_hand_padding = 0x7f070899;
  public static final int material_clock_hand_stroke_width = 0x7f07089a;
  public static final int material_clock_number_text_size = 0x7f07089b;
  public static final int material_clock_period_toggle_height = 0x7f07089c;
  public static final int material_clock_period_toggle_margin_left = 0x7f07089d;
  public static final int material_clock_period_toggle_width = 0x7f07089e;
  public static final int material_clock_size = 0x7f07089f;
  public static final int material_cursor_inset_bottom = 0x7f0708a0;
  public static final int material_cursor_inset_top = 0x7f0708a1;
  public static final int material_cursor_width = 0x7f0708a2;
  public static final int material_emphasis_disabled = 0x7f0708a3;
  public static final int material_emphasis_high_type = 0x7f0708a4;
  public static final int material_emphasis_medium = 0x7f0708a5;
  /**
   * material_filled_edittext_font_1_3_ precedes font_2_0_ because the digit '1' comes before '2'.
   * padding_bottom precedes padding_top because 'b' comes before 't'.
   */
  public static final int material_filled_edittext_font_1_3_padding_bottom = 0x7f0708a6;
  public static final int material_filled_edittext_font_1_3_padding_top = 0x7f0708a7;
  public static final int material_filled_edittext_font_2_0_padding_bottom = 0x7f0708a8;
  public static final int material_filled_edittext_font_2_0_padding_top = 0x7f0708a9;
  public static final int material_font_1_3_box_collapsed_padding_top = 0x7f0708aa;
  public static final int material_font_2_0_box_collapsed_padding_top = 0x7f0708ab;
  public static final int material_helper_text_default_padding_top = 0x7f0708ac;
  public static final int material_helper_text_font_1_3_padding_horizontal = 0x7f0708ad;
  public static final int material_helper_text_font_1_3_padding_top = 0x7f0708ae;
  public static final int material_input_text_to_prefix_suffix_padding = 0x7f0708af;
  public static final int material_text_view_test_line_height = 0x7f0708b0;
  public static final int material_text_view_test_line_height_override = 0x7f0708b1;
  /**
   * material_textinput_ follows material_text_view_ because, after "text", '_' (0x5f) precedes 'i'
   * (0x69). material_time_picker_ precedes material_timepicker_ for the same reason, '_' before
   * 'p'.
   */
  public static final int material_textinput_default_width = 0x7f0708b2;
  public static final int material_textinput_max_width = 0x7f0708b3;
  public static final int material_textinput_min_width = 0x7f0708b4;
  public static final int material_time_picker_minimum_screen_height = 0x7f0708b5;
  public static final int material_time_picker_minimum_screen_width = 0x7f0708b6;
  public static final int material_timepicker_dialog_buttons_margin_top = 0x7f0708b7;
  /**
   * mtrl_ names come after material_ because 'a' precedes 't' at the second letter.
   * mtrl_alert_dialog_background_inset_bottom opens the run at 0x7f0708b8.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0708b8;
  public static final int mtrl_alert_dialog_background_inset_end = 0x7f0708b9;
  public static final int mtrl_alert_dialog_background_inset_start = 0x7f0708ba;
  public static final int mtrl_alert_dialog_background_inset_top = 0x7f0708bb;
  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0708bc;
  public static final int mtrl_badge_horizontal_edge_offset = 0x7f0708bd;
  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0708be;
  /**
   * mtrl_badge_radius sits after long_text_horizontal_padding and before
   * text_horizontal_edge_offset, by 'l' < 'r' < 't'. with_text_radius closes the badge entries
   * because 'w' outranks the others.
   */
  public static final int mtrl_badge_radius = 0x7f0708bf;
  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0708c0;
  public static final int mtrl_badge_text_size = 0x7f0708c1;
  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f0708c2;
  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f0708c3;
  public static final int mtrl_badge_with_text_radius = 0x7f0708c4;
  /**
   * mtrl_bottomappbar_fabOffsetEndMode sorts ahead of fab_bottom_margin because, after "fab", the
   * capital 'O' (0x4f) is below '_' (0x5f). Mixed case inside a name can thus change its place in
   * the order.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0708c5;
  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0708c6;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0708c7;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0708c8;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0708c9;
  public static final int mtrl_bottomappbar_height = 0x7f0708ca;
  public static final int mtrl_btn_corner_radius = 0x7f0708cb;
  public static final int mtrl_btn_dialog_btn_min_width = 0x7f0708cc;
  /**
   * disabled_elevation precedes disabled_z because 'e' is below 'z'. The same letter places
   * mtrl_btn_z after every other mtrl_btn_ entry.
   */
  public static final int mtrl_btn_disabled_elevation = 0x7f0708cd;
  public static final int mtrl_btn_disabled_z = 0x7f0708ce;
  public static final int mtrl_btn_elevation = 0x7f0708cf;
  public static final int mtrl_btn_focused_z = 0x7f0708d0;
  public static final int mtrl_btn_hovered_z = 0x7f0708d1;
  public static final int mtrl_btn_icon_btn_padding_left = 0x7f0708d2;
  public static final int mtrl_btn_icon_padding = 0x7f0708d3;
  public static final int mtrl_btn_inset = 0x7f0708d4;
  public static final int mtrl_btn_letter_spacing = 0x7f0708d5;
  public static final int mtrl_btn_max_width = 0x7f0708d6;
  public static final int mtrl_btn_padding_bottom = 0x7f0708d7;
  public static final int mtrl_btn_padding_left = 0x7f0708d8;
  public static final int mtrl_btn_padding_right = 0x7f0708d9;
  public static final int mtrl_btn_padding_top = 0x7f0708da;
  public static final int mtrl_btn_pressed_z = 0x7f0708db;
  public static final int mtrl_btn_snackbar_margin_horizontal = 0x7f0708dc;
  public static final int mtrl_btn_stroke_size = 0x7f0708dd;
  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0708de;
  public static final int mtrl_btn_text_btn_padding_left = 0x7f0708df;
  public static final int mtrl_btn_text_btn_padding_right = 0x7f0708e0;
  public static final int mtrl_btn_text_size = 0x7f0708e1;
  /**
   * mtrl_btn_z sorts last within mtrl_btn_ because its 'z' outranks every other next letter there.
   * mtrl_calendar_ follows at 0x7f0708e3 because 'b' precedes 'c'.
   */
  public static final int mtrl_btn_z = 0x7f0708e2;
  public static final int mtrl_calendar_action_confirm_button_min_width = 0x7f0708e3;
  public static final int mtrl_calendar_action_height = 0x7f0708e4;
  public static final int mtrl_calendar_action_padding = 0x7f0708e5;
  public static final int mtrl_calendar_bottom_padding = 0x7f0708e6;
  public static final int mtrl_calendar_content_padding = 0x7f0708e7;
  public static final int mtrl_calendar_day_corner = 0x7f0708e8;
  public static final int mtrl_calendar_day_height = 0x7f0708e9;
  public static final int mtrl_calendar_day_horizontal_padding = 0x7f0708ea;
  public static final int mtrl_calendar_day_today_stroke = 0x7f0708eb;
  public static final int mtrl_calendar_day_vertical_padding = 0x7f0708ec;
  /**
   * day_width precedes days_of_week_height because, after "day", '_' (0x5f) is below 's' (0x73).
   */
  public static final int mtrl_calendar_day_width = 0x7f0708ed;
  public static final int mtrl_calendar_days_of_week_height = 0x7f0708ee;
  public static final int mtrl_calendar_dialog_background_inset = 0x7f0708ef;
  public static final int mtrl_calendar_header_content_padding = 0x7f0708f0;
  /**
   * header_content_padding_fullscreen follows header_content_padding as the longer name with the
   * same prefix. header_height_fullscreen likewise follows header_height.
   */
  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0708f1;
  public static final int mtrl_calendar_header_divider_thickness = 0x7f0708f2;
  public static final int mtrl_calendar_header_height = 0x7f0708f3;
  public static final int mtrl_calendar_header_height_fullscreen = 0x7f0708f4;
  public static final int mtrl_calendar_header_selection_line_height = 0x7f0708f5;
  public static final int mtrl_calendar_header_text_padding = 0x7f0708f6;
  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0708f7;
  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0708f8;
  public static final int mtrl_calendar_landscape_header_width = 0x7f0708f9;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0708fa;
  public static final int mtrl_calendar_month_horizontal_padding = 0x7f0708fb;
  public static final int mtrl_calendar_month_vertical_padding = 0x7f0708fc;
  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0708fd;
  public static final int mtrl_calendar_navigation_height = 0x7f0708fe;
  public static final int mtrl_calendar_navigation_top_padding = 0x7f0708ff;
  /**
   * 0x7f0708ff on navigation_top_padding plus one carries into 0x7f070900 here. In decimal this is
   * 2131167488, offset 2304 from the first field.
   */
  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070900;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070901;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070902;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070903;
  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070904;
  public static final int mtrl_calendar_text_input_padding_top = 0x7f070905;
  public static final int mtrl_calendar_title_baseline_to_top = 0x7f070906;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070907;
  public static final int mtrl_calendar_year_corner = 0x7f070908;
  public static final int mtrl_calendar_year_height = 0x7f070909;
  public static final int mtrl_calendar_year_horizontal_padding = 0x7f07090a;
  public static final int mtrl_calendar_year_vertical_padding = 0x7f07090b;
  public static final int mtrl_calendar_year_width = 0x7f07090c;
  /**
   * The mtrl_card_ entries run checked_icon_margin, checked_icon_size, corner_radius, dragged_z,
   * elevation, spacing. checked precedes corner because 'h' comes before 'o'.
   */
  public static final int mtrl_card_checked_icon_margin = 0x7f07090d;
  public static final int mtrl_card_checked_icon_size = 0x7f07090e;
  public static final int mtrl_card_corner_radius = 0x7f07090f;
  public static final int mtrl_card_dragged_z = 0x7f070910;
  public static final int mtrl_card_elevation = 0x7f070911;
  public static final int mtrl_card_spacing = 0x7f070912;
  public static final int mtrl_chip_pressed_translation_z = 0x7f070913;
  public static final int mtrl_chip_text_size = 0x7f070914;
  public static final int mtrl_edittext_rectangle_top_offset = 0x7f070915;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070916;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070917;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070918;
  public static final int mtrl_extended_fab_bottom_padding = 0x7f070919;
  public static final int mtrl_extended_fab_corner_radius = 0x7f07091a;
  public static final int mtrl_extended_fab_disabled_elevation = 0x7f07091b;
  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f07091c;
  public static final int mtrl_extended_fab_elevation = 0x7f07091d;
  public static final int mtrl_extended_fab_end_padding = 0x7f07091e;
  public static final int mtrl_extended_fab_end_padding_icon = 0x7f07091f;
  public static final int mtrl_extended_fab_icon_size = 0x7f070920;
  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070921;
  public static final int mtrl_extended_fab_min_height = 0x7f070922;
  public static final int mtrl_extended_fab_min_width = 0x7f070923;
  public static final int mtrl_extended_fab_start_padding = 0x7f070924;
  public static final int mtrl_extended_fab_start_padding_icon = 0x7f070925;
  public static final int mtrl_extended_fab_top_padding = 0x7f070926;
  public static final int mtrl_extended_fab_translation_z_base = 0x7f070927;
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070928;
  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070929;
  /**
   * mtrl_fab_ entries follow mtrl_extended_fab_ because 'e' comes before 'f'. Their four entries
   * run from 0x7f07092a to 0x7f07092d.
   */
  public static final int mtrl_fab_elevation = 0x7f07092a;
  public static final int mtrl_fab_min_touch_target = 0x7f07092b;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07092c;
  public static final int mtrl_fab_translation_z_pressed = 0x7f07092d;
  /**
   * The mtrl_high_ripple_ alphas come before mtrl_large_touch_target and mtrl_low_ripple_ because
   * 'h' < 'l'. large comes before low because 'a' is below 'o'.
   */
  public static final int mtrl_high_ripple_default_alpha = 0x7f07092e;
  public static final int mtrl_high_ripple_focused_alpha = 0x7f07092f;
  public static final int mtrl_high_ripple_hovered_alpha = 0x7f070930;
  public static final int mtrl_high_ripple_pressed_alpha = 0x7f070931;
  public static final int mtrl_large_touch_target = 0x7f070932;
  public static final int mtrl_low_ripple_default_alpha = 0x7f070933;
  public static final int mtrl_low_ripple_focused_alpha = 0x7f070934;
  public static final int mtrl_low_ripple_hovered_alpha = 0x7f070935;
  public static final int mtrl_low_ripple_pressed_alpha = 0x7f070936;
  public static final int mtrl_min_touch_target_size = 0x7f070937;
  public static final int mtrl_navigation_bar_item_default_icon_size = 0x7f070938;
  public static final int mtrl_navigation_bar_item_default_margin = 0x7f070939;
  public static final int mtrl_navigation_elevation = 0x7f07093a;
  public static final int mtrl_navigation_item_horizontal_padding = 0x7f07093b;
  public static final int mtrl_navigation_item_icon_padding = 0x7f07093c;
  public static final int mtrl_navigation_item_icon_size = 0x7f07093d;
  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f07093e;
  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f07093f;
  /**
   * navigation_rail_ follows navigation_item_ because 'i' comes before 'r'. Within the rail
   * entries, active_text_size, compact_width and default_width lead, by 'a' < 'c' < 'd'.
   */
  public static final int mtrl_navigation_rail_active_text_size = 0x7f070940;
  public static final int mtrl_navigation_rail_compact_width = 0x7f070941;
  public static final int mtrl_navigation_rail_default_width = 0x7f070942;
  public static final int mtrl_navigation_rail_elevation = 0x7f070943;
  public static final int mtrl_navigation_rail_icon_margin = 0x7f070944;
  public static final int mtrl_navigation_rail_icon_size = 0x7f070945;
  public static final int mtrl_navigation_rail_margin = 0x7f070946;
  public static final int mtrl_navigation_rail_text_bottom_margin = 0x7f070947;
  public static final int mtrl_navigation_rail_text_size = 0x7f070948;
  /**
   * The bare progress_circular_inset is a prefix of the extra_small, medium and small variants, so
   * it sorts ahead of them, and those variants follow in that order. size_ follows the same
   * pattern.
   */
  public static final int mtrl_progress_circular_inset = 0x7f070949;
  public static final int mtrl_progress_circular_inset_extra_small = 0x7f07094a;
  public static final int mtrl_progress_circular_inset_medium = 0x7f07094b;
  public static final int mtrl_progress_circular_inset_small = 0x7f07094c;
  public static final int mtrl_progress_circular_radius = 0x7f07094d;
  public static final int mtrl_progress_circular_size = 0x7f07094e;
  public static final int mtrl_progress_circular_size_extra_small = 0x7f07094f;
  public static final int mtrl_progress_circular_size_medium = 0x7f070950;
  public static final int mtrl_progress_circular_size_small = 0x7f070951;
  public static final int mtrl_progress_circular_track_thickness_extra_small = 0x7f070952;
  public static final int mtrl_progress_circular_track_thickness_medium = 0x7f070953;
  public static final int mtrl_progress_circular_track_thickness_small = 0x7f070954;
  public static final int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f070955;
  public static final int mtrl_progress_track_thickness = 0x7f070956;
  public static final int mtrl_shape_corner_size_large_component = 0x7f070957;
  public static final int mtrl_shape_corner_size_medium_component = 0x7f070958;
  public static final int mtrl_shape_corner_size_small_component = 0x7f070959;
  /**
   * The mtrl_slider_ entries run halo, label, thumb, track, widget, by 'h' < 'l' < 't' < 'w'.
   * thumb precedes track because 'h' comes before 'r'.
   */
  public static final int mtrl_slider_halo_radius = 0x7f07095a;
  public static final int mtrl_slider_label_padding = 0x7f07095b;
  public static final int mtrl_slider_label_radius = 0x7f07095c;
  public static final int mtrl_slider_label_square_side = 0x7f07095d;
  public static final int mtrl_slider_thumb_elevation = 0x7f07095e;
  public static final int mtrl_slider_thumb_radius = 0x7f07095f;
  public static final int mtrl_slider_track_height = 0x7f070960;
  public static final int mtrl_slider_track_side_padding = 0x7f070961;
  public static final int mtrl_slider_track_top = 0x7f070962;
  public static final int mtrl_slider_widget_height = 0x7f070963;
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070964;
  public static final int mtrl_snackbar_background_corner_radius = 0x7f070965;
  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070966;
  public static final int mtrl_snackbar_margin = 0x7f070967;

    // Dimension resource IDs for the personal info, photo browser, popular tag, popup, preview
    // commodity launch, product, publication, punch ticket and push notification screens.
    public static final int personal_info_line_height=0x7f070aa8;
    /**
     * personal_info_line_margin follows line_height because 'h' comes before 'm'. The list_
     * entries follow the line_ entries because, after "li", 'n' precedes 's'.
     */
    public static final int personal_info_line_margin=0x7f070aa9;
    public static final int personal_info_list_margin=0x7f070aaa;
    public static final int personal_info_list_radius=0x7f070aab;
    public static final int personal_info_margin_start=0x7f070aac;
    /**
     * min_txt_1sp sorts after margin_start because, after 'm', 'a' precedes 'i'. It is a separate
     * field from the personal_info_txt_ sizes further down.
     */
    public static final int personal_info_min_txt_1sp=0x7f070aad;
    public static final int personal_info_phone_drawable_padding=0x7f070aae;
    public static final int personal_info_phone_margin_top=0x7f070aaf;
    /**
     * self_introduction_ sorts before setting_ because, after "se", 'l' precedes 't'. Both follow
     * phone_ because 'h' precedes 'e'? No — because "ph" precedes "se" at the first letter, 'p'
     * before 's'.
     */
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
    public static final int personal_info_setting_item_stroke_width=0x7f070aba;
    public static final int personal_info_setting_selector_icon_size=0x7f070abb;
    public static final int personal_info_setting_selector_margin_top=0x7f070abc;
    public static final int personal_info_setting_selector_text_margin_horizontal=0x7f070abd;
    public static final int personal_info_setting_selector_text_padding_vertical=0x7f070abe;
    public static final int personal_info_setting_submit_btn_margin_bottom=0x7f070abf;
    public static final int personal_info_setting_submit_btn_min_height=0x7f070ac0;
    public static final int personal_info_setting_transfer_hint_margin_vertical=0x7f070ac1;
    public static final int personal_info_setting_txt_12sp=0x7f070ac2;
    public static final int personal_info_setting_txt_14sp=0x7f070ac3;
    public static final int personal_info_setting_txt_16sp=0x7f070ac4;
    public static final int personal_info_setting_warning_margin_top=0x7f070ac5;
    /**
     * The personal_info_txt_ sizes run 11, 12, 13, 14, 16, 20, 28 and then 9. The two-digit names
     * compare by their first digit, and '9' (0x39) outranks '1' and '2', so txt_9sp gets the last
     * value, 0x7f070acd.
     */
    public static final int personal_info_txt_11sp=0x7f070ac6;
    public static final int personal_info_txt_12sp=0x7f070ac7;
    public static final int personal_info_txt_13sp=0x7f070ac8;
    public static final int personal_info_txt_14sp=0x7f070ac9;
    public static final int personal_info_txt_16sp=0x7f070aca;
    public static final int personal_info_txt_20sp=0x7f070acb;
    public static final int personal_info_txt_28sp=0x7f070acc;
    public static final int personal_info_txt_9sp=0x7f070acd;
    /**
     * photo_browser_ follows personal_info_ because 'e' comes before 'h' at the second letter.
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
     * popup_transaction_book_ follows popular_tag_ because, after "popu", 'l' precedes 'p'. The
     * 1st_padding entries sort before the plain padding ones because the digit '1' (0x31) is below
     * every letter.
     */
    public static final int popup_transaction_book_icon_1st_padding=0x7f070ad6;
    public static final int popup_transaction_book_icon_padding=0x7f070ad7;
    public static final int popup_transaction_book_padding_vertical=0x7f070ad8;
    public static final int popup_transaction_book_text_1st_padding=0x7f070ad9;
    public static final int popup_transaction_book_text_padding=0x7f070ada;
    public static final int popup_transaction_book_txt_16sp=0x7f070adb;
    /**
     * preview_commodity_launch_ begins with a lowercase p, so it is a different identifier from
     * the Preview_create_product_ names at the top. It sorts here, after every name starting with
     * "po", because 'o' comes before 'r'.
     */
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
     * 0x7f070aff on tags_index_radius plus one carries to 0x7f070b00 here. In decimal this is
     * 2131168000, offset 2816 from the first field.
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
     * product_button_ follows preview_ because 'e' comes before 'o' at the third letter.
     * product_info_ and product_market_ follow by 'b' < 'i' < 'm'.
     */
    public static final int product_button_divider_margin_bottom=0x7f070b0b;
    public static final int product_button_divider_margin_top=0x7f070b0c;
    public static final int product_button_divider_width=0x7f070b0d;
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
    public static final int product_info_enter_button_size_h=0x7f070b1c;
    public static final int product_info_enter_button_size_w=0x7f070b1d;
    /**
     * The fun_one_ticket_ entries run img_group_height, img_group_margin, img_size, title_margin.
     * img_group precedes img_size because 'g' comes before 's'.
     */
    public static final int product_info_fun_one_ticket_img_group_height=0x7f070b1e;
    public static final int product_info_fun_one_ticket_img_group_margin=0x7f070b1f;
    public static final int product_info_fun_one_ticket_img_size=0x7f070b20;
    public static final int product_info_fun_one_ticket_title_margin=0x7f070b21;
    public static final int product_info_get_button_margin=0x7f070b22;
    public static final int product_info_get_button_size_h=0x7f070b23;
    public static final int product_info_get_button_size_w=0x7f070b24;
    public static final int product_info_head_image_margin_bottom=0x7f070b25;
    public static final int product_info_head_image_size=0x7f070b26;
    /**
     * individual_image_h comes before individual_image_margin_bottom, which comes before
     * individual_image_w, following 'h' < 'm' < 'w'.
     */
    public static final int product_info_individual_image_h=0x7f070b27;
    public static final int product_info_individual_image_margin_bottom=0x7f070b28;
    public static final int product_info_individual_image_w=0x7f070b29;
    public static final int product_info_item_content_arrow_padding=0x7f070b2a;
    public static final int product_info_item_content_drawable_padding=0x7f070b2b;
    public static final int product_info_item_padding_horizontal=0x7f070b2c;
    public static final int product_info_item_padding_vertical=0x7f070b2d;
    /**
     * item_padding_vertical_qa follows item_padding_vertical as the longer name with the same
     * prefix. The qa_ entries then follow padding_ because 'p' comes before 'q'.
     */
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
    /**
     * The vote_ entries start with line_height, then the vote_state_ entries, because 'l' comes
     * before 's'. Within vote_state_, dead_line, margin and padding follow 'd' < 'm' < 'p'.
     */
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
    /**
     * product_info_txt_size_9sp follows txt_size_20sp and closes the product_info_ run because '9'
     * outranks '1' and '2' as a first digit.
     */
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
     * The product_market_product_empty_add_button_ entries run drawable, h, margin, padding, w,
     * following 'd' < 'h' < 'm' < 'p' < 'w'.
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
     * profile_utils_ follows product_ because, after "pro", 'd' comes before 'f'.
     */
    public static final int profile_utils_profile_bg_gradient_height=0x7f070b75;
    public static final int profile_utils_profile_bg_gradient_width=0x7f070b76;
    /**
     * publication_info_ follows profile_ because 'r' comes before 'u' at the second letter.
     * publication_list_ then follows because 'i' comes before 'l'.
     */
    public static final int publication_info_bottom_btn_divider_size=0x7f070b77;
    public static final int publication_info_bottom_btn_drawable_padding=0x7f070b78;
    public static final int publication_info_bottom_btn_padding_horizontal=0x7f070b79;
    public static final int publication_info_bottom_btn_padding_vertical=0x7f070b7a;
    public static final int publication_info_bottom_mask_height=0x7f070b7b;
    /**
     * certificate_pic_height precedes certificate_pic_width because 'h' comes before 'w'. The pair
     * follows bottom_mask_height because 'b' comes before 'c'.
     */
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
    /**
     * The publication_list_search_ entries run btn_clean, drawable_padding, margin, min_height,
     * padding. That follows 'b' < 'd' < 'm' < 'p', with margin before min because 'a' precedes
     * 'i'.
     */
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
     * punch_ticket_dialog_ follows publication_ because 'b' comes before 'n' at the third letter.
     * Plain punch_ticket_ entries such as image_size come after it because 'd' precedes 'i'.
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
    /**
     * lower_part_bg_margin_top sits between list_margin_bottom and product_pic_margin_top because
     * 'i' precedes 'o', and 'l' precedes 'p'.
     */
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
    /**
     * punch_ticket_wait_ comes after punch_ticket_txt_size_ because 'w' sorts after 't'. Its run
     * ends at 0x7f070be3 on wait_txt_size_16sp.
     */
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
     * push_notification_ follows punch_ticket_ because, after "pu", 'n' comes before 's'.
     */
    public static final int push_notification_confirm_btn_margin_horizontal=0x7f070be4;
    public static final int push_notification_confirm_btn_margin_vertical=0x7f070be5;
    public static final int push_notification_confirm_btn_min_height=0x7f070be6;
    public static final int push_notification_content_error_hint_margin_top=0x7f070be7;
    public static final int push_notification_content_margin_top=0x7f070be8;

    // This file shows one part of the R.dimen class, holding resource ID constants for
    // dimensions from the splash screen through the user info screens. The rest of the class lies in other parts.
    public static final int splashscreen_icon_mask_size_no_background = 0x7f070d2a;
    /**
     * The splashscreen_icon_ entries pair mask_size and mask_stroke with no_background and
     * with_background variants, ordered by 'n' before 'w'. splashscreen_icon_size is a prefix of
     * its two size variants and so sorts before them.
     */
    public static final int splashscreen_icon_mask_size_with_background = 0x7f070d2b;
    public static final int splashscreen_icon_mask_stroke_no_background = 0x7f070d2c;
    public static final int splashscreen_icon_mask_stroke_with_background = 0x7f070d2d;
    public static final int splashscreen_icon_size = 0x7f070d2e;
    public static final int splashscreen_icon_size_no_background = 0x7f070d2f;
    public static final int splashscreen_icon_size_with_background = 0x7f070d30;
    /**
     * store_description_ follows splashscreen_ because 'p' comes before 't' at the second letter.
     * store_list_ and store_memo_ follow by 'd' < 'l' < 'm'.
     */
    public static final int store_description_img_padding_bottom = 0x7f070d31;
    public static final int store_description_img_padding_top = 0x7f070d32;
    public static final int store_description_img_size_h = 0x7f070d33;
    public static final int store_description_img_size_w = 0x7f070d34;
    public static final int store_description_item_des_content_margin_top = 0x7f070d35;
    public static final int store_description_item_des_qa_margin_top = 0x7f070d36;
    public static final int store_description_item_margin = 0x7f070d37;
    public static final int store_description_padding_horizontal = 0x7f070d38;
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
    /**
     * tag_list_ follows store_ because 's' comes before 't'. The go_top, indicator and item
     * entries then follow, with indicator before item because 'n' precedes 't'.
     */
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
    /**
     * fun_one_ticket_corner_size precedes the divider_ entries because, after fun_one_ticket_, 'c'
     * comes before 'd'.
     */
    public static final int tag_list_item_fun_one_ticket_corner_size = 0x7f070d57;
    public static final int tag_list_item_fun_one_ticket_divider_12dp = 0x7f070d58;
    public static final int tag_list_item_fun_one_ticket_divider_20dp = 0x7f070d59;
    /**
     * The divider_ suffixes read 12dp, 20dp, 4dp, 8dp, 9dp because they compare as text, with '1'
     * < '2' < '4' < '8' < '9' at the first digit. So divider_4dp gets 0x7f070d5a although 4 is
     * below 12 and 20.
     */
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
    /**
     * padding_horizontal_fun_one follows padding_horizontal as the longer name with the same
     * prefix.
     */
    public static final int tag_list_item_padding_horizontal_fun_one = 0x7f070d68;
    public static final int tag_list_item_title_margin_start = 0x7f070d69;
    public static final int tag_list_txt_12sp = 0x7f070d6a;
    public static final int tag_list_txt_14sp = 0x7f070d6b;
    public static final int tag_list_txt_16sp = 0x7f070d6c;
    /**
     * test_ names follow tag_list_ because 'a' comes before 'e' at the second letter.
     * test_mtrl_calendar_day_cornerSize precedes test_navigation_bar_ because 'm' comes before
     * 'n'.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070d6d;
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
    /**
     * tooltip_ follows test_ because 'e' comes before 'o'. tooltip_y_offset_non_touch precedes
     * tooltip_y_offset_touch because 'n' comes before 't'.
     */
    public static final int tooltip_corner_radius = 0x7f070d79;
    public static final int tooltip_horizontal_padding = 0x7f070d7a;
    public static final int tooltip_margin = 0x7f070d7b;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070d7c;
    public static final int tooltip_precise_anchor_threshold = 0x7f070d7d;
    public static final int tooltip_vertical_padding = 0x7f070d7e;
    public static final int tooltip_y_offset_non_touch = 0x7f070d7f;
    public static final int tooltip_y_offset_touch = 0x7f070d80;
    /**
     * trade_ follows tooltip_ because 'o' comes before 'r' at the second letter. trade_bottom_
     * opens the run at 0x7f070d81.
     */
    public static final int trade_bottom_btn_next_margin_bottom = 0x7f070d81;
    public static final int trade_bottom_btn_next_margin_horizon = 0x7f070d82;
    public static final int trade_bottom_container_padding_top = 0x7f070d83;
    public static final int trade_bottom_text_use_free_tips_drawable_padding = 0x7f070d84;
    public static final int trade_bottom_text_use_free_tips_margin_bottom = 0x7f070d85;
    public static final int trade_bottom_text_warning_tips_margin_bottom = 0x7f070d86;
    /**
     * trade_content_bg_radius precedes the trade_content_item_ entries because 'b' comes before
     * 'i'. trade_content_margin_bottom and _top follow the item_ entries because 'i' comes before
     * 'm'.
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
     * trade_head_image_size and the trade_individual_image_ pair sit between trade_content_ and
     * trade_input_target_, by 'c' < 'h' < 'i'. individual precedes input because 'd' comes before
     * 'p'.
     */
    public static final int trade_head_image_size = 0x7f070da8;
    public static final int trade_individual_image_h = 0x7f070da9;
    public static final int trade_individual_image_w = 0x7f070daa;
    public static final int trade_input_target_add_fav_check_box_padding_start = 0x7f070dab;
    public static final int trade_input_target_btn_confirm_margin_horizon = 0x7f070dac;
    public static final int trade_input_target_content_bg_padding_bottom = 0x7f070dad;
    public static final int trade_input_target_input_padding_horizon = 0x7f070dae;
    /**
     * The key_in_phone_ entries run divide_height, divide_margin_horizontal, divide_width,
     * drawable_padding. divide precedes drawable because 'i' comes before 'r'.
     */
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
    /**
     * trade_process_ follows trade_preview_ because, after "trade_pr", 'e' comes before 'o'.
     * trade_product_ then follows because 'c' comes before 'd'.
     */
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
    /**
     * The item_bg_view_solid_ entries precede item_bg_view_stroke_margin_start because 'o' comes
     * before 't'.
     */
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
    /**
     * item_last_margin_bottom precedes item_margin_bottom because 'l' comes before 'm'.
     */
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
    /**
     * The retrieval_btn_ entries run margin_bottom, margin_end, padding_horizontal,
     * padding_vertical, and follow item_product_ because 'p' comes before 'r'.
     */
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
    /**
     * 0x7f070dff on search_height plus one carries to 0x7f070e00 here. In decimal this is
     * 2131168768, offset 3584 from the first field.
     */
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
    public static final int trade_product_id_margin_start = 0x7f070e0a;
    public static final int trade_product_id_margin_top = 0x7f070e0b;
    public static final int trade_product_item_layout_margin_bottom = 0x7f070e0c;
    /**
     * The select_banner_padding_ pair precedes select_banner_user_ because 'p' comes before 'u'.
     */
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
    /**
     * trade_txt_size_ follows trade_product_ because 'p' comes before 't'. trade_upload_ follows
     * it because 't' comes before 'u'.
     */
    public static final int trade_txt_size_12sp = 0x7f070e2b;
    public static final int trade_txt_size_13sp = 0x7f070e2c;
    public static final int trade_txt_size_14sp = 0x7f070e2d;
    public static final int trade_txt_size_16sp = 0x7f070e2e;
    public static final int trade_upload_individual_img_btn_divide_margin = 0x7f070e2f;
    public static final int trade_upload_individual_img_btn_drawable_padding = 0x7f070e30;
    public static final int trade_upload_individual_img_btn_padding_horizon = 0x7f070e31;
    public static final int trade_upload_individual_img_container_padding_bottom = 0x7f070e32;
    public static final int trade_upload_individual_img_container_padding_horizon = 0x7f070e33;
    /**
     * transaction_book_ follows trade_ because, after "tra", 'd' comes before 'n'.
     * transaction_info_ follows transaction_book_ because 'b' comes before 'i'.
     */
    public static final int transaction_book_item_divide_margin_start = 0x7f070e34;
    public static final int transaction_book_item_header_divide_margin_start = 0x7f070e35;
    public static final int transaction_book_item_header_padding_vertical = 0x7f070e36;
    public static final int transaction_book_item_header_text_margin_bottom = 0x7f070e37;
    public static final int transaction_book_item_header_text_margin_start = 0x7f070e38;
    public static final int transaction_book_item_header_text_margin_top = 0x7f070e39;
    /**
     * header_txt_13sp sits between header_text_margin_top and icon_kind_margin_end, because "te"
     * precedes "tx" and "header" precedes "icon".
     */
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
    public static final int transaction_info_item_txt_14_sp = 0x7f070e4d;
    /**
     * use_coupon_dialog_ follows transaction_ because 't' comes before 'u'. It precedes user_info_
     * because, after "use", '_' (0x5f) is below 'r' (0x72).
     */
    public static final int use_coupon_dialog_btn_margin_horizontal = 0x7f070e4e;
    public static final int use_coupon_dialog_btn_margin_top = 0x7f070e4f;
    public static final int use_coupon_dialog_close_margin_end = 0x7f070e50;
    public static final int use_coupon_dialog_close_margin_top = 0x7f070e51;
    public static final int use_coupon_dialog_close_size = 0x7f070e52;
    public static final int use_coupon_dialog_coupon_name_margin_bottom = 0x7f070e53;
    public static final int use_coupon_dialog_coupon_name_margin_top = 0x7f070e54;
    public static final int use_coupon_dialog_coupon_name_padding_horizontal = 0x7f070e55;
    public static final int use_coupon_dialog_coupon_name_padding_vertical = 0x7f070e56;
    /**
     * use_coupon_dialog_height sits between the coupon_name_ entries and img_margin_top, by 'c' <
     * 'h' < 'i'.
     */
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
    public static final int user_info_avatar_icon_official_margin_end = 0x7f070e64;
    public static final int user_info_avatar_icon_official_size = 0x7f070e65;
    public static final int user_info_avatar_margin_start = 0x7f070e66;
    public static final int user_info_avatar_margin_top = 0x7f070e67;
    public static final int user_info_avatar_size = 0x7f070e68;
    public static final int user_info_btn_list_layout_margin_bottom = 0x7f070e69;
    public static final int user_info_btn_list_radius = 0x7f070e6a;

    /**
     * Dimension resource identifiers.
     */
    public static final int user_info_drawable_btn_drawable_padding=0x7f070e6b;
    /**
     * user_info_drawable_btn_padding_bottom takes 0x7f070e6c. The drawable_btn entries start at
     * 0x7f070e6b, one past btn_list_radius before the comment block, so the values carry on across
     * it.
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
    /**
     * The user_info_market_list_ entries come before user_info_market_no_data_ because 'l' comes
     * before 'n'.
     */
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
    public static final int user_info_txt_12sp=0x7f070e85;
    public static final int user_info_txt_13sp=0x7f070e86;
    public static final int user_info_txt_14sp=0x7f070e87;
    public static final int user_info_txt_16sp=0x7f070e88;
    public static final int user_info_txt_9sp=0x7f070e89;
    public static final int user_info_wallpaper_arc_height=0x7f070e8a;
    /**
     * user_market_info_ follows user_info_ because, after "user_", 'i' comes before 'm'. Many of
     * its sub-names, such as avatar_size and last_login_margin_end, match user_info_ ones, but
     * they are separate constants.
     */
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
    /**
     * myself_wallpaper_height sits between the list_item_ entries and name_margin_horizontal, by
     * 'l' < 'm' < 'n'.
     */
    public static final int user_market_info_myself_wallpaper_height=0x7f070eab;
    public static final int user_market_info_name_margin_horizontal=0x7f070eac;
    public static final int user_market_info_name_margin_top=0x7f070ead;
    public static final int user_market_info_txt_12sp=0x7f070eae;
    public static final int user_market_info_txt_13sp=0x7f070eaf;
    public static final int user_market_info_txt_14sp=0x7f070eb0;
    public static final int user_market_info_txt_16sp=0x7f070eb1;
    /**
     * vendor_auth_info_ follows user_ because 'u' comes before 'v'. vendor_list_ follows it
     * because 'a' comes before 'l'.
     */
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
    /**
     * view_horizon_title_content_item_ follows vendor_ because 'e' comes before 'i' at the second
     * letter. It precedes virtual_treasure_ because 'e' comes before 'r' at the third.
     */
    public static final int view_horizon_title_content_item_icon_size=0x7f070ed3;
    public static final int view_horizon_title_content_item_padding_vertical=0x7f070ed4;
    public static final int view_horizon_title_content_item_text_title_max_width=0x7f070ed5;
    public static final int view_horizon_title_content_item_txt_12sp=0x7f070ed6;
    public static final int view_horizon_title_content_item_txt_14sp=0x7f070ed7;
    public static final int virtual_treasure_authority_close_margin=0x7f070ed8;
    public static final int virtual_treasure_authority_close_size=0x7f070ed9;
    public static final int virtual_treasure_authority_frame_min_width=0x7f070eda;
    public static final int virtual_treasure_authority_frame_padding=0x7f070edb;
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
    /**
     * check_option_ follows button_group_ because 'b' comes before 'c'. content_margin_bottom
     * follows it because "ch" precedes "co", and the error_ and exchange_ entries follow because
     * "er" precedes "ex".
     */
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
    /**
     * 0x7f070eff on filter_margin_top plus one gives 0x7f070f00 here. In decimal this is
     * 2131169024, offset 3840 from the first field.
     */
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
    /**
     * The quick_go_to_bind_ entries run margin, margin_horizontal, margin_vertical, padding, and
     * precede quick_item_ because 'g' comes before 'i'.
     */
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
    /**
     * info_dialog_ follows frame_ because 'f' comes before 'i'. input_min_height follows it
     * because, after "in", 'f' precedes 'p'.
     */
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
    /**
     * voucher_use_ follows virtual_ because 'i' comes before 'o' at the second letter. Its
     * cancel_, check_, confirm_ and display_ entries come in that order, by 'a' < 'h' < 'o' and
     * then 'c' < 'd'.
     */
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
    /**
     * display_serial_ follows display_qr_ because 'q' comes before 's'.
     * display_time_margin_horizontal follows both because 's' comes before 't'.
     */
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
    /**
     * hidden_indicator_ sits between the fog_ pair and the item_ entries, by 'f' < 'h' < 'i'.
     */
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
    /**
     * number_margin_start_for_fun_one follows number_margin_start because the shorter name is its
     * prefix. number_margin_top then follows because 's' comes before 't'.
     */
    public static final int voucher_use_item_number_margin_start_for_fun_one=0x7f070f57;
    public static final int voucher_use_item_number_margin_top=0x7f070f58;
    public static final int voucher_use_item_number_radius=0x7f070f59;
    public static final int voucher_use_item_number_width=0x7f070f5a;
    public static final int voucher_use_item_title_margin_start=0x7f070f5b;
    public static final int voucher_use_item_title_padding_bottom=0x7f070f5c;
    public static final int voucher_use_item_title_padding_top=0x7f070f5d;
    /**
     * physical_ follows the item_ entries because 'i' comes before 'p', and
     * selection_title_margin_top follows physical_ because 'p' comes before 's'.
     */
    public static final int voucher_use_physical_clean_all_btn_margin_end=0x7f070f5e;
    public static final int voucher_use_physical_selected_bar_count_margin_start=0x7f070f5f;
    public static final int voucher_use_physical_selected_bar_margin_top=0x7f070f60;
    public static final int voucher_use_physical_selected_bar_padding=0x7f070f61;
    public static final int voucher_use_selection_title_margin_top=0x7f070f62;
    public static final int voucher_use_txt_12sp=0x7f070f63;
    public static final int voucher_use_txt_14sp=0x7f070f64;
    public static final int voucher_use_txt_16sp=0x7f070f65;
    public static final int voucher_use_txt_20sp=0x7f070f66;
    /**
     * wait_accept_list_ starts the names beginning with w after voucher_, since 'v' comes before
     * 'w'.
     */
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
    /**
     * wait_accept_list_txt_9sp again sorts after the two-digit sizes, at 0x7f070f7a.
     */
    public static final int wait_accept_list_txt_9sp=0x7f070f7a;
    /**
     * waring_error_dialog_, warning_discard_dialog_ and warring_server_maintain_ are three
     * distinct prefixes, ordered after "war" by 'i', then 'n', then 'r'. So waring precedes
     * warning, which precedes warring.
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
    /**
     * The welcome_landscape_ entries sit between the indicator_ entries and the txt_ sizes, by 'i'
     * < 'l' < 't'.
     */
    public static final int welcome_landscape_margin_bottom=0x7f070f93;
    public static final int welcome_landscape_margin_start=0x7f070f94;
    public static final int welcome_landscape_right_side_margin_end=0x7f070f95;
    public static final int welcome_landscape_right_side_margin_start=0x7f070f96;
    public static final int welcome_txt_14sp=0x7f070f97;
    public static final int welcome_txt_16sp=0x7f070f98;
    public static final int welcome_txt_20sp=0x7f070f99;
    public static final int welcome_viewpager_margin_top=0x7f070f9a;
    /**
     * wheel_view_ follows welcome_ because 'e' comes before 'h' at the second letter. Its three
     * entries close the listing.
     */
    public static final int wheel_view_btn_padding=0x7f070f9b;
    public static final int wheel_view_group_padding_horizontal=0x7f070f9c;
    /**
     * wheel_view_txt_16sp holds 0x7f070f9d, the largest value here. In decimal this is 2131169181,
     * offset 3997 from the first field.
     */
    public static final int wheel_view_txt_16sp=0x7f070f9d;

    /**
     * The private, empty constructor stops other classes from creating R$dimen objects. Every
     * member is static, so no instance is needed, and no code inside the class calls it.
     */
    private R$dimen() {}
}
