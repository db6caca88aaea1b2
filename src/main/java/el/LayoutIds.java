/*
 * Eleven named int constants with no behaviour of their own. Each value is distinct, so a switch
 * over these fields compiles without duplicate case labels.
 */
package el;

public final class LayoutIds {
  public static final int stripe_brand_zone_view = 2131558757;

  public static final int stripe_challenge_activity = 2131558759;

  public static final int stripe_challenge_fragment = 2131558760;

  public static final int stripe_challenge_submit_dialog = 2131558761;

  public static final int stripe_challenge_zone_multi_select_view = 2131558762;

  public static final int stripe_challenge_zone_single_select_view = 2131558763;

  public static final int stripe_challenge_zone_text_view = 2131558764;

  public static final int stripe_challenge_zone_view = 2131558765;

  public static final int stripe_challenge_zone_web_view = 2131558766;

  public static final int stripe_information_zone_view = 2131558770;

  public static final int stripe_progress_view_layout = 2131558771;
}
