/*
 * Holds a FrameLayout root with a label and two FrameLayout containers, each paired with an
 * AppCompatImageView icon, so a caller can reach the left and right halves separately; getRoot()
 * returns the outer FrameLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FrameDualIconBinding implements ViewBinding {
  public final FrameLayout root;

  public final TextView label;
  public final FrameLayout leftContainer;
  public final FrameLayout rightContainer;
  public final AppCompatImageView leftIcon;
  public final AppCompatImageView rightIcon;

  /**
   * Arguments go label, both containers, then both icons; swapping left and right would wire the
   * halves the wrong way round.
   */
  public FrameDualIconBinding(
      FrameLayout root,
      TextView label,
      FrameLayout leftContainer,
      FrameLayout rightContainer,
      AppCompatImageView leftIcon,
      AppCompatImageView rightIcon) {
    this.root = root;
    this.label = label;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
