/*
 * Wraps a layout with a single AppButton under a ConstraintLayout root. getRoot returns the root,
 * and the button is reached through actionButton.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class SingleActionBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppButton actionButton;

  public SingleActionBinding(ConstraintLayout rootLayout,
      AppButton actionButton) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
