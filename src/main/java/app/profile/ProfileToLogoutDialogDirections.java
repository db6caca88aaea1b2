/*
 * Builds the navigation request that opens the logout dialog from the profile screen. The
 * constructor stores the view model and the logout source in a name-keyed map. getArguments copies
 * those entries into a Bundle for the navigation library, and getActionId names the destination
 * action. The typed getters, equals, hashCode and toString all read the same map, so the two key
 * strings must stay identical across every method.
 */
package app.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.analytics.AnalyticsLogoutSource;
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel;
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialogViewModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ProfileToLogoutDialogDirections implements NavDirections {
  /**
   * Raw, public and mutable map holding the two argument values, keyed by "viewModel" and
   * "analyticsLogoutSource".
   */
  public final HashMap arguments = new HashMap();

  public ProfileToLogoutDialogDirections(@NonNull LogOutCurrentSessionDialogViewModel viewModel,
      @NonNull AnalyticsLogoutSource analyticsLogoutSource) {
    arguments.put("viewModel", viewModel);
    // Only the logout source is checked here. The view model is already in the map when this
    // throws, but no instance is returned, so that entry is never seen.
    if (analyticsLogoutSource == null) {
      throw new IllegalArgumentException("Argument \"analyticsLogoutSource\" is marked as non-null but was passed a null value.");
    }
    arguments.put("analyticsLogoutSource", analyticsLogoutSource);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("viewModel")) {
      LogOutDialogViewModel viewModel = (LogOutDialogViewModel) arguments.get("viewModel");
      // The test is on the declared class, not on the runtime object, so the branch is fixed for
      // the type. A null value takes the putParcelable branch and is stored as null. If the type
      // is neither Parcelable nor Serializable, every call throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(LogOutDialogViewModel.class) || viewModel == null) {
        __result.putParcelable("viewModel", Parcelable.class.cast(viewModel));
      } else if (Serializable.class.isAssignableFrom(LogOutDialogViewModel.class)) {
        __result.putSerializable("viewModel", Serializable.class.cast(viewModel));
      } else {
        throw new UnsupportedOperationException(LogOutDialogViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("analyticsLogoutSource")) {
      AnalyticsLogoutSource analyticsLogoutSource = (AnalyticsLogoutSource) arguments.get("analyticsLogoutSource");
      // Same selection as for the view model: the declared type picks Parcelable or Serializable,
      // and null goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(AnalyticsLogoutSource.class) || analyticsLogoutSource == null) {
        __result.putParcelable("analyticsLogoutSource", Parcelable.class.cast(analyticsLogoutSource));
      } else if (Serializable.class.isAssignableFrom(AnalyticsLogoutSource.class)) {
        __result.putSerializable("analyticsLogoutSource", Serializable.class.cast(analyticsLogoutSource));
      } else {
        throw new UnsupportedOperationException(AnalyticsLogoutSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // The navigation controller reads this id to pick the action when given this object.
    return R.id.action_profileFragment_to_logoutDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AnalyticsLogoutSource getAnalyticsLogoutSource() {
    // Unchecked cast of the stored value; @NonNull is not enforced at runtime, so this returns
    // null if the key is missing.
    return (AnalyticsLogoutSource) arguments.get("analyticsLogoutSource");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LogOutDialogViewModel getViewModel() {
    return (LogOutDialogViewModel) arguments.get("viewModel");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileToLogoutDialogDirections that = (ProfileToLogoutDialogDirections) object;
    // Key presence is compared before values, so a missing key and a key mapped to null count as
    // different.
    if (arguments.containsKey("viewModel") != that.arguments.containsKey("viewModel")) {
      return false;
    }
    if (getViewModel() != null ? !getViewModel().equals(that.getViewModel()) : that.getViewModel() != null) {
      return false;
    }
    if (arguments.containsKey("analyticsLogoutSource") != that.arguments.containsKey("analyticsLogoutSource")) {
      return false;
    }
    if (getAnalyticsLogoutSource() != null ? !getAnalyticsLogoutSource().equals(that.getAnalyticsLogoutSource()) : that.getAnalyticsLogoutSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines each value with a multiplier of 31, counting null as 0, then adds the action id.
    // With both values null: 1, then 31, then 961, then 29791 plus the action id. The action id is
    // the same for every instance, so this stays consistent with equals.
    int result = 1;
    result = 31 * result + (getViewModel() != null ? getViewModel().hashCode() : 0);
    result = 31 * result + (getAnalyticsLogoutSource() != null ? getAnalyticsLogoutSource().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionProfileFragmentToLogoutDialog(actionId=" + getActionId() + "){"
        + "viewModel=" + getViewModel()
        + ", analyticsLogoutSource=" + getAnalyticsLogoutSource()
        + "}";
  }
}
