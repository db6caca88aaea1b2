/*
 * Gives typed access to the views of the working-hours dialog layout. inflate builds the view
 * tree, optionally adds it to the parent, and hands it to bind. bind looks up each required child
 * by ID in a fixed order and builds the binding, or throws naming the first ID it could not find.
 * getRoot exposes the FrameLayout root as the dialog content.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;

/**
 * The root is a FrameLayout. Besides the checkbox, there are two AppButtons and two
 * AppCompatButtons.
 */
public final class CheckboxDialogBinding implements ViewBinding {
  /**
   * bind casts its root view to FrameLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  public final FrameLayout rootLayout;

  public final AppCompatCheckBox checkBox;

  public final AppButton primaryButton;

  public final AppButton secondaryButton;

  public final TextView messageText;

  public final AppCompatButton leftButton;

  public final AppCompatButton rightButton;

  /**
   * messageText comes before secondaryButton here, unlike the field order. leftButton and
   * rightButton share a type, so a swap compiles silently.
   */
  public CheckboxDialogBinding(FrameLayout rootLayout,
      AppCompatCheckBox checkBox, AppButton primaryButton,
      TextView messageText, AppButton secondaryButton,
      AppCompatButton leftButton, AppCompatButton rightButton) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates R.layout.dialog_set_working_hours: the day (messageText), the from and to buttons
   * (leftButton, rightButton), "apply to all days" (checkBox), save (primaryButton) and cancel
   * (secondaryButton).
   */
  public static CheckboxDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false returns the inflated root rather than the parent,
    // which bind needs; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_set_working_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckboxDialogBinding bind(View rootView) {
    // Set before each lookup, so when a break happens it still holds the ID of the view that was
    // missing.
    int id;
    // Any break skips the return and falls through to the error path below; only full success
    // returns from inside the block.
    missingId: {
      id = R.id.checkBox;
      // The result type is inferred from the variable, so a view with this ID but another class
      // fails with ClassCastException instead of returning null.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      AppButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      AppButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.leftButton;
      AppCompatButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }
      id = R.id.rightButton;
      AppCompatButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }
      return new CheckboxDialogBinding((FrameLayout) rootView, checkBox, primaryButton,
          messageText, secondaryButton, leftButton, rightButton);
    }
    // If checkBox is found but primaryButton is not, id is R.id.primaryButton here and the later
    // views are never checked; getResourceName turns that integer into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
