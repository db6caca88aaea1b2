/*
 * Builds typed arguments from a Bundle that must carry two objects, a viewModel and an
 * analyticsLogoutSource. fromBundle checks and stores them in that order, so when both are missing
 * the error names viewModel. Either one being absent or null, or having a class that is neither
 * Parcelable nor Serializable, aborts the whole parse. The getters cast entries back out of the
 * shared arguments map, and equals, hashCode and toString combine both values.
 */
package app.dialog.callbacks;

import support.NavArgsSupport;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.analytics.AnalyticsLogoutSource;
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialogViewModel;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class LogOutDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static LogOutDialogArgs fromBundle(Bundle bundle) {
    LogOutDialogArgs __result = new LogOutDialogArgs();
    // The first argument's presence goes through NavArgsSupport.hasArgument, while the second
    // below uses bundle.containsKey directly.
    if (NavArgsSupport.hasArgument(LogOutDialogArgs.class, bundle, "viewModel")) {
      LogOutDialogViewModel viewModel;
      if (Parcelable.class.isAssignableFrom(LogOutDialogViewModel.class) || Serializable.class.isAssignableFrom(LogOutDialogViewModel.class)) {
        viewModel = (LogOutDialogViewModel) bundle.get("viewModel");
      } else {
        throw new UnsupportedOperationException(LogOutDialogViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    // analyticsLogoutSource has no fallback either: a missing key throws, so callers must always
    // put it in the bundle.
    if (bundle.containsKey("analyticsLogoutSource")) {
      AnalyticsLogoutSource analyticsLogoutSource;
      if (Parcelable.class.isAssignableFrom(AnalyticsLogoutSource.class) || Serializable.class.isAssignableFrom(AnalyticsLogoutSource.class)) {
        analyticsLogoutSource = (AnalyticsLogoutSource) bundle.get("analyticsLogoutSource");
      } else {
        throw new UnsupportedOperationException(AnalyticsLogoutSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (analyticsLogoutSource == null) {
        throw new IllegalArgumentException("Argument "
                + "\"analyticsLogoutSource\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("analyticsLogoutSource", analyticsLogoutSource);
    } else {
      throw new IllegalArgumentException("Required argument \"analyticsLogoutSource\" is missing "
              + "and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public LogOutDialogViewModel getViewModel() {
    return (LogOutDialogViewModel) arguments.get("viewModel");
  }

  @SuppressWarnings("unchecked")
  public AnalyticsLogoutSource getAnalyticsLogoutSource() {
    return (AnalyticsLogoutSource) arguments.get("analyticsLogoutSource");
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
    LogOutDialogArgs that = (LogOutDialogArgs) object;
    if (arguments.containsKey("viewModel") != that.arguments.containsKey("viewModel")) {
      return false;
    }
    if (getViewModel() != null ? !getViewModel().equals(that.getViewModel()) : that.getViewModel() != null) {
      return false;
    }
    // Presence is compared before value because an absent key and a key holding null both make the
    // getter return null.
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
    int result = 1;
    result = 31 * result + (getViewModel() != null ? getViewModel().hashCode() : 0);
    // Two-field hash: 31 * (31 + h1) + h2, where a null value contributes 0. With h1 = 1 and h2 =
    // 2 the result is 31 * 32 + 2 = 994. Int overflow wraps silently.
    result = 31 * result + (getAnalyticsLogoutSource() != null ? getAnalyticsLogoutSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Null values print as the word null through string concatenation.
    return "LogOutDialogArgs{"
        + "viewModel=" + getViewModel()
        + ", analyticsLogoutSource=" + getAnalyticsLogoutSource()
        + "}";
  }

}
