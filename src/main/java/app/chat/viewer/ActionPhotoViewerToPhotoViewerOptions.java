/*
 * Packages a non-null ViewerInput as the argument of a single navigation action. Construction
 * validates and stores the input, getArguments copies it into a Bundle with putParcelable or
 * putSerializable depending on ViewerInput's interfaces, and getActionId supplies the matching
 * action id. equals, hashCode and toString all read the value back through getInput.
 */
package app.chat.viewer;

import android.os.Bundle;
import android.os.Parcelable;

import hashing.HashCombiner;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.models.ViewerInput;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionPhotoViewerToPhotoViewerOptions implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionPhotoViewerToPhotoViewerOptions(ViewerInput input) {
    if (input == null) {
      throw new IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.");
    }
    // A null input never reaches this line, because the check above throws first.
    this.arguments.put("input", input);
  }

  @SuppressWarnings("unchecked")
  public ViewerInput getInput() {
    return (ViewerInput) arguments.get("input");
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("input")) {
      ViewerInput input = (ViewerInput) arguments.get("input");
      if (Parcelable.class.isAssignableFrom(ViewerInput.class) || input == null) {
        // This branch is chosen whenever ViewerInput implements Parcelable; putSerializable is
        // tried only otherwise, and a type implementing neither makes getArguments throw.
        __result.putParcelable("input", Parcelable.class.cast(input));
      } else if (Serializable.class.isAssignableFrom(ViewerInput.class)) {
        __result.putSerializable("input", Serializable.class.cast(input));
      } else {
        throw new UnsupportedOperationException(ViewerInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_photoViewer_to_photoViewerOptions;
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
    ActionPhotoViewerToPhotoViewerOptions that = (ActionPhotoViewerToPhotoViewerOptions) object;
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
    // A null input contributes 0. The input's hash, the two 31 constants and this action's id are
    // all handed to HashCombiner.combine, so equal inputs on this class always yield equal hashes.
    return HashCombiner.combine(getInput() != null ? getInput().hashCode() : 0, 31, 31,
        R.id.action_photoViewer_to_photoViewerOptions);
  }

  @Override
  public String toString() {
    return "ActionPhotoViewerToPhotoViewerOptions(actionId=2131361911){"
        + "input=" + getInput()
        + "}";
  }
}
