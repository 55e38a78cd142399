package com.pelnomex.QPP;

/**
 * Generated resource-dimension constants. These are the dimension resource ids for the
 * authorization, fee reminder, last login, privacy policy, scan preview, scanner, trade preview,
 * transaction tips, edit commodity, edit name, edit product, edit profile, editor and exchange
 * commodity dialogs and views.
 */
public final class R$dimen {
  /**
   * Each value packs three fields as 0xPPTTEEEE: package 0x7f, type 0x07, and a 16-bit entry
   * index. For example, 0x7f0704b7 is entry 0x04b7, which is 1207, and the whole int is
   * 2131166391. The top byte is below 0x80, so every id here is a positive int and never 0. 0 is
   * the value Android uses for "no resource".
   */
  public static final int dialog_authorization_permission_confirm_lands_btn_min_width=0x7f0704b7;
  /**
   * These are compile-time constants, so javac copies each value into every class that reads it.
   * If a value changes here, callers compiled earlier keep the old number until they are rebuilt
   * too.
   */
  public static final int dialog_authorization_permission_confirm_lands_check_box_margin_end=0x7f0704b8;
  public static final int dialog_authorization_permission_confirm_lands_content_margin_horizontal=0x7f0704b9;
  public static final int dialog_authorization_permission_confirm_lands_content_padding_vertical=0x7f0704ba;
  public static final int dialog_authorization_permission_confirm_lands_fox_height=0x7f0704bb;
  public static final int dialog_authorization_permission_confirm_lands_official_icon_size=0x7f0704bc;
  public static final int dialog_authorization_permission_confirm_lands_product_name_margin_start=0x7f0704bd;
  public static final int dialog_authorization_permission_confirm_lands_title_margin_top=0x7f0704be;
  /**
   * Ids rise by exactly one per line in name order, so the lands_ entries above come first only
   * because of their spelling. Id order says nothing about layout. Adding or removing a name
   * shifts every later id by one, which is why these numbers must match the compiled resource
   * table and not be edited by hand.
   */
  public static final int dialog_authorization_permission_confirm_margin_horizon=0x7f0704bf;
  public static final int dialog_authorization_permission_confirm_official_icon_size=0x7f0704c0;
  public static final int dialog_authorization_permission_confirm_product_name_margin_horizontal=0x7f0704c1;
  public static final int dialog_authorization_permission_confirm_product_name_margin_top=0x7f0704c2;
  public static final int dialog_authorization_permission_confirm_text_eula_margin_top=0x7f0704c3;
  public static final int dialog_authorization_permission_confirm_text_privacy_margin_top=0x7f0704c4;
  public static final int dialog_authorization_permission_confirm_title_margin_top=0x7f0704c5;
  /**
   * The 14sp, 16sp and 20sp in these names are only part of the identifier. The real size is
   * whatever the dimension resource defines for this id, and Resources.getDimension* returns it
   * already scaled to pixels. A name can therefore disagree with the value it returns.
   */
  public static final int dialog_authorization_permission_confirm_txt_14sp=0x7f0704c6;
  public static final int dialog_authorization_permission_confirm_txt_16sp=0x7f0704c7;
  public static final int dialog_authorization_permission_confirm_txt_20sp=0x7f0704c8;
  /**
   * The fee reminder run starts right after the last authorization id, 0x04c8. Each dialog's
   * dimensions form one unbroken block only because their names share a prefix.
   */
  public static final int dialog_fee_remind_btn_margin_top=0x7f0704c9;
  public static final int dialog_fee_remind_content_margin_top=0x7f0704ca;
  public static final int dialog_fee_remind_content_padding=0x7f0704cb;
  public static final int dialog_fee_remind_padding_horizon=0x7f0704cc;
  public static final int dialog_fee_remind_sub_title_margin_horizon=0x7f0704cd;
  public static final int dialog_fee_remind_sub_title_margin_top=0x7f0704ce;
  public static final int dialog_fee_remind_title_margin_top=0x7f0704cf;
  public static final int dialog_fee_remind_txt_size_top_14sp=0x7f0704d0;
  public static final int dialog_fee_remind_txt_size_top_18sp=0x7f0704d1;
  public static final int dialog_fee_remind_warning_margin_horizon=0x7f0704d2;
  public static final int dialog_fee_remind_warning_margin_top=0x7f0704d3;
  /**
   * The last login entries are a five-id run from 0x04d4 to 0x04d8.
   */
  public static final int dialog_last_login_light_margin_end=0x7f0704d4;
  public static final int dialog_last_login_light_size=0x7f0704d5;
  public static final int dialog_last_login_padding_horizontal=0x7f0704d6;
  public static final int dialog_last_login_padding_vertical=0x7f0704d7;
  public static final int dialog_last_login_txt_10sp=0x7f0704d8;
  public static final int dialog_privacy_policy_agree_margin_bottom=0x7f0704d9;
  public static final int dialog_privacy_policy_btn_frame_margin_bottom=0x7f0704da;
  /**
   * A _land suffix is part of the name, not a resource qualifier. This id and the unsuffixed one
   * are separate resources that are both always present. The caller must pick the _land id itself,
   * because the configuration system will not swap one for the other.
   */
  public static final int dialog_privacy_policy_btn_frame_margin_bottom_land=0x7f0704db;
  public static final int dialog_privacy_policy_btn_height=0x7f0704dc;
  public static final int dialog_privacy_policy_btn_height_land=0x7f0704dd;
  public static final int dialog_privacy_policy_btn_margin=0x7f0704de;
  public static final int dialog_privacy_policy_btn_width_land=0x7f0704df;
  /**
   * Only the landscape form has its own height and width id here. No unsuffixed counterpart is
   * listed for either.
   */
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
   * These two ids sort between privacy_policy and scan_preview by name, so they sit inside that
   * span.
   */
  public static final int dialog_retrieval_question_content_margin_horizon=0x7f0704ef;
  public static final int dialog_retrieval_question_title_margin_top=0x7f0704f0;
  /**
   * The scan preview header and multi voucher ids share one prefix and run without a gap from
   * 0x04f1 to 0x050a. That is 26 entries.
   */
  public static final int dialog_scan_preview_item_header_img_close_margin_end=0x7f0704f1;
  public static final int dialog_scan_preview_item_header_img_icon_id_card_verify_margin_top=0x7f0704f2;
  /**
   * The _h and _w ids are independent entries. A square icon still needs both looked up.
   */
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
  public static final int dialog_scan_preview_item_header_text_name_margin_horizontal=0x7f070500;
  public static final int dialog_scan_preview_item_header_text_name_margin_top=0x7f070501;
  public static final int dialog_scan_preview_item_header_text_title_margin_top=0x7f070502;
  public static final int dialog_scan_preview_item_header_txt_14sp=0x7f070503;
  public static final int dialog_scan_preview_item_header_txt_16sp=0x7f070504;
  public static final int dialog_scan_preview_item_header_txt_20sp=0x7f070505;
  public static final int dialog_scan_preview_item_multi_voucher_padding_vertical=0x7f070506;
  public static final int dialog_scan_preview_item_multi_voucher_recycler_margin_top=0x7f070507;
  public static final int dialog_scan_preview_item_multi_voucher_recycler_padding_bottom=0x7f070508;
  public static final int dialog_scan_preview_item_multi_voucher_text_select_content_margin_start=0x7f070509;
  public static final int dialog_scan_preview_item_multi_voucher_txt_14sp=0x7f07050a;
  /**
   * The scanner_specify and scanner_specify_tips sets have parallel names but distinct ids.
   * Changing a dimension in one set leaves the matching one in the other unchanged.
   */
  public static final int dialog_scanner_specify_btn_padding_vertical=0x7f07050b;
  public static final int dialog_scanner_specify_container_padding_bottom=0x7f07050c;
  public static final int dialog_scanner_specify_container_padding_horizon=0x7f07050d;
  public static final int dialog_scanner_specify_description_1st_margin_top=0x7f07050e;
  public static final int dialog_scanner_specify_description_margin_top=0x7f07050f;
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
   * The trade preview run covers four ids, 0x051d through 0x0520.
   */
  public static final int dialog_trade_preview_pic_padding=0x7f07051d;
  public static final int dialog_trade_preview_pic_stroke_width=0x7f07051e;
  public static final int dialog_trade_preview_txt_16sp=0x7f07051f;
  public static final int dialog_trade_preview_txt_20sp=0x7f070520;
  /**
   * transaction_item_info sorts before transaction_tips, so its two ids come between the trade
   * preview and transaction tips runs.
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
   * These two entries break the dialog and edit grouping only through alphabetical order: "dis"
   * sorts after "dia" and before "edi". They take ids from the same contiguous range because ids
   * are assigned across all dimension names together.
   */
  public static final int disabled_alpha_material_dark=0x7f070530;
  public static final int disabled_alpha_material_light=0x7f070531;
  /**
   * The edit commodity launch run spans 0x0532 to 0x0551. That is 32 entries, counting the four
   * text sizes at its end.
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
   * The tags_index ids cover margin, padding, radius and width as separate entries. A change to
   * one does not carry to the others.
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
   * The edit name dialog run spans 0x0552 to 0x0560, 15 entries.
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
   * The edit product run is the largest block here, 0x0561 to 0x0592, which is 50 entries. Its
   * app_android and app_ios entries are separate per platform even where the names match.
   */
  public static final int edit_product_head_image_edit_icon_size=0x7f070561;
  public static final int edit_product_head_image_padding=0x7f070562;
  public static final int edit_product_head_image_size=0x7f070563;
  public static final int edit_product_info_product_id_margin_start=0x7f070564;
  public static final int edit_product_info_product_id_margin_top=0x7f070565;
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
  public static final int edit_product_item_title_width=0x7f070589;
  public static final int edit_product_item_website_drawable_padding=0x7f07058a;
  public static final int edit_product_item_website_group_margin_top=0x7f07058b;
  public static final int edit_product_item_website_title_margin_bottom=0x7f07058c;
  public static final int edit_product_item_website_title_margin_end=0x7f07058d;
  public static final int edit_product_title_margin_bottom=0x7f07058e;
  public static final int edit_product_title_min_height=0x7f07058f;
  /**
   * This group spells its text sizes txt_size_14sp rather than txt_14sp. Code looking these up by
   * name must use the exact spelling of each group.
   */
  public static final int edit_product_txt_size_14sp=0x7f070590;
  public static final int edit_product_txt_size_16sp=0x7f070591;
  public static final int edit_product_txt_size_20sp=0x7f070592;
  /**
   * The edit profile run spans 0x0593 to 0x05a5, 19 entries.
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
  public static final int edit_profile_wallpaper_arc_height=0x7f0705a4;
  public static final int edit_profile_wallpaper_edit_icon_margin_end=0x7f0705a5;
  /**
   * The editor run is six ids, 0x05a6 through 0x05ab. Its names start with "editor_", which sorts
   * after every "edit_" name.
   */
  public static final int editor_modified_dialog_margin_horizontal=0x7f0705a6;
  public static final int editor_padding_horizontal=0x7f0705a7;
  public static final int editor_text_count_margin_top=0x7f0705a8;
  public static final int editor_text_editor_margin_top=0x7f0705a9;
  public static final int editor_txt_size_12sp=0x7f0705aa;
  public static final int editor_txt_size_16sp=0x7f0705ab;
  /**
   * The exchange commodity confirm dialog ids run from 0x05ac through 0x05cd, 34 entries, with
   * item_tag_list entries nested by name inside the item_ entries.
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
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_info_margin_start=0x7f0705c6;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_padding_bottom=0x7f0705c7;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_serial_corner_radius=0x7f0705c8;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_serial_margin_horizontal=0x7f0705c9;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_serial_margin_vertical=0x7f0705ca;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_serial_min_height=0x7f0705cb;
  public static final int exchange_commodity_confirm_dialog_item_tag_list_item_serial_min_width=0x7f0705cc;
  /**
   * This is the highest id in the class. From 0x04b7 to 0x05cd is 0x05cd - 0x04b7 + 1 = 279
   * consecutive ids, one per field, with no gaps or duplicates.
   */
  public static final int exchange_commodity_confirm_dialog_item_tag_list_margin_top=0x7f0705cd;
}
