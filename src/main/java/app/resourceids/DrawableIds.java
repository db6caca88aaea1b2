/*
 * Maps drawable resource names to int identifiers through public static final fields, which other
 * code reads by name. Most fields carry their value in the declaration and are compile-time
 * constants, so the compiler copies the number into each class that reads them. The fields
 * declared without a value get theirs in the static block. Those are read from this class at run
 * time, and the first such read triggers its initialization. There is no other state or behavior,
 * and no call order to follow.
 */
package app.resourceids;

/**
 * Declared final so it cannot be subclassed; it has no instance members, and every field is
 * static. Values rise strictly in declaration order, which also follows the alphabetical order of
 * the names, so no two fields share a number.
 */
public final class DrawableIds {
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230767;
	/**
	 * Consecutive entries often differ by exactly one: 2131230768 here is 2131230767 above plus 1,
	 * and abc_btn_borderless_material on the next line continues with 2131230769.
	 */
	public static final int abc_action_bar_item_background_material = 2131230768;
	public static final int abc_btn_borderless_material = 2131230769;
	public static final int abc_btn_check_material = 2131230770;
	public static final int abc_btn_check_material_anim = 2131230771;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230772;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230773;
	public static final int abc_btn_colored_material = 2131230774;
	public static final int abc_btn_default_mtrl_shape = 2131230775;
	public static final int abc_btn_radio_material = 2131230776;
	public static final int abc_btn_radio_material_anim = 2131230777;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230778;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230779;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230780;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230781;
	public static final int abc_cab_background_internal_bg = 2131230782;
	public static final int abc_cab_background_top_material = 2131230783;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230784;
	public static final int abc_control_background_material = 2131230785;
	public static final int abc_dialog_material_background = 2131230786;
	public static final int abc_edit_text_material = 2131230787;
	public static final int abc_ic_ab_back_material = 2131230788;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230789;
	public static final int abc_ic_clear_material = 2131230790;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230791;
	public static final int abc_ic_go_search_api_material = 2131230792;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230793;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230794;
	public static final int abc_ic_menu_overflow_material = 2131230795;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230796;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230797;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230798;
	public static final int abc_ic_search_api_material = 2131230799;
	public static final int abc_ic_voice_search_api_material = 2131230800;
	public static final int abc_item_background_holo_dark = 2131230801;
	public static final int abc_item_background_holo_light = 2131230802;
	public static final int abc_list_divider_material = 2131230803;
	public static final int abc_list_divider_mtrl_alpha = 2131230804;
	public static final int abc_list_focused_holo = 2131230805;
	public static final int abc_list_longpressed_holo = 2131230806;
	public static final int abc_list_pressed_holo_dark = 2131230807;
	public static final int abc_list_pressed_holo_light = 2131230808;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230809;
	public static final int abc_list_selector_background_transition_holo_light = 2131230810;
	public static final int abc_list_selector_disabled_holo_dark = 2131230811;
	public static final int abc_list_selector_disabled_holo_light = 2131230812;
	public static final int abc_list_selector_holo_dark = 2131230813;
	public static final int abc_list_selector_holo_light = 2131230814;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230815;
	public static final int abc_popup_background_mtrl_mult = 2131230816;
	public static final int abc_ratingbar_indicator_material = 2131230817;
	public static final int abc_ratingbar_material = 2131230818;
	public static final int abc_ratingbar_small_material = 2131230819;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230820;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230821;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230822;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230823;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230824;
	public static final int abc_seekbar_thumb_material = 2131230825;
	public static final int abc_seekbar_tick_mark_material = 2131230826;
	public static final int abc_seekbar_track_material = 2131230827;
	public static final int abc_spinner_mtrl_am_alpha = 2131230828;
	public static final int abc_spinner_textfield_background_material = 2131230829;
	public static final int abc_star_black_48dp = 2131230830;
	public static final int abc_star_half_black_48dp = 2131230831;
	public static final int abc_switch_thumb_material = 2131230832;
	public static final int abc_switch_track_mtrl_alpha = 2131230833;
	public static final int abc_tab_indicator_material = 2131230834;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230835;
	public static final int abc_text_cursor_material = 2131230836;
	public static final int abc_text_select_handle_left_mtrl = 2131230837;
	public static final int abc_text_select_handle_middle_mtrl = 2131230838;
	public static final int abc_text_select_handle_right_mtrl = 2131230839;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230840;
	public static final int abc_textfield_default_mtrl_alpha = 2131230841;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230842;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230843;
	public static final int abc_textfield_search_material = 2131230844;
	public static final int abc_vector_test = 2131230845;
	/**
	 * The sequence jumps here from 2131230845 for abc_vector_test to 2131230859, a step of 14, and
	 * no field in this class holds any of the thirteen values in between.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230859;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230860;
	public static final int btn_checkbox_unchecked_mtrl = 2131230861;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230862;
	public static final int btn_radio_off_mtrl = 2131230863;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230864;
	public static final int btn_radio_on_mtrl = 2131230865;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230866;
	public static final int ic_chevron_down = 2131231091;
	/**
	 * Another jump: notification_action_background at 2131231339 is 248 above ic_chevron_down at
	 * 2131231091, after a step of 225 from btn_radio_on_to_off_mtrl_animation at 2131230866.
	 */
	public static final int notification_action_background = 2131231339;
	public static final int notification_bg = 2131231340;
	public static final int notification_bg_low = 2131231341;
	public static final int notification_bg_low_normal = 2131231342;
	public static final int notification_bg_low_pressed = 2131231343;
	public static final int notification_bg_normal = 2131231344;
	public static final int notification_bg_normal_pressed = 2131231345;
	public static final int notification_icon_background = 2131231346;
	public static final int notification_template_icon_bg = 2131231347;
	public static final int notification_template_icon_low_bg = 2131231348;
	public static final int notification_tile_bg = 2131231349;
	/**
	 * Skips 2131231350, which no field here uses, after notification_tile_bg at 2131231349.
	 */
	public static final int notify_panel_notification_icon_bg = 2131231351;
	/**
	 * Blank final, so the static block below has to assign it exactly once or the class does not
	 * compile. Because it is not a constant expression, it cannot be used as a switch case label.
	 */
	public static final int stripe_check_account;
	public static final int stripe_check_base;
	public static final int stripe_check_routing;
	public static final int stripe_consent_logo_ellipsis;
	/**
	 * Initialized in place, so it stays a constant even though its neighbors are blank finals. The
	 * two kinds interleave in name order: 2131231403 falls between stripe_consent_logo_ellipsis at
	 * 2131231391 and stripe_ic_bank at 2131231405, both assigned below.
	 */
	public static final int stripe_ic_amex = 2131231403;
	public static final int stripe_ic_bank;
	public static final int stripe_ic_brandicon_institution;
	public static final int stripe_ic_brandicon_institution_circle;
	public static final int stripe_ic_cartebancaire = 2131231442;
	public static final int stripe_ic_check;
	public static final int stripe_ic_check_circle;
	/**
	 * Its value, 2131231446, sits between stripe_ic_check_circle (2131231445) and
	 * stripe_ic_checkbox_no (2131231447), both set in the static block, so the ascending order
	 * holds across both kinds of field.
	 */
	public static final int stripe_ic_check_circle_emtpy = 2131231446;
	public static final int stripe_ic_checkbox_no;
	public static final int stripe_ic_checkbox_yes;
	public static final int stripe_ic_cvc = 2131231453;
	public static final int stripe_ic_cvc_amex = 2131231454;
	public static final int stripe_ic_diners = 2131231456;
	public static final int stripe_ic_discover = 2131231458;
	public static final int stripe_ic_edit;
	public static final int stripe_ic_error = 2131231461;
	public static final int stripe_ic_jcb = 2131231463;
	public static final int stripe_ic_loading_spinner;
	public static final int stripe_ic_mail = 2131231467;
	public static final int stripe_ic_mastercard = 2131231468;
	public static final int stripe_ic_radio_no;
	public static final int stripe_ic_radio_yes;
	public static final int stripe_ic_search = 2131231507;
	public static final int stripe_ic_unionpay = 2131231509;
	public static final int stripe_ic_unknown = 2131231511;
	public static final int stripe_ic_visa = 2131231512;
	public static final int stripe_ic_warning;
	public static final int stripe_ic_warning_circle;
	public static final int stripe_logo;
	public static final int stripe_prepane_phone_bg;
	public static final int test_level_drawable = 2131231525;
	public static final int tooltip_frame_dark = 2131231527;
	public static final int tooltip_frame_light = 2131231528;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// Assignments follow the same ascending order as the declarations, from 2131231388 up to
		// 2131231519. Each of the nineteen blank finals above is assigned exactly once, as the
		// language requires for a static final field without an initializer.
		stripe_check_account = 2131231388;
		stripe_check_base = 2131231389;
		stripe_check_routing = 2131231390;
		stripe_consent_logo_ellipsis = 2131231391;
		stripe_ic_bank = 2131231405;
		stripe_ic_brandicon_institution = 2131231440;
		stripe_ic_brandicon_institution_circle = 2131231441;
		stripe_ic_check = 2131231444;
		stripe_ic_check_circle = 2131231445;
		stripe_ic_checkbox_no = 2131231447;
		stripe_ic_checkbox_yes = 2131231448;
		stripe_ic_edit = 2131231460;
		stripe_ic_loading_spinner = 2131231465;
		stripe_ic_radio_no = 2131231505;
		stripe_ic_radio_yes = 2131231506;
		stripe_ic_warning = 2131231514;
		stripe_ic_warning_circle = 2131231515;
		stripe_logo = 2131231517;
		// 2131231519 is the highest value set in this block; test_level_drawable (2131231525) and
		// the two tooltip frames are higher but keep their constant initializers.
		stripe_prepane_phone_bg = 2131231519;
	}
}
