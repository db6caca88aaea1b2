/*
 * Holds a fixed table of named int identifiers, one per drawable name, grouped by prefixes such as
 * abc_, btn_, common_, mtrl_, m3_, notification_ and stripe_. The class has no methods and no
 * instance state, so reading a field is the only way it is used. Most fields take their value in
 * the declaration, which makes them compile-time constants that the compiler copies into every
 * caller. Eleven fields are blank finals that get their values in the static initializer at the
 * end, so callers read them from this class at run time, and the first such read triggers
 * initialization of the class. Values rise strictly from top to bottom, with each static-block
 * value counted at its field's position, so no two fields share a number.
 */
package app.res;

/**
 * Declared final and with no constructor written, so it cannot be subclassed, but the compiler
 * still supplies a public no-argument constructor; an instance would carry no state because every
 * field is static.
 */
public final class DrawableIds {
    /**
     * This is the lowest value in the table, 2131230767, and the last field, tooltip_frame_light
     * at 2131231528, is the highest. All ids therefore differ by at most 761, though many numbers
     * inside that span belong to no field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230767;
    public static final int abc_action_bar_item_background_material = 2131230768;
    public static final int abc_btn_borderless_material = 2131230769;
    public static final int abc_btn_check_material = 2131230770;
    public static final int abc_btn_check_material_anim = 2131230771;
    /**
     * Names that differ only in a numeric suffix, such as _000 and _015 here, still get separate
     * consecutive ids (2131230772 and 2131230773). Nothing in this class links the two, so a
     * caller that needs both must read both fields.
     */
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
     * abc_vector_test ends a consecutive run at 2131230845, and this field resumes at 2131230851.
     * The five numbers from 2131230846 to 2131230850 are bound to no name here, so a lookup by
     * number in that range finds no field in this class.
     */
    public static final int avd_hide_password = 2131230851;
    public static final int avd_show_password = 2131230852;
    /**
     * Starts a run of eight consecutive ids, 2131230859 to 2131230866, after a gap of six numbers
     * above avd_show_password's 2131230852. The checked/unchecked and on/off pairs and their
     * transitions each have their own value.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230859;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230860;
    public static final int btn_checkbox_unchecked_mtrl = 2131230861;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230862;
    public static final int btn_radio_off_mtrl = 2131230863;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230864;
    public static final int btn_radio_on_mtrl = 2131230865;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230866;
    /**
     * Resumes at 2131230880 after btn_radio_on_to_off_mtrl_animation's 2131230866, so 13 numbers
     * go unused. The common_ run that begins here is consecutive through 2131230898, and the
     * design_ fields continue straight on from 2131230899 to 2131230903.
     */
    public static final int common_full_open_on_phone = 2131230880;
    public static final int common_google_signin_btn_icon_dark = 2131230881;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230882;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230883;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230884;
    public static final int common_google_signin_btn_icon_disabled = 2131230885;
    public static final int common_google_signin_btn_icon_light = 2131230886;
    public static final int common_google_signin_btn_icon_light_focused = 2131230887;
    public static final int common_google_signin_btn_icon_light_normal = 2131230888;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230889;
    public static final int common_google_signin_btn_text_dark = 2131230890;
    public static final int common_google_signin_btn_text_dark_focused = 2131230891;
    public static final int common_google_signin_btn_text_dark_normal = 2131230892;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230893;
    public static final int common_google_signin_btn_text_disabled = 2131230894;
    public static final int common_google_signin_btn_text_light = 2131230895;
    public static final int common_google_signin_btn_text_light_focused = 2131230896;
    public static final int common_google_signin_btn_text_light_normal = 2131230897;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230898;
    public static final int design_fab_background = 2131230899;
    public static final int design_ic_visibility = 2131230900;
    public static final int design_ic_visibility_off = 2131230901;
    public static final int design_password_eye = 2131230902;
    public static final int design_snackbar_background = 2131230903;
    /**
     * Jumps from design_snackbar_background's 2131230903 to 2131230996, the widest gap in the
     * table, and no field here takes any number in between. An ordering check over the values must
     * allow for gaps this size.
     */
    public static final int googleg_disabled_color_18 = 2131230996;
    public static final int googleg_standard_color_18 = 2131230997;
    public static final int ic_arrow_back_black_24 = 2131231012;
    public static final int ic_chevron_down = 2131231091;
    public static final int ic_clear_black_24 = 2131231095;
    public static final int ic_clock_black_24dp = 2131231097;
    public static final int ic_keyboard_black_24dp = 2131231153;
    /**
     * Declared without an initializer, as are the nine ic_link_ fields after it and stripe_ic_lock
     * further down. Java requires each blank static final to be assigned exactly once during class
     * initialization, and the static block does this, giving this field 2131231156. Because it is
     * not a constant expression, it cannot serve as a switch case label or an annotation value.
     */
    public static final int ic_link_add;
    public static final int ic_link_add_green;
    public static final int ic_link_back;
    public static final int ic_link_bank;
    public static final int ic_link_card;
    public static final int ic_link_chevron;
    public static final int ic_link_close;
    public static final int ic_link_complete;
    public static final int ic_link_error;
    public static final int ic_link_logo;
    /**
     * Inline values resume here at 2131231168, three above ic_link_logo's 2131231165 from the
     * static block. The ascending order therefore holds across both declaration styles, with
     * 2131231166 and 2131231167 left unused.
     */
    public static final int ic_m3_chip_check = 2131231168;
    public static final int ic_m3_chip_checked_circle = 2131231169;
    public static final int ic_m3_chip_close = 2131231170;
    public static final int ic_mtrl_checked_circle = 2131231183;
    public static final int ic_mtrl_chip_checked_black = 2131231184;
    public static final int ic_mtrl_chip_checked_circle = 2131231185;
    public static final int ic_mtrl_chip_close_circle = 2131231186;
    public static final int ic_photo_camera = 2131231224;
    public static final int ic_search_black_24 = 2131231244;
    public static final int m3_appbar_background = 2131231275;
    /**
     * Has its own id, 2131231276, separate from avd_hide_password at 2131230851, even though the
     * names differ only by the m3_ prefix. Code that reads one field gets that value only; nothing
     * here maps one id to the other.
     */
    public static final int m3_avd_hide_password = 2131231276;
    public static final int m3_avd_show_password = 2131231277;
    public static final int m3_password_eye = 2131231278;
    public static final int m3_popupmenu_background_overlay = 2131231279;
    public static final int m3_radiobutton_ripple = 2131231280;
    public static final int m3_selection_control_ripple = 2131231281;
    public static final int m3_tabs_background = 2131231282;
    public static final int m3_tabs_line_indicator = 2131231283;
    public static final int m3_tabs_rounded_line_indicator = 2131231284;
    public static final int m3_tabs_transparent_background = 2131231285;
    public static final int material_cursor_drawable = 2131231286;
    public static final int material_ic_calendar_black_24dp = 2131231287;
    public static final int material_ic_clear_black_24dp = 2131231288;
    public static final int material_ic_edit_black_24dp = 2131231289;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231290;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231291;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231292;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231293;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231294;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231295;
    public static final int mtrl_bottomsheet_drag_handle = 2131231298;
    /**
     * Opens a run of ten consecutive ids, 2131231299 to 2131231308. Each checked, unchecked and
     * indeterminate state and transition is a separate field, and the _icon_ variants sit inside
     * the run in name order.
     */
    public static final int mtrl_checkbox_button = 2131231299;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231300;
    public static final int mtrl_checkbox_button_icon = 2131231301;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231302;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231303;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231304;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231305;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231306;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231307;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231308;
    public static final int mtrl_dialog_background = 2131231309;
    public static final int mtrl_dropdown_arrow = 2131231310;
    public static final int mtrl_ic_arrow_drop_down = 2131231311;
    public static final int mtrl_ic_arrow_drop_up = 2131231312;
    public static final int mtrl_ic_cancel = 2131231313;
    public static final int mtrl_ic_check_mark = 2131231314;
    public static final int mtrl_ic_checkbox_checked = 2131231315;
    public static final int mtrl_ic_checkbox_unchecked = 2131231316;
    public static final int mtrl_ic_error = 2131231317;
    public static final int mtrl_ic_indeterminate = 2131231318;
    public static final int mtrl_navigation_bar_item_background = 2131231319;
    public static final int mtrl_popupmenu_background = 2131231320;
    public static final int mtrl_popupmenu_background_overlay = 2131231321;
    /**
     * The mtrl_switch_thumb fields take ten consecutive ids, 2131231322 to 2131231331.
     * pressed_checked and checked_pressed are distinct fields with distinct values (2131231327 and
     * 2131231324), so the word order in the suffix decides which value a caller receives.
     */
    public static final int mtrl_switch_thumb = 2131231322;
    public static final int mtrl_switch_thumb_checked = 2131231323;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231324;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231325;
    public static final int mtrl_switch_thumb_pressed = 2131231326;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231327;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231328;
    public static final int mtrl_switch_thumb_unchecked = 2131231329;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231330;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231331;
    public static final int mtrl_switch_track = 2131231332;
    public static final int mtrl_switch_track_decoration = 2131231333;
    public static final int mtrl_tabs_default_indicator = 2131231334;
    public static final int navigation_empty_icon = 2131231335;
    /**
     * Resumes at 2131231339 after navigation_empty_icon's 2131231335. The notification_ run is
     * consecutive up to 2131231349, and notify_panel_notification_icon_bg follows at 2131231351,
     * skipping 2131231350.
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
    public static final int notify_panel_notification_icon_bg = 2131231351;
    /**
     * The stripe_ fields run from here at 2131231377 to stripe_simple_button_background at
     * 2131231520. Within that span, runs of consecutive ids are broken by a few unassigned
     * numbers, and stripe_ic_lock takes its value from the static block rather than this list.
     */
    public static final int stripe_3ds2_ic_amex = 2131231377;
    public static final int stripe_3ds2_ic_arrow = 2131231378;
    public static final int stripe_3ds2_ic_cartesbancaires = 2131231379;
    public static final int stripe_3ds2_ic_discover = 2131231380;
    public static final int stripe_3ds2_ic_indicator = 2131231381;
    public static final int stripe_3ds2_ic_mastercard = 2131231382;
    public static final int stripe_3ds2_ic_unionpay = 2131231383;
    public static final int stripe_3ds2_ic_unknown = 2131231384;
    public static final int stripe_3ds2_ic_visa = 2131231385;
    public static final int stripe_card_form_view_text_input_layout_background = 2131231386;
    public static final int stripe_card_progress_background = 2131231387;
    public static final int stripe_check_account = 2131231388;
    public static final int stripe_check_base = 2131231389;
    public static final int stripe_check_routing = 2131231390;
    public static final int stripe_consent_logo_ellipsis = 2131231391;
    public static final int stripe_google_pay_mark = 2131231392;
    /**
     * Comes at 2131231400, after stripe_google_pay_mark's 2131231392, so the seven numbers from
     * 2131231393 to 2131231399 belong to no field.
     */
    public static final int stripe_ic_add_black_32dp = 2131231400;
    public static final int stripe_ic_affirm_logo = 2131231401;
    public static final int stripe_ic_afterpay_logo = 2131231402;
    public static final int stripe_ic_amex = 2131231403;
    public static final int stripe_ic_amex_template_32 = 2131231404;
    /**
     * Begins the longest run with a shared prefix: the stripe_ic_bank fields take 35 consecutive
     * ids, from 2131231405 here to stripe_ic_bank_wellsfargo at 2131231439. _generic and _error
     * are entries within this run, not separate defaults.
     */
    public static final int stripe_ic_bank = 2131231405;
    public static final int stripe_ic_bank_affin = 2131231406;
    public static final int stripe_ic_bank_alliance = 2131231407;
    public static final int stripe_ic_bank_ambank = 2131231408;
    public static final int stripe_ic_bank_becs = 2131231409;
    public static final int stripe_ic_bank_boa = 2131231410;
    public static final int stripe_ic_bank_bsn = 2131231411;
    public static final int stripe_ic_bank_capitalone = 2131231412;
    public static final int stripe_ic_bank_cimb = 2131231413;
    public static final int stripe_ic_bank_citi = 2131231414;
    public static final int stripe_ic_bank_compass = 2131231415;
    public static final int stripe_ic_bank_error = 2131231416;
    public static final int stripe_ic_bank_generic = 2131231417;
    public static final int stripe_ic_bank_hong_leong = 2131231418;
    public static final int stripe_ic_bank_hsbc = 2131231419;
    public static final int stripe_ic_bank_islam = 2131231420;
    public static final int stripe_ic_bank_kfh = 2131231421;
    public static final int stripe_ic_bank_maybank = 2131231422;
    public static final int stripe_ic_bank_morganchase = 2131231423;
    public static final int stripe_ic_bank_muamalat = 2131231424;
    public static final int stripe_ic_bank_nfcu = 2131231425;
    public static final int stripe_ic_bank_ocbc = 2131231426;
    public static final int stripe_ic_bank_pnc = 2131231427;
    public static final int stripe_ic_bank_public = 2131231428;
    public static final int stripe_ic_bank_raykat = 2131231429;
    public static final int stripe_ic_bank_rhb = 2131231430;
    public static final int stripe_ic_bank_standard_chartered = 2131231431;
    public static final int stripe_ic_bank_stripe = 2131231432;
    public static final int stripe_ic_bank_suntrust = 2131231433;
    public static final int stripe_ic_bank_svb = 2131231434;
    public static final int stripe_ic_bank_td = 2131231435;
    public static final int stripe_ic_bank_uob = 2131231436;
    public static final int stripe_ic_bank_usaa = 2131231437;
    public static final int stripe_ic_bank_usbank = 2131231438;
    public static final int stripe_ic_bank_wellsfargo = 2131231439;
    public static final int stripe_ic_brandicon_institution = 2131231440;
    public static final int stripe_ic_brandicon_institution_circle = 2131231441;
    public static final int stripe_ic_cartebancaire = 2131231442;
    public static final int stripe_ic_cartebancaire_template_32 = 2131231443;
    public static final int stripe_ic_check = 2131231444;
    public static final int stripe_ic_check_circle = 2131231445;
    public static final int stripe_ic_check_circle_emtpy = 2131231446;
    public static final int stripe_ic_checkbox_no = 2131231447;
    public static final int stripe_ic_checkbox_yes = 2131231448;
    public static final int stripe_ic_checkmark = 2131231449;
    public static final int stripe_ic_checkmark_tinted = 2131231450;
    public static final int stripe_ic_clear = 2131231451;
    public static final int stripe_ic_clearpay_logo = 2131231452;
    public static final int stripe_ic_cvc = 2131231453;
    public static final int stripe_ic_cvc_amex = 2131231454;
    /**
     * Jumps to 2131231456 from stripe_ic_cvc_amex's 2131231454. 2131231455 is the only number
     * between them and is bound to no field.
     */
    public static final int stripe_ic_diners = 2131231456;
    public static final int stripe_ic_diners_template_32 = 2131231457;
    public static final int stripe_ic_discover = 2131231458;
    public static final int stripe_ic_discover_template_32 = 2131231459;
    public static final int stripe_ic_edit = 2131231460;
    public static final int stripe_ic_error = 2131231461;
    public static final int stripe_ic_error_amex = 2131231462;
    public static final int stripe_ic_jcb = 2131231463;
    public static final int stripe_ic_jcb_template_32 = 2131231464;
    public static final int stripe_ic_loading_spinner = 2131231465;
    /**
     * A blank final like the ic_link_ fields. The static block gives it 2131231466, exactly
     * between stripe_ic_loading_spinner's 2131231465 and stripe_ic_mail's 2131231467, so the
     * sequence stays unbroken. Callers read its value from this class at run time instead of
     * having it copied in.
     */
    public static final int stripe_ic_lock;
    public static final int stripe_ic_mail = 2131231467;
    public static final int stripe_ic_mastercard = 2131231468;
    public static final int stripe_ic_mastercard_template_32 = 2131231469;
    /**
     * The stripe_ic_paymentsheet_pm_ fields take 17 consecutive ids, 2131231486 to 2131231502.
     * This leaves the 16 numbers from 2131231470 to 2131231485, after
     * stripe_ic_mastercard_template_32, without a field.
     */
    public static final int stripe_ic_paymentsheet_pm_affirm = 2131231486;
    public static final int stripe_ic_paymentsheet_pm_afterpay_clearpay = 2131231487;
    public static final int stripe_ic_paymentsheet_pm_bancontact = 2131231488;
    public static final int stripe_ic_paymentsheet_pm_bank = 2131231489;
    public static final int stripe_ic_paymentsheet_pm_card = 2131231490;
    public static final int stripe_ic_paymentsheet_pm_cash_app_pay = 2131231491;
    public static final int stripe_ic_paymentsheet_pm_eps = 2131231492;
    public static final int stripe_ic_paymentsheet_pm_giropay = 2131231493;
    public static final int stripe_ic_paymentsheet_pm_ideal = 2131231494;
    public static final int stripe_ic_paymentsheet_pm_klarna = 2131231495;
    public static final int stripe_ic_paymentsheet_pm_mobile_pay = 2131231496;
    public static final int stripe_ic_paymentsheet_pm_p24 = 2131231497;
    public static final int stripe_ic_paymentsheet_pm_paypal = 2131231498;
    public static final int stripe_ic_paymentsheet_pm_revolut_pay = 2131231499;
    public static final int stripe_ic_paymentsheet_pm_sepa_debit = 2131231500;
    public static final int stripe_ic_paymentsheet_pm_upi = 2131231501;
    public static final int stripe_ic_paymentsheet_pm_zip = 2131231502;
    /**
     * Resumes at 2131231505 after stripe_ic_paymentsheet_pm_zip's 2131231502. The numbers
     * 2131231503 and 2131231504 have no field here.
     */
    public static final int stripe_ic_radio_no = 2131231505;
    public static final int stripe_ic_radio_yes = 2131231506;
    public static final int stripe_ic_search = 2131231507;
    public static final int stripe_ic_trash = 2131231508;
    public static final int stripe_ic_unionpay = 2131231509;
    public static final int stripe_ic_unionpay_template_32 = 2131231510;
    public static final int stripe_ic_unknown = 2131231511;
    public static final int stripe_ic_visa = 2131231512;
    public static final int stripe_ic_visa_template_32 = 2131231513;
    public static final int stripe_ic_warning = 2131231514;
    public static final int stripe_ic_warning_circle = 2131231515;
    /**
     * 2131231517 and 2131231519 leave 2131231516 and 2131231518 unassigned on either side of this
     * field. The ascending order is kept, but the values here are not consecutive.
     */
    public static final int stripe_logo = 2131231517;
    public static final int stripe_prepane_phone_bg = 2131231519;
    public static final int stripe_simple_button_background = 2131231520;
    public static final int test_level_drawable = 2131231525;
    public static final int tooltip_frame_dark = 2131231527;
    /**
     * The last and highest value, 2131231528. A new field placed after it in name order would need
     * a number above this one to keep the strict ascent that the rest of the table follows.
     */
    public static final int tooltip_frame_light = 2131231528;

    static {
        // Runs once, when DrawableIds is first initialized, and assigns the eleven blank finals in
        // the order they were declared. It covers the ten ic_link_ fields, 2131231156 to
        // 2131231165, and stripe_ic_lock. Each of these fields must be assigned here exactly once
        // or the class will not compile.
        ic_link_add = 2131231156;
        ic_link_add_green = 2131231157;
        ic_link_back = 2131231158;
        ic_link_bank = 2131231159;
        ic_link_card = 2131231160;
        ic_link_chevron = 2131231161;
        ic_link_close = 2131231162;
        ic_link_complete = 2131231163;
        ic_link_error = 2131231164;
        ic_link_logo = 2131231165;
        // This is the only value that lies far from the ic_link_ group in this block. Because
        // callers read these eleven fields at run time, a changed number here reaches callers
        // without recompiling them. The inline fields are different: their values are copied into
        // each caller when it is compiled.
        stripe_ic_lock = 2131231466;
    }
}
