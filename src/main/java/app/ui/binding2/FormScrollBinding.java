/*
 * View binding for a ScrollView root with an AppButton, a ConstraintLayout form area and a
 * FormField; the constructor stores them unchanged, and getRoot returns the ScrollView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class FormScrollBinding implements androidx.viewbinding.ViewBinding {
  public final ScrollView rootView;

  public final AppButton submitButton;

  public final ConstraintLayout formLayout;

  public final FormField inputField;

  /**
   * The form layout is a field separate from the root, so callers can reach the inner
   * ConstraintLayout without a cast.
   */
  public FormScrollBinding(ScrollView rootView, AppButton submitButton,
      ConstraintLayout formLayout, FormField inputField) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.inputField = inputField;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
