/*
 * Recovers the resend-confirmation view model on the dialog side from a navigation Bundle, under
 * the "viewModel" key that ActionConversationToResendMessageConfirmationDialog writes. fromBundle
 * checks that the class can be stored in a Bundle, reads and casts the value, and throws
 * IllegalArgumentException if the value is absent or null. An instance it returns therefore holds
 * a non-null view model, and equals and hashCode follow that single value.
 */
package app.chatdetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ResendMessageConfirmationDialogViewModel;
import support.NavArgsSupport;

import java.io.Serializable;
import java.util.HashMap;

public final class ResendMessageConfirmationDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public ResendMessageConfirmationDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ResendMessageConfirmationDialogArgs fromBundle(Bundle bundle) {
    ResendMessageConfirmationDialogArgs __result = new ResendMessageConfirmationDialogArgs();
    // A missing key and a null value both end in IllegalArgumentException, and the different
    // messages show which case occurred.
    if (NavArgsSupport.hasArgument(ResendMessageConfirmationDialogArgs.class, bundle, "viewModel")) {
      if (!Parcelable.class.isAssignableFrom(ResendMessageConfirmationDialogViewModel.class)
          && !Serializable.class.isAssignableFrom(ResendMessageConfirmationDialogViewModel.class)) {
        throw new UnsupportedOperationException(ResendMessageConfirmationDialogViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The generic get plus cast means a value of another type throws ClassCastException before
      // the null check is reached.
      ResendMessageConfirmationDialogViewModel viewModel = (ResendMessageConfirmationDialogViewModel) bundle.get("viewModel");
      if (viewModel == null) {
        throw new IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("viewModel", viewModel);
    } else {
      throw new IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ResendMessageConfirmationDialogViewModel getViewModel() {
    // Returns null on an instance built with the public constructor, because only fromBundle fills
    // the map.
    return (ResendMessageConfirmationDialogViewModel) arguments.get("viewModel");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ResendMessageConfirmationDialogArgs that = (ResendMessageConfirmationDialogArgs) object;
    if (arguments.containsKey("viewModel") != that.arguments.containsKey("viewModel")) {
      return false;
    }
    if (getViewModel() != null ? !getViewModel().equals(that.getViewModel()) : that.getViewModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // With a single field, a view model with hash h gives 1*31+h = 31+h.
    result = 31 * result + (getViewModel() != null ? getViewModel().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ResendMessageConfirmationDialogArgs{"
        + "viewModel=" + getViewModel()
        + "}";
  }
}
