/*
 * Holds a message TextView and ok and cancel AppButton instances under a LinearLayout root,
 * supplied through the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class TextButtonsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView messageView;

  public final AppButton okButton;

  public final AppButton cancelButton;

  /**
   * okButton comes before cancelButton; both share a type, so a reversed call compiles and swaps
   * the fields.
   */
  public TextButtonsBinding(
      final LinearLayout rootView,
      final TextView messageView,
      final AppButton okButton,
      final AppButton cancelButton
  ) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
