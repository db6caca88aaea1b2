/*
 * Wraps a ConstraintLayout root and one AppButton, both passed to the constructor and exposed
 * through fields and getRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class SingleButtonBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppButton button;

  /**
   * Stores the two views without checks.
   */
  public SingleButtonBinding2(
      final ConstraintLayout rootView,
      final AppButton button
  ) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
