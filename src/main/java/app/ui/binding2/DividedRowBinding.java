/*
 * Holds a row with a title, a subtitle and six divider views under a ConstraintLayout root,
 * together with a variant number supplied by the caller. getRoot reads the variant, but every
 * value falls into the single default branch, so the root returned never depends on it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DividedRowBinding implements ViewBinding {
  // Which layout this binding was built from, as passed by the caller
  public final int variant;

  public final ConstraintLayout rootLayout;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View dividerFour;

  public final View dividerFive;

  public final View dividerSix;

  /**
   * The six dividers are plain Views, and variant comes last. The dividers arrive as one, two and
   * three, then title and subtitle, then four, five and six.
   */
  public DividedRowBinding(ConstraintLayout rootLayout, View dividerOne,
      View dividerTwo, View dividerThree, TextView titleText,
      TextView subtitleText, View dividerFour, View dividerFive,
      View dividerSix, int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
  }

  @Override
  public View getRoot() {
    int variant = this.variant;
    ConstraintLayout rootLayout = this.rootLayout;
    switch (variant) {
      default:
        return rootLayout;
    }
  }
}
