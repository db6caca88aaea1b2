/*
 * Thirty distinct int constants named in lowercase with underscores, all public static final,
 * inside a final class with no methods. Code elsewhere reads them by name, and because they are
 * constant variables their values are fixed at build time in every caller.
 */
package el;

public final class ViewIds {
  public static final int brand_logo = 2131362095;

  public static final int ca_brand_zone = 2131362204;

  public static final int ca_challenge_zone = 2131362205;

  public static final int ca_information_zone = 2131362206;

  public static final int czv_entry_view = 2131362360;

  public static final int czv_header = 2131362361;

  public static final int czv_info = 2131362362;

  public static final int czv_resend_button = 2131362363;

  public static final int czv_submit_button = 2131362364;

  public static final int czv_whitelist_no_button = 2131362365;

  public static final int czv_whitelist_radio_group = 2131362366;

  public static final int czv_whitelist_yes_button = 2131362367;

  public static final int czv_whitelisting_label = 2131362368;

  public static final int expand_arrow = 2131362570;

  public static final int expand_container = 2131362571;

  public static final int expand_label = 2131362572;

  public static final int expand_text = 2131362573;

  public static final int fragment_container = 2131362626;

  public static final int issuer_image = 2131362751;

  /**
   * The short name label is a field like any other. Being public, it is reachable as
   * el.ViewIds.label from any package.
   */
  public static final int label = 2131362762;

  public static final int payment_system_image = 2131363075;

  public static final int progress_bar = 2131363138;

  public static final int select_group = 2131363238;

  public static final int stripe_3ds2_default_challenge_zone_select_view_id = 2131363330;

  public static final int text_entry = 2131363415;

  public static final int web_view = 2131363622;

  public static final int why_arrow = 2131363626;

  public static final int why_container = 2131363627;

  public static final int why_label = 2131363628;

  public static final int why_text = 2131363629;
}
