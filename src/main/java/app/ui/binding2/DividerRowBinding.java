/*
 * View binding for a ConstraintLayout row with two vector-image dividers, a title and a subtitle,
 * plus an int variant taken from the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.raltafen.chalkboard.ui.custom.CBVectorImageView;

public final class DividerRowBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Read only by getRoot's switch; the constructor accepts any int.
   */
  public final int variant;

  public final ConstraintLayout rootView;

  public final CBVectorImageView dividerTop;

  public final CBVectorImageView dividerBottom;

  public final TextView titleText;

  public final TextView subtitleText;

  public DividerRowBinding(ConstraintLayout rootView, CBVectorImageView dividerTop,
      CBVectorImageView dividerBottom, TextView titleText, TextView subtitleText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    // The switch has only a default branch, so every variant value, for example 0 or 5, returns
    // the same ConstraintLayout root.
    int variant = this.variant;
    ConstraintLayout rootView = this.rootView;
    switch (variant) {
      default:
        return rootView;
    }
  }

}
