/*
 * Keeps an icon and left and right AppCompatButtons under a ConstraintLayout root in final fields;
 * getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoButtonBarBinding3 implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final AppCompatButton leftButton;

  public final AppCompatButton rightButton;

  /**
   * The left button is passed before the right one; both have the same type, so a swap still
   * compiles.
   */
  public TwoButtonBarBinding3(ConstraintLayout rootLayout,
      AppCompatImageView iconView, AppCompatButton leftButton,
      AppCompatButton rightButton) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
