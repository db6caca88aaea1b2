/*
 * Keeps a FormField and two AppButton instances under a LinearLayout root, all handed in by the
 * caller and held in final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppButton primaryButton;

  public final AppButton secondaryButton;

  public final FormField inputField;

  /**
   * primaryButton comes before secondaryButton; both are AppButton, so reversed arguments compile
   * unnoticed.
   */
  public InputFormBinding(
      final LinearLayout rootView,
      final AppButton primaryButton,
      final AppButton secondaryButton,
      final FormField inputField
  ) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inputField = inputField;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
