/*
 * Pairs a ConstraintLayout root with the one AppButton inside it, both fixed at construction, and
 * returns that root from getRoot() so a caller can attach or show the whole layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ActionButtonBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppButton actionButton;

  public ActionButtonBinding(
      ConstraintLayout root,
      AppButton actionButton) {
    this.root = root;
    this.actionButton = actionButton;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
