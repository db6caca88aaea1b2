/*
 * Holds a message TextView and two AppButton instances under a LinearLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class TitledButtonsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppButton firstButton;

  public final AppButton secondButton;

  public final TextView messageView;

  /**
   * Parameter order differs from field order: messageView comes second here but is declared last,
   * so callers pass the message before the two buttons.
   */
  public TitledButtonsBinding(
      final LinearLayout rootView,
      final TextView messageView,
      final AppButton firstButton,
      final AppButton secondButton
  ) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.messageView = messageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
