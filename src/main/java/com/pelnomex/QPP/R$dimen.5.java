package com.pelnomex.QPP;

// Dimension resource identifiers.
public final class R$dimen {
  /**
   * The values here rise by exactly one from each name to the next, in name order. For example,
   * this entry is 0x7f070826 and the next is 0x7f070827. The last entry, mtrl_snackbar_margin, is
   * 0x7f070967, so the class holds 0x967 - 0x826 + 1 = 0x142 = 322 identifiers with no gaps and no
   * repeats.
   */
  public static final int lazy_input_confirm_button_padding = 0x7f070826;
  public static final int lazy_input_confirm_button_width = 0x7f070827;
  public static final int lazy_input_edit_margin_start_end = 0x7f070828;
  public static final int lazy_input_edit_margin_top_bottom = 0x7f070829;
  public static final int lazy_input_indicator_margin = 0x7f07082a;
  public static final int lazy_input_txt_size_12sp = 0x7f07082b;
  public static final int lazy_input_txt_size_14sp = 0x7f07082c;
  public static final int lazy_input_txt_size_16sp = 0x7f07082d;
  /**
   * The market_center group follows on directly from the lazy_input group. It begins at
   * 0x7f07082e, one past lazy_input_txt_size_16sp at 0x7f07082d, so the sequence stays gapless
   * across the group boundary.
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
  public static final int market_center_txt_13sp = 0x7f07084d;
  public static final int market_center_txt_14sp = 0x7f07084e;
  public static final int market_center_txt_16sp = 0x7f07084f;
  /**
   * The market_search group starts at 0x7f070850, one past market_center_txt_16sp at 0x7f07084f.
   * It has 47 entries, ending at market_search_txt_size_16sp, 0x7f07087e.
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
   * The market_track_list group runs from 0x7f07087f to 0x7f070894, which is 22 identifiers in
   * name order.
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
   * The material and mtrl groups continue the same single sequence, starting at 0x7f070895. They
   * are numbered in line with the rest of the class, so every value here must be kept distinct
   * from every other value in the class.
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
  /**
   * These three names sit between material_cursor_width (0x7f0708a2) and
   * material_filled_edittext_font_1_3_padding_bottom (0x7f0708a6). They take 0x7f0708a3 to
   * 0x7f0708a5, which keeps the one-step spacing unbroken.
   */
  public static final int material_emphasis_disabled = 0x7f0708a3;
  public static final int material_emphasis_high_type = 0x7f0708a4;
  public static final int material_emphasis_medium = 0x7f0708a5;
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
  public static final int material_textinput_default_width = 0x7f0708b2;
  public static final int material_textinput_max_width = 0x7f0708b3;
  public static final int material_textinput_min_width = 0x7f0708b4;
  public static final int material_time_picker_minimum_screen_height = 0x7f0708b5;
  public static final int material_time_picker_minimum_screen_width = 0x7f0708b6;
  public static final int material_timepicker_dialog_buttons_margin_top = 0x7f0708b7;
  /**
   * The mtrl group begins at 0x7f0708b8, one past material_timepicker_dialog_buttons_margin_top at
   * 0x7f0708b7. The mtrl prefix sorts after every material name, so the whole mtrl group comes
   * after the whole material group.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0708b8;
  public static final int mtrl_alert_dialog_background_inset_end = 0x7f0708b9;
  public static final int mtrl_alert_dialog_background_inset_start = 0x7f0708ba;
  public static final int mtrl_alert_dialog_background_inset_top = 0x7f0708bb;
  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0708bc;
  public static final int mtrl_badge_horizontal_edge_offset = 0x7f0708bd;
  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0708be;
  public static final int mtrl_badge_radius = 0x7f0708bf;
  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0708c0;
  public static final int mtrl_badge_text_size = 0x7f0708c1;
  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f0708c2;
  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f0708c3;
  public static final int mtrl_badge_with_text_radius = 0x7f0708c4;
  /**
   * mtrl_bottomappbar_fabOffsetEndMode contains capital letters, yet it sorts before
   * mtrl_bottomappbar_fab_bottom_margin. Its value 0x7f0708c5 is one below that entry's
   * 0x7f0708c6, so this ordering must be preserved when comparing or rebuilding the sequence.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0708c5;
  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0708c6;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0708c7;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0708c8;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0708c9;
  public static final int mtrl_bottomappbar_height = 0x7f0708ca;
  public static final int mtrl_btn_corner_radius = 0x7f0708cb;
  public static final int mtrl_btn_dialog_btn_min_width = 0x7f0708cc;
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
  public static final int mtrl_calendar_day_width = 0x7f0708ed;
  public static final int mtrl_calendar_days_of_week_height = 0x7f0708ee;
  public static final int mtrl_calendar_dialog_background_inset = 0x7f0708ef;
  public static final int mtrl_calendar_header_content_padding = 0x7f0708f0;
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
  public static final int mtrl_fab_elevation = 0x7f07092a;
  public static final int mtrl_fab_min_touch_target = 0x7f07092b;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07092c;
  public static final int mtrl_fab_translation_z_pressed = 0x7f07092d;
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
  public static final int mtrl_navigation_rail_active_text_size = 0x7f070940;
  public static final int mtrl_navigation_rail_compact_width = 0x7f070941;
  public static final int mtrl_navigation_rail_default_width = 0x7f070942;
  public static final int mtrl_navigation_rail_elevation = 0x7f070943;
  public static final int mtrl_navigation_rail_icon_margin = 0x7f070944;
  public static final int mtrl_navigation_rail_icon_size = 0x7f070945;
  public static final int mtrl_navigation_rail_margin = 0x7f070946;
  public static final int mtrl_navigation_rail_text_bottom_margin = 0x7f070947;
  public static final int mtrl_navigation_rail_text_size = 0x7f070948;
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
  /**
   * This is the highest identifier in the class, 0x7f070967. A new constant meant to continue this
   * sequence after the last name would take 0x7f070968.
   */
  public static final int mtrl_snackbar_margin = 0x7f070967;
}
