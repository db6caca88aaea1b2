/*
 * View binding for a ScrollView root holding one FormField and one AppButton; the constructor
 * stores the views unchanged, and getRoot returns the ScrollView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class FieldFormBinding implements androidx.viewbinding.ViewBinding {
  public final ScrollView rootView;

  public final AppButton submitButton;

  public final FormField inputField;

  public FieldFormBinding(ScrollView rootView, AppButton submitButton,
      FormField inputField) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
