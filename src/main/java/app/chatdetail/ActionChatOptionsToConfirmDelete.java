/*
 * Describes one navigation step by keeping a confirm-delete dialog view model in a raw key map and
 * handing it to the navigation library as a Bundle together with a fixed action id. The
 * constructor stores the single "viewModel" entry. getArguments picks parcelable or serializable
 * storage by checking the declared class at run time. equals, hashCode and toString read that
 * entry back through getViewModel and add the action id, so two directions holding equal view
 * models compare equal.
 */
package app.chatdetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmDeleteConfirmationDialogViewModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionChatOptionsToConfirmDelete implements NavDirections {
  /**
   * Raw, unchecked map keyed by argument name. It is public and final, so callers can still add or
   * remove entries; the containsKey checks in getArguments and equals respect such changes.
   */
  public final HashMap arguments = new HashMap();

  public ActionChatOptionsToConfirmDelete(
      @NonNull ConfirmDeleteConfirmationDialogViewModel viewModel) {
    this.arguments.put("viewModel", viewModel);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle result = new Bundle();
    if (arguments.containsKey("viewModel")) {
      ConfirmDeleteConfirmationDialogViewModel viewModel = (ConfirmDeleteConfirmationDialogViewModel) arguments.get("viewModel");
      // The choice depends on the declared type, not the runtime object. A null value goes to
      // putParcelable because casting null to either interface succeeds.
      if (Parcelable.class.isAssignableFrom(ConfirmDeleteConfirmationDialogViewModel.class) || viewModel == null) {
        result.putParcelable("viewModel", Parcelable.class.cast(viewModel));
      } else  if (Serializable.class.isAssignableFrom(ConfirmDeleteConfirmationDialogViewModel.class)) {
        result.putSerializable("viewModel", Serializable.class.cast(viewModel));
      } else {
        // Reached only when the view-model class implements neither interface, and in that case
        // every call fails here instead of dropping the argument.
        throw new UnsupportedOperationException(ConfirmDeleteConfirmationDialogViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_chatOptionsDialog_to_confirmDeleteConversationDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ConfirmDeleteConfirmationDialogViewModel getViewModel() {
    return (ConfirmDeleteConfirmationDialogViewModel) arguments.get("viewModel");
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
    ActionChatOptionsToConfirmDelete that = (ActionChatOptionsToConfirmDelete) object;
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
    // Combines the same values that equals compares, in the same order (view model, then action
    // id), with the 31 multiplier. A null view model contributes 0.
    result = 31 * result + (getViewModel() != null ? getViewModel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  public String toString() {
    return "ActionChatOptionsDialogToConfirmDeleteConversationDialog(actionId=" + getActionId() + "){"
        + "viewModel=" + getViewModel()
        + "}";
  }
}
