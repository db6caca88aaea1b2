/*
 * Reads a required countryCode string out of a navigation Bundle into the arguments map and
 * exposes it through getCountryCode. fromBundle fills the map, and equals, hashCode and toString
 * all read the value back through the getter.
 */
package app.dialog.callbacks;

import support.NavArgsSupport;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ChangePhoneNumberDialogArgs implements NavArgs {
  /**
   * Raw map from argument name to parsed value. It is public and final, so the reference is fixed
   * but callers can still change its contents.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ChangePhoneNumberDialogArgs fromBundle(Bundle bundle) {
    ChangePhoneNumberDialogArgs __result = new ChangePhoneNumberDialogArgs();
    if (NavArgsSupport.hasArgument(ChangePhoneNumberDialogArgs.class, bundle, "countryCode")) {
      String countryCode;
      // Bundle.getString yields null both for a null mapping and for a value that is not a String,
      // so either case ends in the exception below.
      countryCode = bundle.getString("countryCode");
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument "
                + "\"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does "
              + "not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCountryCode() {
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChangePhoneNumberDialogArgs that = (ChangePhoneNumberDialogArgs) object;
    if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
      return false;
    }
    if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With countryCode "US" this is 31 * 1 + "US".hashCode(), that is 31 + 2718 = 2749.
    result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangePhoneNumberDialogArgs{"
        + "countryCode=" + getCountryCode()
        + "}";
  }

}
