/*
 * Unpacks one required viewModel object from a Bundle, stores it in the arguments map and hands it
 * back typed through getViewModel. fromBundle rejects the bundle when the key is absent, when the
 * value is null, or when the view model class is neither Parcelable nor Serializable. Equality and
 * hashing then follow the stored object's own equals and hashCode.
 */
package app.dialog.callbacks;

import support.NavArgsSupport;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmDeleteConfirmationDialogViewModel;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ConfirmDeleteConversationDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ConfirmDeleteConversationDialogArgs fromBundle(Bundle bundle) {
    ConfirmDeleteConversationDialogArgs __result = new ConfirmDeleteConversationDialogArgs();
    if (NavArgsSupport.hasArgument(ConfirmDeleteConversationDialogArgs.class, bundle, "viewModel")) {
      ConfirmDeleteConfirmationDialogViewModel viewModel;
      // Both isAssignableFrom tests are on fixed class literals, so the outcome is the same on
      // every call, and an unsupported type fails here rather than at the cast.
      if (Parcelable.class.isAssignableFrom(ConfirmDeleteConfirmationDialogViewModel.class) || Serializable.class.isAssignableFrom(ConfirmDeleteConfirmationDialogViewModel.class)) {
        // Bundle.get returns Object. The cast throws ClassCastException if the stored value is
        // some other type, and passes null through to the check below.
        viewModel = (ConfirmDeleteConfirmationDialogViewModel) bundle.get("viewModel");
      } else {
        throw new UnsupportedOperationException(ConfirmDeleteConfirmationDialogViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (viewModel == null) {
        throw new IllegalArgumentException("Argument "
                + "\"viewModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("viewModel", viewModel);
    } else {
      throw new IllegalArgumentException("Required argument \"viewModel\" is missing and does not "
              + "have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ConfirmDeleteConfirmationDialogViewModel getViewModel() {
    return (ConfirmDeleteConfirmationDialogViewModel) arguments.get("viewModel");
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
    ConfirmDeleteConversationDialogArgs that = (ConfirmDeleteConversationDialogArgs) object;
    // fromBundle always stores the key, so presence can differ only for instances built with the
    // default constructor and filled by hand. The check separates a missing key from a key mapped
    // to null, which the getter alone cannot tell apart.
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
    return result;
  }

  @Override
  public String toString() {
    return "ConfirmDeleteConversationDialogArgs{"
        + "viewModel=" + getViewModel()
        + "}";
  }

}
