/*
 * A final holder of nine int constants, each read through its field name. The values are all
 * distinct, so no two names collide.
 */
package el;

public final class DrawableIds {
  public static final int stripe_3ds2_ic_amex = 2131231377;

  public static final int stripe_3ds2_ic_arrow = 2131231378;

  public static final int stripe_3ds2_ic_cartesbancaires = 2131231379;

  public static final int stripe_3ds2_ic_discover = 2131231380;

  public static final int stripe_3ds2_ic_indicator = 2131231381;

  public static final int stripe_3ds2_ic_mastercard = 2131231382;

  public static final int stripe_3ds2_ic_unionpay = 2131231383;

  public static final int stripe_3ds2_ic_unknown = 2131231384;

  public static final int stripe_3ds2_ic_visa = 2131231385;
}
