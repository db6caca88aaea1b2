/*
 * Keeps a ConstraintLayout root, a primary and a secondary AppButton and a footer TextView as
 * final fields set once in the constructor; getRoot() returns that root so the whole block can be
 * added to a parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class FooterButtonsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppButton primaryButton;
  public final AppButton secondaryButton;
  public final TextView footerText;

  public FooterButtonsBinding(
      ConstraintLayout root,
      AppButton primaryButton,
      AppButton secondaryButton,
      TextView footerText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
