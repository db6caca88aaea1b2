/*
 * Holds one navigation argument, the boolean "progressBarVisible", in a map keyed by argument
 * name. fromBundle fills the map, and the getter, equals, hashCode and toString all read it back
 * from there.
 */
package app.onboarding3;

import support.NavArgsSupport;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class OnboardingPermissionsFragmentArgs implements NavArgs {
  /**
   * Keys are argument names and values are boxed argument values, which is why the getter casts on
   * the way out.
   */
  public final HashMap arguments = new HashMap();

  
  @SuppressWarnings("unchecked")
  
  public static OnboardingPermissionsFragmentArgs fromBundle(Bundle bundle) {
    OnboardingPermissionsFragmentArgs __result = new OnboardingPermissionsFragmentArgs();
    if (NavArgsSupport.hasArgument(OnboardingPermissionsFragmentArgs.class, bundle, "progressBarVisible")) {
      boolean progressBarVisible;
      progressBarVisible = bundle.getBoolean("progressBarVisible");
      __result.arguments.put("progressBarVisible", progressBarVisible);
    } else {
      // No default exists, so a bundle without the flag is rejected instead of falling back to
      // false.
      throw new IllegalArgumentException("Required argument \"progressBarVisible\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  
  public boolean getProgressBarVisible() {
    // Unboxing a missing entry throws NullPointerException, so this needs an instance filled by
    // fromBundle.
    return (boolean) arguments.get("progressBarVisible");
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
    OnboardingPermissionsFragmentArgs that = (OnboardingPermissionsFragmentArgs) object;
    // Instances differ if only one of them has the key, and otherwise they are compared by the
    // flag's value.
    if (arguments.containsKey("progressBarVisible") != that.arguments.containsKey("progressBarVisible")) {
      return false;
    }
    if (getProgressBarVisible() != that.getProgressBarVisible()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getProgressBarVisible() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OnboardingPermissionsFragmentArgs{"
        + "progressBarVisible=" + getProgressBarVisible()
        + "}";
  }
}
