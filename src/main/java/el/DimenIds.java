/*
 * Named int constants with no methods, referred to by field name. As static final ints with
 * constant initializers they are constant variables under the Java language rules. Code that reads
 * them holds its own copy of each value and must be rebuilt when one changes.
 */
package el;

public final class DimenIds {
  public static final int stripe_3ds2_brand_zone_horizontal_margin = 2131165932;

  public static final int stripe_3ds2_brand_zone_max_height = 2131165933;

  public static final int stripe_3ds2_challenge_activity_padding = 2131165934;

  public static final int stripe_3ds2_challenge_zone_select_button_label_padding = 2131165935;

  public static final int stripe_3ds2_challenge_zone_select_button_min_height = 2131165936;

  public static final int stripe_3ds2_challenge_zone_select_button_offset_margin = 2131165937;

  public static final int stripe_3ds2_challenge_zone_select_button_vertical_margin = 2131165938;

  public static final int stripe_3ds2_challenge_zone_text_indicator_padding = 2131165939;

  public static final int stripe_3ds2_challenge_zone_vertical_padding = 2131165940;

  public static final int stripe_3ds2_divider = 2131165941;

  public static final int stripe_3ds2_information_zone_label_padding = 2131165942;

  public static final int stripe_3ds2_information_zone_vertical_padding = 2131165943;
}
