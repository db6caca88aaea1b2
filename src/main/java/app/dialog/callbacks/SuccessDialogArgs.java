/*
 * Extracts a single required SuccessDialogViewModel from a Bundle under the key "viewModel" and
 * wraps it in a typed holder. fromBundle either returns a fully filled instance or throws.
 * getViewModel reads the map entry back, and the object methods compare, hash and print that one
 * value.
 */
package app.dialog.callbacks;

import support.NavArgsSupport;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.ui.custom.dialogs.SuccessDialogViewModel;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class SuccessDialogArgs implements NavArgs {
  /**
   * Keyed by the same strings used in the bundle. Values are stored as Object and cast back by
   * getViewModel.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static SuccessDialogArgs fromBundle(Bundle bundle) {
    SuccessDialogArgs __result = new SuccessDialogArgs();
    if (NavArgsSupport.hasArgument(SuccessDialogArgs.class, bundle, "viewModel")) {
      SuccessDialogViewModel viewModel;
      if (Parcelable.class.isAssignableFrom(SuccessDialogViewModel.class) || Serializable.class.isAssignableFrom(SuccessDialogViewModel.class)) {
        viewModel = (SuccessDialogViewModel) bundle.get("viewModel");
      } else {
        throw new UnsupportedOperationException(SuccessDialogViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (viewModel == null) {
        throw new IllegalArgumentException("Argument "
                + "\"viewModel\" is marked as non-null but was passed a null value.");
      }
      // Only reached after the key, type-support and non-null checks all pass, so the instance
      // returned holds a non-null viewModel.
      __result.arguments.put("viewModel", viewModel);
    } else {
      throw new IllegalArgumentException("Required argument \"viewModel\" is missing and does not "
              + "have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SuccessDialogViewModel getViewModel() {
    return (SuccessDialogViewModel) arguments.get("viewModel");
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
    SuccessDialogArgs that = (SuccessDialogArgs) object;
    if (arguments.containsKey("viewModel") != that.arguments.containsKey("viewModel")) {
      return false;
    }
    if (getViewModel() != null ? !getViewModel().equals(that.getViewModel()) : that.getViewModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getViewModel() != null ? getViewModel().hashCode() : 0);
    // Equal to 31 plus the view model's hashCode, matching equals, which also decides by that
    // object alone.
    return result;
  }

  @Override
  public String toString() {
    return "SuccessDialogArgs{"
        + "viewModel=" + getViewModel()
        + "}";
  }

}
