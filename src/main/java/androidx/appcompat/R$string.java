package androidx.appcompat;

/**
 * String resource ids.
 */
public final class R$string {

	/**
	 * Only static constants live here, so the private constructor keeps anyone from creating an
	 * instance. Each id is a compile-time constant, so Java copies its value into every class that
	 * uses it. If a value here changes, those classes must be recompiled or they will keep the old
	 * id.
	 */
	private R$string() {}

	/**
	 * The constant abc_action_bar_home_description.
	 */
	public static final int abc_action_bar_home_description = 2131822372;

	/**
	 * The constant abc_action_bar_up_description.
	 */
	public static final int abc_action_bar_up_description = 2131822373;

	/**
	 * The constant abc_action_menu_overflow_description.
	 */
	public static final int abc_action_menu_overflow_description = 2131822374;

	/**
	 * The constant abc_action_mode_done.
	 */
	public static final int abc_action_mode_done = 2131822375;

	/**
	 * The constant abc_activity_chooser_view_see_all.
	 */
	public static final int abc_activity_chooser_view_see_all = 2131822376;

	/**
	 * The constant abc_activitychooserview_choose_application.
	 */
	public static final int abc_activitychooserview_choose_application = 2131822377;

	/**
	 * The constant abc_capital_off.
	 */
	public static final int abc_capital_off = 2131822378;

	/**
	 * The constant abc_capital_on.
	 */
	public static final int abc_capital_on = 2131822379;

	/**
	 * The constant abc_menu_alt_shortcut_label.
	 */
	public static final int abc_menu_alt_shortcut_label = 2131822380;

	/**
	 * The constant abc_menu_ctrl_shortcut_label.
	 */
	public static final int abc_menu_ctrl_shortcut_label = 2131822381;

	/**
	 * The constant abc_menu_delete_shortcut_label.
	 */
	public static final int abc_menu_delete_shortcut_label = 2131822382;

	/**
	 * The constant abc_menu_enter_shortcut_label.
	 */
	public static final int abc_menu_enter_shortcut_label = 2131822383;

	/**
	 * The constant abc_menu_function_shortcut_label.
	 */
	public static final int abc_menu_function_shortcut_label = 2131822384;

	/**
	 * The constant abc_menu_meta_shortcut_label.
	 */
	public static final int abc_menu_meta_shortcut_label = 2131822385;

	/**
	 * The constant abc_menu_shift_shortcut_label.
	 */
	public static final int abc_menu_shift_shortcut_label = 2131822386;

	/**
	 * The constant abc_menu_space_shortcut_label.
	 */
	public static final int abc_menu_space_shortcut_label = 2131822387;

	/**
	 * The constant abc_menu_sym_shortcut_label.
	 */
	public static final int abc_menu_sym_shortcut_label = 2131822388;

	/**
	 * The constant abc_prepend_shortcut_label.
	 */
	public static final int abc_prepend_shortcut_label = 2131822389;

	/**
	 * The constant abc_search_hint.
	 */
	public static final int abc_search_hint = 2131822390;

	/**
	 * The constant abc_searchview_description_clear.
	 */
	public static final int abc_searchview_description_clear = 2131822391;

	/**
	 * The constant abc_searchview_description_query.
	 */
	public static final int abc_searchview_description_query = 2131822392;

	/**
	 * The constant abc_searchview_description_search.
	 */
	public static final int abc_searchview_description_search = 2131822393;

	/**
	 * The constant abc_searchview_description_submit.
	 */
	public static final int abc_searchview_description_submit = 2131822394;

	/**
	 * The constant abc_searchview_description_voice.
	 */
	public static final int abc_searchview_description_voice = 2131822395;

	/**
	 * The constant abc_shareactionprovider_share_with.
	 */
	public static final int abc_shareactionprovider_share_with = 2131822396;

	/**
	 * The constant abc_shareactionprovider_share_with_application.
	 */
	public static final int abc_shareactionprovider_share_with_application = 2131822397;

	/**
	 * The constant abc_toolbar_collapse_description.
	 */
	public static final int abc_toolbar_collapse_description = 2131822398;

	/**
	 * The constant search_menu_title.
	 */
	public static final int search_menu_title = 2131822535;
}
