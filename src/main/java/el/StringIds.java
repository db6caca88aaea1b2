/*
 * Thirteen int constants addressed by name. As static final primitives with literal initializers
 * they can serve as switch case labels and annotation values. A changed value only reaches callers
 * once those callers are rebuilt.
 */
package el;

public final class StringIds {
  public static final int stripe_3ds2_brand_amex = 2132018190;

  public static final int stripe_3ds2_brand_cartesbancaires = 2132018191;

  public static final int stripe_3ds2_brand_discover = 2132018192;

  public static final int stripe_3ds2_brand_mastercard = 2132018193;

  public static final int stripe_3ds2_brand_unionpay = 2132018194;

  public static final int stripe_3ds2_brand_visa = 2132018195;

  public static final int stripe_3ds2_bzv_issuer_image_description = 2132018196;

  public static final int stripe_3ds2_bzv_payment_system_image_description = 2132018197;

  public static final int stripe_3ds2_czv_whitelist_no_label = 2132018198;

  public static final int stripe_3ds2_czv_whitelist_yes_label = 2132018199;

  public static final int stripe_3ds2_hzv_cancel_label = 2132018200;

  public static final int stripe_3ds2_hzv_header_label = 2132018201;

  public static final int stripe_3ds2_processing = 2132018202;
}
