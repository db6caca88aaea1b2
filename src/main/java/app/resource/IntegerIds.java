/*
 * Lists named int constants with fixed values that other code reads by name. Each field is a
 * compile-time constant, so Java copies its value into any class that reads it. Changing a value
 * therefore takes effect only after those readers are recompiled as well.
 */
package app.resource;

public final class IntegerIds {
  /**
   * Values rise strictly in declaration order and no two are equal, so any of them can serve as a
   * distinct switch label or map key.
   */
  public static final int abc_config_activityDefaultDur = 0x7f0b0000;

  public static final int abc_config_activityShortDur = 0x7f0b0001;

  public static final int app_bar_elevation_anim_duration = 0x7f0b0002;

  public static final int bottom_sheet_slide_duration = 0x7f0b0003;

  public static final int cancel_button_image_alpha = 0x7f0b0004;

  public static final int config_tooltipAnimTime = 0x7f0b0006;

  public static final int design_snackbar_text_max_lines = 0x7f0b0007;

  public static final int design_tab_indicator_anim_duration_ms = 0x7f0b0008;

  public static final int google_play_services_version = 0x7f0b000b;

  public static final int hide_password_duration = 0x7f0b000c;

  public static final int m3_btn_anim_delay_ms = 0x7f0b000d;

  public static final int m3_btn_anim_duration_ms = 0x7f0b000e;

  public static final int m3_card_anim_delay_ms = 0x7f0b000f;

  public static final int m3_card_anim_duration_ms = 0x7f0b0010;

  public static final int m3_chip_anim_duration = 0x7f0b0011;

  /**
   * The four m3_sys_motion_duration groups each run 1 through 4 with consecutive values, in
   * declaration order.
   */
  public static final int m3_sys_motion_duration_extra_long1 = 0x7f0b0012;

  public static final int m3_sys_motion_duration_extra_long2 = 0x7f0b0013;

  public static final int m3_sys_motion_duration_extra_long3 = 0x7f0b0014;

  public static final int m3_sys_motion_duration_extra_long4 = 0x7f0b0015;

  public static final int m3_sys_motion_duration_long1 = 0x7f0b0016;

  public static final int m3_sys_motion_duration_long2 = 0x7f0b0017;

  public static final int m3_sys_motion_duration_long3 = 0x7f0b0018;

  public static final int m3_sys_motion_duration_long4 = 0x7f0b0019;

  public static final int m3_sys_motion_duration_medium1 = 0x7f0b001a;

  public static final int m3_sys_motion_duration_medium2 = 0x7f0b001b;

  public static final int m3_sys_motion_duration_medium3 = 0x7f0b001c;

  public static final int m3_sys_motion_duration_medium4 = 0x7f0b001d;

  public static final int m3_sys_motion_duration_short1 = 0x7f0b001e;

  public static final int m3_sys_motion_duration_short2 = 0x7f0b001f;

  public static final int m3_sys_motion_duration_short3 = 0x7f0b0020;

  public static final int m3_sys_motion_duration_short4 = 0x7f0b0021;

  /**
   * The material_motion_duration constants follow the same pattern as the m3 groups above, with
   * their own distinct values.
   */
  public static final int material_motion_duration_long_1 = 0x7f0b0022;

  public static final int material_motion_duration_long_2 = 0x7f0b0023;

  public static final int material_motion_duration_medium_1 = 0x7f0b0024;

  public static final int material_motion_duration_medium_2 = 0x7f0b0025;

  public static final int material_motion_duration_short_1 = 0x7f0b0026;

  public static final int material_motion_duration_short_2 = 0x7f0b0027;

  public static final int material_motion_path = 0x7f0b0028;

  public static final int mtrl_badge_max_character_count = 0x7f0b0029;

  public static final int mtrl_btn_anim_delay_ms = 0x7f0b002a;

  public static final int mtrl_btn_anim_duration_ms = 0x7f0b002b;

  public static final int mtrl_calendar_header_orientation = 0x7f0b002c;

  public static final int mtrl_calendar_selection_text_lines = 0x7f0b002d;

  public static final int mtrl_calendar_year_selector_span = 0x7f0b002e;

  public static final int mtrl_card_anim_delay_ms = 0x7f0b002f;

  public static final int mtrl_card_anim_duration_ms = 0x7f0b0030;

  public static final int mtrl_chip_anim_duration = 0x7f0b0031;

  /**
   * The switch thumb and track constants sit in one consecutive run. Adding a field anywhere must
   * keep every value unique within the class.
   */
  public static final int mtrl_switch_thumb_motion_duration = 0x7f0b0032;

  public static final int mtrl_switch_thumb_post_morphing_duration = 0x7f0b0033;

  public static final int mtrl_switch_thumb_pre_morphing_duration = 0x7f0b0034;

  public static final int mtrl_switch_thumb_pressed_duration = 0x7f0b0035;

  public static final int mtrl_switch_thumb_viewport_center_coordinate = 0x7f0b0036;

  public static final int mtrl_switch_thumb_viewport_size = 0x7f0b0037;

  public static final int mtrl_switch_track_viewport_height = 0x7f0b0038;

  public static final int mtrl_switch_track_viewport_width = 0x7f0b0039;

  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0b003a;

  /**
   * The three mtrl_view constants are consecutive and distinct, so code comparing against them can
   * tell them apart by equality alone.
   */
  public static final int mtrl_view_gone = 0x7f0b003b;

  public static final int mtrl_view_invisible = 0x7f0b003c;

  public static final int mtrl_view_visible = 0x7f0b003d;

  public static final int show_password_duration = 0x7f0b003e;

  public static final int status_bar_notification_info_maxnum = 0x7f0b003f;

  /**
   * The stripe constants close the class; a new constant needs a value not already used above.
   */
  public static final int stripe_card_widget_progress_fade_in_duration = 0x7f0b0040;

  public static final int stripe_card_widget_progress_fade_out_duration = 0x7f0b0041;

  public static final int stripe_date_digits_length = 0x7f0b0042;

  public static final int stripe_light_text_alpha_hex = 0x7f0b0043;
}
