/*
 * Rebuilds the viewer-options dialog arguments from a Bundle. fromBundle requires an "input" entry
 * holding a non-null ViewerInput and copies it into the arguments map, throwing
 * IllegalArgumentException when the entry is absent or null. getInput, equals, hashCode and
 * toString then work only from that map.
 */
package app.chat.viewer;

import support.NavArgsSupport;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.models.ViewerInput;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ViewerOptionsDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public ViewerOptionsDialogArgs() {
  }

  public static ViewerOptionsDialogArgs fromBundle(Bundle bundle) {
    ViewerOptionsDialogArgs __result = new ViewerOptionsDialogArgs();
    // With no "input" entry, control jumps to the final else and fails with the missing-argument
    // exception.
    if (NavArgsSupport.hasArgument(ViewerOptionsDialogArgs.class, bundle, "input")) {
      // This test depends only on the ViewerInput class, so it either passes for every bundle or
      // throws UnsupportedOperationException for every bundle.
      if (Parcelable.class.isAssignableFrom(ViewerInput.class) || Serializable.class.isAssignableFrom(ViewerInput.class)) {
        // bundle.get returns the stored object untyped, so a non-ViewerInput value fails here with
        // ClassCastException.
        ViewerInput input = (ViewerInput) bundle.get("input");
        if (input == null) {
          throw new IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("input", input);
      } else {
        throw new UnsupportedOperationException(ViewerInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ViewerInput getInput() {
    return (ViewerInput) arguments.get("input");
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
    ViewerOptionsDialogArgs that = (ViewerOptionsDialogArgs) object;
    if (arguments.containsKey("input") != that.arguments.containsKey("input")) {
      return false;
    }
    if (getInput() != null ? !getInput().equals(that.getInput()) : that.getInput() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds the input hash: an input hash of 5 gives 31 * 1 + 5 = 36, and a null
    // input gives 31.
    result = 31 * result + (getInput() != null ? getInput().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ViewerOptionsDialogArgs{"
        + "input=" + getInput()
        + "}";
  }
}
