/*
 * Wraps a single ViewerInput for the navigation step to the document viewer options. Unlike the
 * other direction classes in this package, the constructor rejects null up front, so getInput
 * returns a non-null value unless the public map is altered. getArguments writes the input to a
 * Bundle with parcelable or serializable storage, according to its declared class.
 */
package app.chatdetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.models.ViewerInput;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionConversationToDocumentViewerOptions implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionConversationToDocumentViewerOptions(@NonNull ViewerInput input) {
    // Throwing IllegalArgumentException at construction makes a null input fail at the call site
    // rather than later, when the Bundle is built or read.
    if (input == null) {
      throw new IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("input", input);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle result = new Bundle();
    if (arguments.containsKey("input")) {
      ViewerInput input = (ViewerInput) arguments.get("input");
      // A null input can reach this line only if the public map was changed after construction; it
      // is then written as a null parcelable.
      if (Parcelable.class.isAssignableFrom(ViewerInput.class) || input == null) {
        result.putParcelable("input", Parcelable.class.cast(input));
      } else  if (Serializable.class.isAssignableFrom(ViewerInput.class)) {
        result.putSerializable("input", Serializable.class.cast(input));
      } else {
        throw new UnsupportedOperationException(ViewerInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_conversationFragment_to_documentViewerOptions;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ViewerInput getInput() {
    return (ViewerInput) arguments.get("input");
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
    ActionConversationToDocumentViewerOptions that = (ActionConversationToDocumentViewerOptions) object;
    if (arguments.containsKey("input") != that.arguments.containsKey("input")) {
      return false;
    }
    if (getInput() != null ? !getInput().equals(that.getInput()) : that.getInput() != null) {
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
    // A null input gives 1*31+0 = 31, then 31*31 = 961 plus the action id.
    result = 31 * result + (getInput() != null ? getInput().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  public String toString() {
    return "ActionConversationFragmentToDocumentViewerOptions(actionId=" + getActionId() + "){"
        + "input=" + getInput()
        + "}";
  }
}
