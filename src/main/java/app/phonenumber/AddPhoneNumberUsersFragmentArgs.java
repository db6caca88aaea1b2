/*
 * Reads four required string arguments from a navigation Bundle into a map keyed by argument name.
 * fromBundle checks them in a fixed order and throws IllegalArgumentException at the first one
 * that is absent or null, so a returned instance holds all four as non-null strings. The getters
 * read that map. equals, hashCode and toString are built only from those getters, so two instances
 * with the same four strings are interchangeable.
 */
package app.phonenumber;

import android.os.Bundle;

import support.NavArgsSupport;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AddPhoneNumberUsersFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  
  @SuppressWarnings("unchecked")
  
  public static AddPhoneNumberUsersFragmentArgs fromBundle(Bundle bundle) {
    AddPhoneNumberUsersFragmentArgs __result = new AddPhoneNumberUsersFragmentArgs();
    // Presence of phoneNumber is checked through NavArgsSupport.hasArgument with this class, while
    // the other three are checked directly with Bundle.containsKey.
    if (NavArgsSupport.hasArgument(AddPhoneNumberUsersFragmentArgs.class, bundle, "phoneNumber")) {
      String phoneNumber;
      phoneNumber = bundle.getString("phoneNumber");
      // The key is present at this point, so null means an explicit null was stored, and that is
      // rejected as well.
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    // Only reached when phoneNumber passed, so an error here means phoneNumber was valid.
    if (bundle.containsKey("phoneNumberName")) {
      String phoneNumberName;
      phoneNumberName = bundle.getString("phoneNumberName");
      if (phoneNumberName == null) {
        throw new IllegalArgumentException("Argument \"phoneNumberName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumberName", phoneNumberName);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumberName\" is missing and does not have an android:defaultValue");
    }
    // Same present-and-non-null rule as the name above.
    if (bundle.containsKey("phoneNumberIconKey")) {
      String phoneNumberIconKey;
      phoneNumberIconKey = bundle.getString("phoneNumberIconKey");
      if (phoneNumberIconKey == null) {
        throw new IllegalArgumentException("Argument \"phoneNumberIconKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumberIconKey", phoneNumberIconKey);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumberIconKey\" is missing and does not have an android:defaultValue");
    }
    // Checked last, so its error appears only after the other three have passed.
    if (bundle.containsKey("phoneNumberColorKey")) {
      String phoneNumberColorKey;
      phoneNumberColorKey = bundle.getString("phoneNumberColorKey");
      if (phoneNumberColorKey == null) {
        throw new IllegalArgumentException("Argument \"phoneNumberColorKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumberColorKey", phoneNumberColorKey);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumberColorKey\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  
  public String getPhoneNumber() {
    // Returns null if the key is absent, which can only happen for an instance not built through
    // fromBundle.
    return (String) arguments.get("phoneNumber");
  }

  @SuppressWarnings("unchecked")
  
  public String getPhoneNumberName() {
    return (String) arguments.get("phoneNumberName");
  }

  @SuppressWarnings("unchecked")
  
  public String getPhoneNumberIconKey() {
    return (String) arguments.get("phoneNumberIconKey");
  }

  @SuppressWarnings("unchecked")
  
  public String getPhoneNumberColorKey() {
    return (String) arguments.get("phoneNumberColorKey");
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
    AddPhoneNumberUsersFragmentArgs that = (AddPhoneNumberUsersFragmentArgs) object;
    // For each argument, presence must match on both sides first, and then the values are compared
    // with a null-safe equals.
    if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
      return false;
    }
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    if (arguments.containsKey("phoneNumberName") != that.arguments.containsKey("phoneNumberName")) {
      return false;
    }
    if (getPhoneNumberName() != null ? !getPhoneNumberName().equals(that.getPhoneNumberName()) : that.getPhoneNumberName() != null) {
      return false;
    }
    if (arguments.containsKey("phoneNumberIconKey") != that.arguments.containsKey("phoneNumberIconKey")) {
      return false;
    }
    if (getPhoneNumberIconKey() != null ? !getPhoneNumberIconKey().equals(that.getPhoneNumberIconKey()) : that.getPhoneNumberIconKey() != null) {
      return false;
    }
    if (arguments.containsKey("phoneNumberColorKey") != that.arguments.containsKey("phoneNumberColorKey")) {
      return false;
    }
    if (getPhoneNumberColorKey() != null ? !getPhoneNumberColorKey().equals(that.getPhoneNumberColorKey()) : that.getPhoneNumberColorKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier fold over the four getters in order, with null counting as 0. With
    // all four null it runs 31, 961, 29791, 923521.
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    result = 31 * result + (getPhoneNumberName() != null ? getPhoneNumberName().hashCode() : 0);
    result = 31 * result + (getPhoneNumberIconKey() != null ? getPhoneNumberIconKey().hashCode() : 0);
    result = 31 * result + (getPhoneNumberColorKey() != null ? getPhoneNumberColorKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints all four values in field order, with "null" for any that are missing.
    return "AddPhoneNumberUsersFragmentArgs{"
        + "phoneNumber=" + getPhoneNumber()
        + ", phoneNumberName=" + getPhoneNumberName()
        + ", phoneNumberIconKey=" + getPhoneNumberIconKey()
        + ", phoneNumberColorKey=" + getPhoneNumberColorKey()
        + "}";
  }
}
