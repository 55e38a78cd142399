package com.pelnomex.QPP;

/**
 * Excerpt of a larger generated resource class. This part holds dimension
 * resource IDs, from the app_link_select_transfer_voucher and ask_for_authorize
 * groups through the chat list and chat room groups. It uses no members from
 * the rest of the class.
 */
public final class R$dimen {
  /**
   * Each value packs three fields as 0xPPTTEEEE: package byte 0x7f, type byte 0x07 (the dimen type
   * in this build) and a 16-bit entry index. This first field is 0x7f070129, so its entry index is
   * 0x0129 = 297. Each following field is exactly one higher. Because these are static final int
   * fields with constant initializers, javac copies the literal into every class that reads them.
   * If a value here changes, code compiled against the old value keeps the old ID until it is
   * recompiled too.
   */
  public static final int app_link_select_transfer_voucher_landscape_card_view_margin_top=0x7f070129;
  public static final int app_link_select_transfer_voucher_landscape_item_margin_horizontal=0x7f07012a;
  public static final int app_link_select_transfer_voucher_landscape_reselect_margin_top=0x7f07012b;
  public static final int app_link_select_transfer_voucher_landscape_selected_count_margin_top=0x7f07012c;
  public static final int app_link_select_transfer_voucher_landscape_title_margin_top=0x7f07012d;
  public static final int app_link_select_transfer_voucher_list_fog_height=0x7f07012e;
  public static final int app_link_select_transfer_voucher_reselect_margin_end=0x7f07012f;
  public static final int app_link_select_transfer_voucher_reselect_margin_top=0x7f070130;
  public static final int app_link_select_transfer_voucher_reselect_width=0x7f070131;
  public static final int app_link_select_transfer_voucher_selected_count_margin_horizontal=0x7f070132;
  public static final int app_link_select_transfer_voucher_selected_count_margin_top=0x7f070133;
  public static final int app_link_select_transfer_voucher_title_margin_horizontal=0x7f070134;
  public static final int app_link_select_transfer_voucher_title_margin_top=0x7f070135;
  /**
   * The size in the name is only part of the resource name. The field holds an ID, not 12. The
   * actual dimension lives in the resource table and is looked up through Resources, for example
   * getDimensionPixelSize. If the resource's value is edited, the name and the resolved size can
   * differ, and callers get the edited size. An sp dimension is scaled by the user's font scale
   * when it is resolved to pixels.
   */
  public static final int app_link_select_transfer_voucher_txt_size_12sp=0x7f070136;
  public static final int app_link_select_transfer_voucher_txt_size_14sp=0x7f070137;
  public static final int app_link_select_transfer_voucher_txt_size_16sp=0x7f070138;
  public static final int app_link_select_transfer_voucher_txt_size_20sp=0x7f070139;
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
   * IDs follow name order, not feature grouping, so this entry falls between the app_link_ and
   * ask_for_authorize_ runs. There are 33 app_link_ fields before it, which gives 0x0129 + 33 =
   * 0x014a. Adding or removing any name that sorts earlier can move every later ID when the class
   * is regenerated. Code should therefore refer to the field, never to a copied literal.
   */
  public static final int appcompat_dialog_background_inset=0x7f07014a;
  /**
   * Within one type, IDs never repeat. Two fields with the same number here would mean two names
   * for one resource, which the strictly increasing run rules out.
   */
  public static final int ask_for_authorize_bottom_view_height=0x7f07014b;
  public static final int ask_for_authorize_btn_margin=0x7f07014c;
  public static final int ask_for_authorize_btn_margin_bottom=0x7f07014d;
  public static final int ask_for_authorize_btn_min_height=0x7f07014e;
  public static final int ask_for_authorize_ip_margin_start=0x7f07014f;
  public static final int ask_for_authorize_item_confirm_margin=0x7f070150;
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
  public static final int ask_for_authorize_txt_size_12_sp=0x7f07015f;
  public static final int ask_for_authorize_txt_size_14_sp=0x7f070160;
  public static final int ask_for_authorize_txt_size_16_sp=0x7f070161;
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
  /**
   * The lands_ entries are separate resources with their own IDs. They are not the same name under
   * a landscape qualifier, so an orientation change does not swap them in automatically. Whatever
   * reads them must choose between the lands_ and the plain field itself.
   */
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
   * The base_ entries are ordinary entries in the same run, 0x7f0701a7 onward, with no reserved
   * range. Their IDs move like any others when earlier names change.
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
  public static final int base_txt_size_14_sp=0x7f0701bb;
  public static final int base_txt_size_16_sp=0x7f0701bc;
  public static final int base_txt_size_18_sp=0x7f0701bd;
  public static final int base_txt_size_20_sp=0x7f0701be;
  public static final int base_under_line_width=0x7f0701bf;
  public static final int camera_scan_flashlight_margin_top=0x7f0701c0;
  /**
   * The cardview_ entries share the 0x7f package byte and the single name-sorted sequence with
   * every other field here. Nothing in the numbering separates one set of names from another.
   */
  public static final int cardview_compat_inset_shadow=0x7f0701c1;
  public static final int cardview_default_elevation=0x7f0701c2;
  public static final int cardview_default_radius=0x7f0701c3;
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
  public static final int chat_list_item_avatar_size=0x7f0701ce;
  public static final int chat_list_item_date_margin_end=0x7f0701cf;
  public static final int chat_list_item_date_margin_top=0x7f0701d0;
  public static final int chat_list_item_display_top_icon_height=0x7f0701d1;
  public static final int chat_list_item_display_top_icon_width=0x7f0701d2;
  public static final int chat_list_item_layout_first_margin_top=0x7f0701d3;
  /**
   * A field name is derived from its resource name. Renaming the field alone breaks the link to
   * the resource. Layout XML and Java both refer to this exact spelling, so a rename has to change
   * the resource name and every reference together.
   */
  public static final int chat_list_item_massage_margin_top=0x7f0701d4;
  public static final int chat_list_item_name_drawable_padding=0x7f0701d5;
  public static final int chat_list_item_name_margin_end=0x7f0701d6;
  public static final int chat_list_item_name_margin_start=0x7f0701d7;
  public static final int chat_list_item_name_margin_top=0x7f0701d8;
  public static final int chat_list_item_official_icon_margin_end=0x7f0701d9;
  public static final int chat_list_item_official_icon_size=0x7f0701da;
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
  /**
   * From here the chat_room_ run starts at entry 0x01f1 = 497. Several groups each have their own
   * text-size entries, such as chat_list_txt_12sp, chat_room_txt_12sp and
   * chat_room_setting_txt_12sp. Those are distinct IDs even if they resolve to the same size, so
   * editing one group's size leaves the others unchanged.
   */
  public static final int chat_room_actionbar_button_size=0x7f0701f1;
  public static final int chat_room_actionbar_go_to_bottom_margin_bottom=0x7f0701f2;
  public static final int chat_room_actionbar_go_to_bottom_margin_end=0x7f0701f3;
  public static final int chat_room_actionbar_go_to_bottom_size=0x7f0701f4;
  /**
   * This is a dimension used for a translation. A dimension resource's value is not limited to
   * being non-negative. The field itself is only the ID and carries no sign or range of the value
   * it names.
   */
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
  public static final int chat_room_actionbar_padding_horizontal=0x7f070200;
  public static final int chat_room_actionbar_padding_top=0x7f070201;
  public static final int chat_room_edit_more_drawable_padding=0x7f070202;
  public static final int chat_room_edit_more_line_height=0x7f070203;
  public static final int chat_room_edit_more_line_margin_top=0x7f070204;
  public static final int chat_room_edit_more_line_width=0x7f070205;
  public static final int chat_room_edit_more_padding_horizontal=0x7f070206;
  public static final int chat_room_edit_more_padding_top=0x7f070207;
  public static final int chat_room_edit_msg_dialog_icon_size=0x7f070208;
  public static final int chat_room_edit_msg_dialog_list_padding_horizontal=0x7f070209;
  public static final int chat_room_edit_msg_dialog_list_padding_vertical=0x7f07020a;
  public static final int chat_room_edit_msg_dialog_padding=0x7f07020b;
  public static final int chat_room_edit_msg_dialog_txt_16sp=0x7f07020c;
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
  public static final int chat_room_item_time_date_padding_horizontal=0x7f07022e;
  public static final int chat_room_item_time_date_padding_vertical=0x7f07022f;
  public static final int chat_room_item_time_margin_bottom=0x7f070230;
  public static final int chat_room_item_time_margin_top=0x7f070231;
  public static final int chat_room_item_time_radius=0x7f070232;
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
   * Each entry from 10sp to 16sp has its own ID, and the spacing of the numbers says nothing about
   * the sizes. 0x7f07025a and 0x7f07025b differ by one because the names sort next to each other,
   * not because the sizes differ by 1sp.
   */
  public static final int chat_room_txt_10sp=0x7f07025a;
  public static final int chat_room_txt_11sp=0x7f07025b;
  public static final int chat_room_txt_12sp=0x7f07025c;
  public static final int chat_room_txt_13sp=0x7f07025d;
  public static final int chat_room_txt_14sp=0x7f07025e;
  public static final int chat_room_txt_16sp=0x7f07025f;
  public static final int chat_setting_item_content_padding_bottom=0x7f070260;
  /**
   * This is the last entry in this run: 0x7f070261, entry index 0x0261 = 609. From 297 to 609
   * inclusive is 313 entries, one per field from the first to this one, with no gaps. Any hole or
   * repeat would mean the run is no longer one contiguous name-sorted block.
   */
  public static final int chat_setting_item_content_padding_top=0x7f070261;
}
