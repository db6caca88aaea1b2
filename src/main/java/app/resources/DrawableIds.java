/*
 * Maps drawable names to int identifiers. Every field here is a public static final int whose
 * upper sixteen bits are 0x7f08. The values rise strictly in declaration order from 0x7f08002f to
 * 0x7f080328, so no two fields share a number. Most fields take their value from a literal
 * initializer and are compile-time constants. The twenty-two fields declared without one receive
 * their numbers in the static block at the end of the class. The class holds no other state and
 * declares no methods, so callers only read these fields.
 */
package app.resources;

/** Drawable ids. */
public final class DrawableIds {

    /**
     * This field, like every other one with a literal initializer, is a constant variable, so
     * javac copies its value into each class that reads it. A class compiled against 0x7f08002f
     * keeps that number even if this line later changes, until that class is recompiled too. Such
     * fields can serve as switch case labels, and reading them does not run this class's static
     * initializer.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f08002f;
    public static final int abc_action_bar_item_background_material=0x7f080030;
    public static final int abc_btn_borderless_material=0x7f080031;
    public static final int abc_btn_check_material=0x7f080032;
    public static final int abc_btn_check_material_anim=0x7f080033;
    /**
     * The suffixes _000 and _015 are part of the field names, not values. These are two separate
     * ids, 0x7f080034 and 0x7f080035, one apart like most neighbouring entries in this run.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f080034;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f080035;
    public static final int abc_btn_colored_material=0x7f080036;
    public static final int abc_btn_default_mtrl_shape=0x7f080037;
    public static final int abc_btn_radio_material=0x7f080038;
    public static final int abc_btn_radio_material_anim=0x7f080039;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f08003a;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f08003b;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f08003c;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f08003d;
    public static final int abc_cab_background_internal_bg=0x7f08003e;
    public static final int abc_cab_background_top_material=0x7f08003f;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f080040;
    public static final int abc_control_background_material=0x7f080041;
    public static final int abc_dialog_material_background=0x7f080042;
    public static final int abc_edit_text_material=0x7f080043;
    public static final int abc_ic_ab_back_material=0x7f080044;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080045;
    public static final int abc_ic_clear_material=0x7f080046;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080047;
    public static final int abc_ic_go_search_api_material=0x7f080048;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080049;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08004a;
    public static final int abc_ic_menu_overflow_material=0x7f08004b;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f08004c;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f08004d;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f08004e;
    public static final int abc_ic_search_api_material=0x7f08004f;
    public static final int abc_ic_voice_search_api_material=0x7f080050;
    public static final int abc_item_background_holo_dark=0x7f080051;
    public static final int abc_item_background_holo_light=0x7f080052;
    public static final int abc_list_divider_material=0x7f080053;
    public static final int abc_list_divider_mtrl_alpha=0x7f080054;
    public static final int abc_list_focused_holo=0x7f080055;
    public static final int abc_list_longpressed_holo=0x7f080056;
    public static final int abc_list_pressed_holo_dark=0x7f080057;
    public static final int abc_list_pressed_holo_light=0x7f080058;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080059;
    public static final int abc_list_selector_background_transition_holo_light=0x7f08005a;
    public static final int abc_list_selector_disabled_holo_dark=0x7f08005b;
    public static final int abc_list_selector_disabled_holo_light=0x7f08005c;
    public static final int abc_list_selector_holo_dark=0x7f08005d;
    public static final int abc_list_selector_holo_light=0x7f08005e;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08005f;
    public static final int abc_popup_background_mtrl_mult=0x7f080060;
    public static final int abc_ratingbar_indicator_material=0x7f080061;
    public static final int abc_ratingbar_material=0x7f080062;
    public static final int abc_ratingbar_small_material=0x7f080063;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080064;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080065;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080066;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080067;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080068;
    public static final int abc_seekbar_thumb_material=0x7f080069;
    public static final int abc_seekbar_tick_mark_material=0x7f08006a;
    public static final int abc_seekbar_track_material=0x7f08006b;
    public static final int abc_spinner_mtrl_am_alpha=0x7f08006c;
    public static final int abc_spinner_textfield_background_material=0x7f08006d;
    public static final int abc_star_black_48dp=0x7f08006e;
    public static final int abc_star_half_black_48dp=0x7f08006f;
    public static final int abc_switch_thumb_material=0x7f080070;
    public static final int abc_switch_track_mtrl_alpha=0x7f080071;
    public static final int abc_tab_indicator_material=0x7f080072;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f080073;
    public static final int abc_text_cursor_material=0x7f080074;
    public static final int abc_text_select_handle_left_mtrl=0x7f080075;
    public static final int abc_text_select_handle_middle_mtrl=0x7f080076;
    public static final int abc_text_select_handle_right_mtrl=0x7f080077;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080078;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080079;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f08007a;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f08007b;
    public static final int abc_textfield_search_material=0x7f08007c;
    /**
     * The run from abc_ab_share_pack_mtrl_alpha at 0x7f08002f to abc_vector_test at 0x7f08007d has
     * no gaps: 0x7d minus 0x2f is 0x4e, or 78, and adding one gives the 79 fields declared in it.
     */
    public static final int abc_vector_test=0x7f08007d;
    /**
     * The jump from 0x7f08007d to 0x7f080083 leaves the five numbers 0x7f08007e through 0x7f080082
     * with no field here, so searching this class for one of them finds no name. Further holes of
     * the same kind occur below.
     */
    public static final int avd_hide_password=0x7f080083;
    public static final int avd_show_password=0x7f080084;
    /**
     * The four checkbox ids run from 0x7f08008b to 0x7f08008e, and the four radio ids continue at
     * 0x7f08008f to 0x7f080092. The two groups are contiguous with each other despite their
     * different name stems.
     */
    public static final int btn_checkbox_checked_mtrl=0x7f08008b;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08008c;
    public static final int btn_checkbox_unchecked_mtrl=0x7f08008d;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08008e;
    public static final int btn_radio_off_mtrl=0x7f08008f;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f080090;
    public static final int btn_radio_on_mtrl=0x7f080091;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f080092;
    /**
     * Values resume at 0x7f0800a0 after thirteen unnamed numbers, 0x93 through 0x9f. The nineteen
     * common_ fields then fill 0xa0 to 0xb2 without holes.
     */
    public static final int common_full_open_on_phone=0x7f0800a0;
    public static final int common_google_signin_btn_icon_dark=0x7f0800a1;
    public static final int common_google_signin_btn_icon_dark_focused=0x7f0800a2;
    public static final int common_google_signin_btn_icon_dark_normal=0x7f0800a3;
    public static final int common_google_signin_btn_icon_dark_normal_background=0x7f0800a4;
    public static final int common_google_signin_btn_icon_disabled=0x7f0800a5;
    public static final int common_google_signin_btn_icon_light=0x7f0800a6;
    public static final int common_google_signin_btn_icon_light_focused=0x7f0800a7;
    public static final int common_google_signin_btn_icon_light_normal=0x7f0800a8;
    public static final int common_google_signin_btn_icon_light_normal_background=0x7f0800a9;
    public static final int common_google_signin_btn_text_dark=0x7f0800aa;
    public static final int common_google_signin_btn_text_dark_focused=0x7f0800ab;
    public static final int common_google_signin_btn_text_dark_normal=0x7f0800ac;
    public static final int common_google_signin_btn_text_dark_normal_background=0x7f0800ad;
    public static final int common_google_signin_btn_text_disabled=0x7f0800ae;
    public static final int common_google_signin_btn_text_light=0x7f0800af;
    public static final int common_google_signin_btn_text_light_focused=0x7f0800b0;
    public static final int common_google_signin_btn_text_light_normal=0x7f0800b1;
    public static final int common_google_signin_btn_text_light_normal_background=0x7f0800b2;
    /**
     * The design_ fields continue straight on from the common_ group, taking 0x7f0800b3 to
     * 0x7f0800b7.
     */
    public static final int design_fab_background=0x7f0800b3;
    public static final int design_ic_visibility=0x7f0800b4;
    public static final int design_ic_visibility_off=0x7f0800b5;
    public static final int design_password_eye=0x7f0800b6;
    public static final int design_snackbar_background=0x7f0800b7;
    /**
     * From here the spacing widens. googleg_disabled_color_18 sits at 0x7f080114, which is 0x5d
     * above design_snackbar_background at 0x7f0800b7. The ic_ entries that follow are scattered
     * between 0x124 and 0x20c rather than packed.
     */
    public static final int googleg_disabled_color_18=0x7f080114;
    public static final int googleg_standard_color_18=0x7f080115;
    public static final int ic_arrow_back_black_24=0x7f080124;
    public static final int ic_chevron_down=0x7f080173;
    public static final int ic_clear_black_24=0x7f080177;
    public static final int ic_clock_black_24dp=0x7f080179;
    public static final int ic_keyboard_black_24dp=0x7f0801b1;
    public static final int ic_m3_chip_check=0x7f0801c0;
    public static final int ic_m3_chip_checked_circle=0x7f0801c1;
    public static final int ic_m3_chip_close=0x7f0801c2;
    public static final int ic_mtrl_checked_circle=0x7f0801cf;
    public static final int ic_mtrl_chip_checked_black=0x7f0801d0;
    public static final int ic_mtrl_chip_checked_circle=0x7f0801d1;
    public static final int ic_mtrl_chip_close_circle=0x7f0801d2;
    /**
     * Declared without an initializer, this blank final is not a constant variable. Readers fetch
     * it at run time, the first read from another class runs the static initializer, and it cannot
     * be a switch case label. The static block sets it to 0x7f0801f8, which still falls between
     * its neighbours 0x7f0801d2 and 0x7f08020c, so the ascending order holds.
     */
    public static final int ic_photo_camera;
    public static final int ic_search_black_24=0x7f08020c;
    /**
     * m3_appbar_background through material_ic_menu_arrow_up_black_24dp take the unbroken run
     * 0x7f08022b to 0x7f08023f: twenty-one consecutive values across two name prefixes.
     */
    public static final int m3_appbar_background=0x7f08022b;
    public static final int m3_avd_hide_password=0x7f08022c;
    public static final int m3_avd_show_password=0x7f08022d;
    public static final int m3_password_eye=0x7f08022e;
    public static final int m3_popupmenu_background_overlay=0x7f08022f;
    public static final int m3_radiobutton_ripple=0x7f080230;
    public static final int m3_selection_control_ripple=0x7f080231;
    public static final int m3_tabs_background=0x7f080232;
    public static final int m3_tabs_line_indicator=0x7f080233;
    public static final int m3_tabs_rounded_line_indicator=0x7f080234;
    public static final int m3_tabs_transparent_background=0x7f080235;
    public static final int material_cursor_drawable=0x7f080236;
    public static final int material_ic_calendar_black_24dp=0x7f080237;
    public static final int material_ic_clear_black_24dp=0x7f080238;
    public static final int material_ic_edit_black_24dp=0x7f080239;
    public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f08023a;
    public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f08023b;
    public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f08023c;
    public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f08023d;
    public static final int material_ic_menu_arrow_down_black_24dp=0x7f08023e;
    public static final int material_ic_menu_arrow_up_black_24dp=0x7f08023f;
    /**
     * The mtrl_ fields start at 0x7f080242, leaving 0x240 and 0x241 unnamed. They fill 37
     * consecutive values up to 0x7f080266, and navigation_empty_icon continues the run at
     * 0x7f080267.
     */
    public static final int mtrl_bottomsheet_drag_handle=0x7f080242;
    public static final int mtrl_checkbox_button=0x7f080243;
    public static final int mtrl_checkbox_button_checked_unchecked=0x7f080244;
    public static final int mtrl_checkbox_button_icon=0x7f080245;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate=0x7f080246;
    public static final int mtrl_checkbox_button_icon_checked_unchecked=0x7f080247;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked=0x7f080248;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f080249;
    public static final int mtrl_checkbox_button_icon_unchecked_checked=0x7f08024a;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f08024b;
    public static final int mtrl_checkbox_button_unchecked_checked=0x7f08024c;
    public static final int mtrl_dialog_background=0x7f08024d;
    public static final int mtrl_dropdown_arrow=0x7f08024e;
    public static final int mtrl_ic_arrow_drop_down=0x7f08024f;
    public static final int mtrl_ic_arrow_drop_up=0x7f080250;
    public static final int mtrl_ic_cancel=0x7f080251;
    public static final int mtrl_ic_check_mark=0x7f080252;
    public static final int mtrl_ic_checkbox_checked=0x7f080253;
    public static final int mtrl_ic_checkbox_unchecked=0x7f080254;
    public static final int mtrl_ic_error=0x7f080255;
    public static final int mtrl_ic_indeterminate=0x7f080256;
    public static final int mtrl_navigation_bar_item_background=0x7f080257;
    public static final int mtrl_popupmenu_background=0x7f080258;
    public static final int mtrl_popupmenu_background_overlay=0x7f080259;
    public static final int mtrl_switch_thumb=0x7f08025a;
    public static final int mtrl_switch_thumb_checked=0x7f08025b;
    public static final int mtrl_switch_thumb_checked_pressed=0x7f08025c;
    public static final int mtrl_switch_thumb_checked_unchecked=0x7f08025d;
    public static final int mtrl_switch_thumb_pressed=0x7f08025e;
    public static final int mtrl_switch_thumb_pressed_checked=0x7f08025f;
    public static final int mtrl_switch_thumb_pressed_unchecked=0x7f080260;
    public static final int mtrl_switch_thumb_unchecked=0x7f080261;
    public static final int mtrl_switch_thumb_unchecked_checked=0x7f080262;
    public static final int mtrl_switch_thumb_unchecked_pressed=0x7f080263;
    public static final int mtrl_switch_track=0x7f080264;
    public static final int mtrl_switch_track_decoration=0x7f080265;
    public static final int mtrl_tabs_default_indicator=0x7f080266;
    public static final int navigation_empty_icon=0x7f080267;
    /**
     * The notification_ ids run without gaps from 0x7f08026b to 0x7f080275.
     * notify_panel_notification_icon_bg follows at 0x7f080277, leaving 0x7f080276 unnamed, and
     * 0x268 to 0x26a before this run are unnamed too.
     */
    public static final int notification_action_background=0x7f08026b;
    public static final int notification_bg=0x7f08026c;
    public static final int notification_bg_low=0x7f08026d;
    public static final int notification_bg_low_normal=0x7f08026e;
    public static final int notification_bg_low_pressed=0x7f08026f;
    public static final int notification_bg_normal=0x7f080270;
    public static final int notification_bg_normal_pressed=0x7f080271;
    public static final int notification_icon_background=0x7f080272;
    public static final int notification_template_icon_bg=0x7f080273;
    public static final int notification_template_icon_low_bg=0x7f080274;
    public static final int notification_tile_bg=0x7f080275;
    public static final int notify_panel_notification_icon_bg=0x7f080277;
    /**
     * The fields prefixed stripe_ begin at 0x7f080291 and end with stripe_simple_button_background
     * at 0x7f080320. With 116 fields it is the largest prefix group in the class, and nineteen of
     * its members are blank finals set in the static block.
     */
    public static final int stripe_3ds2_ic_amex=0x7f080291;
    public static final int stripe_3ds2_ic_arrow=0x7f080292;
    public static final int stripe_3ds2_ic_cartesbancaires=0x7f080293;
    public static final int stripe_3ds2_ic_discover=0x7f080294;
    public static final int stripe_3ds2_ic_indicator=0x7f080295;
    public static final int stripe_3ds2_ic_mastercard=0x7f080296;
    public static final int stripe_3ds2_ic_unionpay=0x7f080297;
    public static final int stripe_3ds2_ic_unknown=0x7f080298;
    public static final int stripe_3ds2_ic_visa=0x7f080299;
    public static final int stripe_card_form_view_text_input_layout_background=0x7f08029a;
    public static final int stripe_card_progress_background=0x7f08029b;
    public static final int stripe_check_account=0x7f08029c;
    public static final int stripe_check_base=0x7f08029d;
    public static final int stripe_check_routing=0x7f08029e;
    public static final int stripe_consent_logo_ellipsis=0x7f08029f;
    public static final int stripe_google_pay_mark=0x7f0802a0;
    public static final int stripe_ic_add_black_32dp=0x7f0802a8;
    /**
     * stripe_ic_affirm_logo and stripe_ic_afterpay_logo are blank finals between
     * literal-initialized neighbours. Their static-block values 0x7f0802a9 and 0x7f0802aa fill the
     * slots right after stripe_ic_add_black_32dp at 0x7f0802a8, so the run stays contiguous up to
     * stripe_ic_amex at 0x7f0802ab.
     */
    public static final int stripe_ic_affirm_logo;
    public static final int stripe_ic_afterpay_logo;
    public static final int stripe_ic_amex=0x7f0802ab;
    public static final int stripe_ic_amex_template_32=0x7f0802ac;
    public static final int stripe_ic_bank=0x7f0802ad;
    public static final int stripe_ic_bank_affin=0x7f0802ae;
    public static final int stripe_ic_bank_alliance=0x7f0802af;
    public static final int stripe_ic_bank_ambank=0x7f0802b0;
    public static final int stripe_ic_bank_becs=0x7f0802b1;
    public static final int stripe_ic_bank_boa=0x7f0802b2;
    public static final int stripe_ic_bank_bsn=0x7f0802b3;
    public static final int stripe_ic_bank_capitalone=0x7f0802b4;
    public static final int stripe_ic_bank_cimb=0x7f0802b5;
    public static final int stripe_ic_bank_citi=0x7f0802b6;
    public static final int stripe_ic_bank_compass=0x7f0802b7;
    public static final int stripe_ic_bank_error=0x7f0802b8;
    /**
     * stripe_ic_bank_generic takes 0x7f0802b9 from the static block. That is the one number
     * between stripe_ic_bank_error and stripe_ic_bank_hong_leong, so the bank ids from 0x7f0802ad
     * to 0x7f0802cf form an unbroken run of 35 values.
     */
    public static final int stripe_ic_bank_generic;
    public static final int stripe_ic_bank_hong_leong=0x7f0802ba;
    public static final int stripe_ic_bank_hsbc=0x7f0802bb;
    public static final int stripe_ic_bank_islam=0x7f0802bc;
    public static final int stripe_ic_bank_kfh=0x7f0802bd;
    public static final int stripe_ic_bank_maybank=0x7f0802be;
    public static final int stripe_ic_bank_morganchase=0x7f0802bf;
    public static final int stripe_ic_bank_muamalat=0x7f0802c0;
    public static final int stripe_ic_bank_nfcu=0x7f0802c1;
    public static final int stripe_ic_bank_ocbc=0x7f0802c2;
    public static final int stripe_ic_bank_pnc=0x7f0802c3;
    public static final int stripe_ic_bank_public=0x7f0802c4;
    public static final int stripe_ic_bank_raykat=0x7f0802c5;
    public static final int stripe_ic_bank_rhb=0x7f0802c6;
    public static final int stripe_ic_bank_standard_chartered=0x7f0802c7;
    public static final int stripe_ic_bank_stripe=0x7f0802c8;
    public static final int stripe_ic_bank_suntrust=0x7f0802c9;
    public static final int stripe_ic_bank_svb=0x7f0802ca;
    public static final int stripe_ic_bank_td=0x7f0802cb;
    public static final int stripe_ic_bank_uob=0x7f0802cc;
    public static final int stripe_ic_bank_usaa=0x7f0802cd;
    public static final int stripe_ic_bank_usbank=0x7f0802ce;
    public static final int stripe_ic_bank_wellsfargo=0x7f0802cf;
    public static final int stripe_ic_brandicon_institution=0x7f0802d0;
    public static final int stripe_ic_brandicon_institution_circle=0x7f0802d1;
    public static final int stripe_ic_cartebancaire=0x7f0802d2;
    public static final int stripe_ic_cartebancaire_template_32=0x7f0802d3;
    public static final int stripe_ic_check=0x7f0802d4;
    public static final int stripe_ic_check_circle=0x7f0802d5;
    public static final int stripe_ic_check_circle_emtpy=0x7f0802d6;
    public static final int stripe_ic_checkbox_no=0x7f0802d7;
    public static final int stripe_ic_checkbox_yes=0x7f0802d8;
    public static final int stripe_ic_checkmark=0x7f0802d9;
    public static final int stripe_ic_checkmark_tinted=0x7f0802da;
    public static final int stripe_ic_clear=0x7f0802db;
    /**
     * Its static-block value 0x7f0802dc sits exactly between stripe_ic_clear at 0x7f0802db and
     * stripe_ic_cvc at 0x7f0802dd.
     */
    public static final int stripe_ic_clearpay_logo;
    public static final int stripe_ic_cvc=0x7f0802dd;
    /**
     * After stripe_ic_cvc_amex at 0x7f0802de, the next field is 0x7f0802e0, so 0x7f0802df has no
     * name here.
     */
    public static final int stripe_ic_cvc_amex=0x7f0802de;
    public static final int stripe_ic_diners=0x7f0802e0;
    public static final int stripe_ic_diners_template_32=0x7f0802e1;
    public static final int stripe_ic_discover=0x7f0802e2;
    public static final int stripe_ic_discover_template_32=0x7f0802e3;
    public static final int stripe_ic_edit=0x7f0802e4;
    public static final int stripe_ic_error=0x7f0802e5;
    public static final int stripe_ic_error_amex=0x7f0802e6;
    public static final int stripe_ic_jcb=0x7f0802e7;
    public static final int stripe_ic_jcb_template_32=0x7f0802e8;
    public static final int stripe_ic_loading_spinner=0x7f0802e9;
    public static final int stripe_ic_lock=0x7f0802ea;
    public static final int stripe_ic_mail=0x7f0802eb;
    public static final int stripe_ic_mastercard=0x7f0802ec;
    public static final int stripe_ic_mastercard_template_32=0x7f0802ed;
    /**
     * These seventeen blank finals have no literal values. The static block gives them 0x7f0802fe
     * through 0x7f08030e, one apart in declaration order. That leaves the sixteen numbers
     * 0x7f0802ee to 0x7f0802fd unnamed between stripe_ic_mastercard_template_32 and the first of
     * them.
     */
    public static final int stripe_ic_paymentsheet_pm_affirm;
    public static final int stripe_ic_paymentsheet_pm_afterpay_clearpay;
    public static final int stripe_ic_paymentsheet_pm_bancontact;
    public static final int stripe_ic_paymentsheet_pm_bank;
    public static final int stripe_ic_paymentsheet_pm_card;
    public static final int stripe_ic_paymentsheet_pm_cash_app_pay;
    public static final int stripe_ic_paymentsheet_pm_eps;
    public static final int stripe_ic_paymentsheet_pm_giropay;
    public static final int stripe_ic_paymentsheet_pm_ideal;
    public static final int stripe_ic_paymentsheet_pm_klarna;
    public static final int stripe_ic_paymentsheet_pm_mobile_pay;
    public static final int stripe_ic_paymentsheet_pm_p24;
    public static final int stripe_ic_paymentsheet_pm_paypal;
    public static final int stripe_ic_paymentsheet_pm_revolut_pay;
    public static final int stripe_ic_paymentsheet_pm_sepa_debit;
    public static final int stripe_ic_paymentsheet_pm_upi;
    public static final int stripe_ic_paymentsheet_pm_zip;
    /**
     * stripe_ic_radio_no resumes at 0x7f080311, skipping 0x7f08030f and 0x7f080310 after the last
     * static-block value.
     */
    public static final int stripe_ic_radio_no=0x7f080311;
    public static final int stripe_ic_radio_yes=0x7f080312;
    public static final int stripe_ic_search=0x7f080313;
    public static final int stripe_ic_trash=0x7f080314;
    public static final int stripe_ic_unionpay=0x7f080315;
    public static final int stripe_ic_unionpay_template_32=0x7f080316;
    public static final int stripe_ic_unknown=0x7f080317;
    public static final int stripe_ic_visa=0x7f080318;
    public static final int stripe_ic_visa_template_32=0x7f080319;
    public static final int stripe_ic_warning=0x7f08031a;
    public static final int stripe_ic_warning_circle=0x7f08031b;
    /**
     * stripe_logo at 0x7f08031d skips 0x7f08031c, and the next field skips 0x7f08031e.
     */
    public static final int stripe_logo=0x7f08031d;
    public static final int stripe_prepane_phone_bg=0x7f08031f;
    public static final int stripe_simple_button_background=0x7f080320;
    /**
     * test_level_drawable at 0x7f080325 follows 0x7f080320, leaving the four numbers 0x321 to
     * 0x324 unnamed.
     */
    public static final int test_level_drawable=0x7f080325;
    public static final int tooltip_frame_dark=0x7f080327;
    /**
     * This field holds the largest value in the class, 0x7f080328. Its difference from the
     * smallest, 0x7f08002f, is 0x2f9, or 761, so the 319 fields cover well under half of the 762
     * numbers in that span.
     */
    public static final int tooltip_frame_light=0x7f080328;

    // Assigned at class initialization so these ids are not inlined as compile-time constants.
    static {
        // The JVM runs these assignments when the class is initialized, before any outside read of
        // these fields completes. Each of the 22 blank finals must be assigned exactly once in
        // this block, because javac rejects a static final left unassigned at the block's end or
        // assigned twice.
        ic_photo_camera=0x7f0801f8;
        stripe_ic_affirm_logo=0x7f0802a9;
        stripe_ic_afterpay_logo=0x7f0802aa;
        stripe_ic_bank_generic=0x7f0802b9;
        stripe_ic_clearpay_logo=0x7f0802dc;
        // The seventeen stripe_ic_paymentsheet_pm_ values climb by one from 0x7f0802fe to
        // 0x7f08030e. 0x30e minus 0x2fe is 0x10, or 16, and adding one gives the seventeen
        // assignments, in the same order as their declarations above.
        stripe_ic_paymentsheet_pm_affirm=0x7f0802fe;
        stripe_ic_paymentsheet_pm_afterpay_clearpay=0x7f0802ff;
        stripe_ic_paymentsheet_pm_bancontact=0x7f080300;
        stripe_ic_paymentsheet_pm_bank=0x7f080301;
        stripe_ic_paymentsheet_pm_card=0x7f080302;
        stripe_ic_paymentsheet_pm_cash_app_pay=0x7f080303;
        stripe_ic_paymentsheet_pm_eps=0x7f080304;
        stripe_ic_paymentsheet_pm_giropay=0x7f080305;
        stripe_ic_paymentsheet_pm_ideal=0x7f080306;
        stripe_ic_paymentsheet_pm_klarna=0x7f080307;
        stripe_ic_paymentsheet_pm_mobile_pay=0x7f080308;
        stripe_ic_paymentsheet_pm_p24=0x7f080309;
        stripe_ic_paymentsheet_pm_paypal=0x7f08030a;
        stripe_ic_paymentsheet_pm_revolut_pay=0x7f08030b;
        stripe_ic_paymentsheet_pm_sepa_debit=0x7f08030c;
        stripe_ic_paymentsheet_pm_upi=0x7f08030d;
        // These numbers are read at run time rather than copied into callers. So changing a value
        // on any of these lines reaches other classes without recompiling them, unlike the
        // literal-initialized fields above.
        stripe_ic_paymentsheet_pm_zip=0x7f08030e;
    }
}
