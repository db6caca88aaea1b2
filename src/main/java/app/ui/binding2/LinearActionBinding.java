/*
 * Pairs a LinearLayout root with its one AppButton, the LinearLayout counterpart of
 * ActionButtonBinding; getRoot() returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class LinearActionBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppButton actionButton;

  public LinearActionBinding(
      LinearLayout root,
      AppButton actionButton) {
    this.root = root;
    this.actionButton = actionButton;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
