/*
 * Holds an ok and a cancel AppButton under a LinearLayout root, both supplied by the caller
 * through the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class ConfirmButtonsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppButton okButton;

  public final AppButton cancelButton;

  /**
   * okButton comes before cancelButton; the two share a type, so swapped arguments still compile.
   */
  public ConfirmButtonsBinding(
      final LinearLayout rootView,
      final AppButton okButton,
      final AppButton cancelButton
  ) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
