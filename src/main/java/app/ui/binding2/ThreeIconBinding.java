/*
 * Holds three AppCompatImageView instances under a ConstraintLayout root, filled through the
 * constructor and read through public fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeIconBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  /**
   * The three icon parameters share a type and differ only by position, so iconOne, iconTwo and
   * iconThree are whatever the caller passes first, second and third.
   */
  public ThreeIconBinding(
      final ConstraintLayout rootView,
      final AppCompatImageView iconOne,
      final AppCompatImageView iconTwo,
      final AppCompatImageView iconThree
  ) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
