/*
 * Holds integer style resource ids for card views. CardView is assigned at class initialization,
 * so callers read it at run time rather than inlining it.
 */
package app.res.cardview;

public final class CardViewStyles {

  public static final int Base_CardView = 2132082712;
  public static final int CardView;
  public static final int CardView_Dark = 2132082991;
  public static final int CardView_Light = 2132082992;

  static {
    CardView = 2132082990;
  }
}
