/*
 * Twenty int constants, each a distinct value reached through its field name, in a final class
 * that declares no methods or constructor. Like the other holders in this package, the values are
 * constant variables, so every reader keeps the number it was built with.
 */
package el;

public final class StyleIds {
  public static final int BaseStripe3DS2EditText = 2132082979;

  public static final int BaseStripe3DS2TextInputLayout = 2132082980;

  public static final int BaseStripe3DS2Theme = 2132082981;

  public static final int BaseStripe3ds2ProgressTheme = 2132082982;

  public static final int Stripe3DS2ActionBar = 2132083177;

  public static final int Stripe3DS2ActionBarButton = 2132083178;

  public static final int Stripe3DS2Button = 2132083179;

  public static final int Stripe3DS2Divider = 2132083180;

  /**
   * Distinct field from the one above, with its own value. The underscore is simply part of this
   * identifier.
   */
  public static final int Stripe3DS2Divider_Vertical = 2132083181;

  public static final int Stripe3DS2EditText = 2132083182;

  public static final int Stripe3DS2FooterChevron = 2132083183;

  public static final int Stripe3DS2FooterHeader = 2132083184;

  public static final int Stripe3DS2FooterText = 2132083185;

  public static final int Stripe3DS2FullScreenDialog = 2132083186;

  public static final int Stripe3DS2HeaderTextViewStyle = 2132083187;

  public static final int Stripe3DS2TextButton = 2132083188;

  public static final int Stripe3DS2TextInputLayout = 2132083189;

  public static final int Stripe3DS2TextViewStyle = 2132083190;

  public static final int Stripe3DS2Theme = 2132083191;

  public static final int Stripe3ds2ProgressTheme = 2132083192;
}
