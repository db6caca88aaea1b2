/*
 * Carries one resend-confirmation view model for the navigation step from the conversation screen
 * to the resend confirmation dialog. The constructor stores it, and getArguments turns it into a
 * Bundle entry under "viewModel". ResendMessageConfirmationDialogArgs.fromBundle reads that same
 * key back and rejects null. equals, hashCode and toString go through getViewModel, and equality
 * here also compares the action id.
 */
package app.chatdetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ResendMessageConfirmationDialogViewModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionConversationToResendMessageConfirmationDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionConversationToResendMessageConfirmationDialog(
      @NonNull ResendMessageConfirmationDialogViewModel viewModel) {
    // There is no null check here. A null view model is accepted now and fails only on the
    // receiving side, where fromBundle throws IllegalArgumentException whether it treats the key
    // as missing or as null.
    this.arguments.put("viewModel", viewModel);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle result = new Bundle();
    if (arguments.containsKey("viewModel")) {
      ResendMessageConfirmationDialogViewModel viewModel = (ResendMessageConfirmationDialogViewModel) arguments.get("viewModel");
      // The storage method is picked from the declared class. Null goes through the parcelable
      // branch because casting null succeeds.
      if (Parcelable.class.isAssignableFrom(ResendMessageConfirmationDialogViewModel.class) || viewModel == null) {
        result.putParcelable("viewModel", Parcelable.class.cast(viewModel));
      } else  if (Serializable.class.isAssignableFrom(ResendMessageConfirmationDialogViewModel.class)) {
        result.putSerializable("viewModel", Serializable.class.cast(viewModel));
      } else {
        // Every call ends here if the view-model class implements neither Parcelable nor
        // Serializable.
        throw new UnsupportedOperationException(ResendMessageConfirmationDialogViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_conversationFragment_to_resendMessageConfirmationDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ResendMessageConfirmationDialogViewModel getViewModel() {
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
    ActionConversationToResendMessageConfirmationDialog that = (ActionConversationToResendMessageConfirmationDialog) object;
    if (arguments.containsKey("viewModel") != that.arguments.containsKey("viewModel")) {
      return false;
    }
    if (getViewModel() != null ? !getViewModel().equals(that.getViewModel()) : that.getViewModel() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
        return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // A view model with hash h gives (1*31+h)*31 plus the action id, so a null one gives 961 plus
    // the action id.
    result = 31 * result + (getViewModel() != null ? getViewModel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  public String toString() {
    return "ActionConversationFragmentToResendMessageConfirmationDialog(actionId=" + getActionId() + "){"
        + "viewModel=" + getViewModel()
        + "}";
  }
}
