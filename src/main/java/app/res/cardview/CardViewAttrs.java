/*
 * Holds integer resource ids for the card view's attributes as public constants. All except
 * cardViewStyle are compile-time constants, so callers inline their values.
 */
package app.res.cardview;

public final class CardViewAttrs {

  public static final int cardBackgroundColor = 2130968749;
  public static final int cardCornerRadius = 2130968750;
  public static final int cardElevation = 2130968751;
  public static final int cardMaxElevation = 2130968755;
  public static final int cardPreventCornerOverlap = 2130968756;
  public static final int cardUseCompatPadding = 2130968759;
  /**
   * Because this is assigned in the static initializer, it is not a constant variable; callers
   * read it at run time, which loads the class.
   */
  public static final int cardViewStyle;
  public static final int contentPadding = 2130968903;
  public static final int contentPaddingBottom = 2130968904;
  public static final int contentPaddingLeft = 2130968906;
  public static final int contentPaddingRight = 2130968907;
  public static final int contentPaddingTop = 2130968909;

  static {
    cardViewStyle = 2130968760;
  }
}
