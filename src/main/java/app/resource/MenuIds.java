/*
 * Two compile-time int constants, inlined into every class that reads them.
 */
package app.resource;

public final class MenuIds {
  public static final int add_payment_method = 0x7f0f0000;

  public static final int payment_auth_web_view_menu = 0x7f0f0002;
}
