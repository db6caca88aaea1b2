/*
 * Stores a container, a content view and an int layoutType; getRoot returns the container after a
 * cast chosen by that int.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {
  /**
   * layoutType picks the cast in getRoot: 0 means FrameLayout, 1 means no cast, and any other
   * value means ConstraintLayout.
   */
  public final int layoutType;

  public final View container;

  public final View contentView;

  public SwitchableRootBinding(
      final ViewGroup container,
      final View contentView,
      final int layoutType
  ) {
    this.layoutType = layoutType;
    this.container = container;
    this.contentView = contentView;
  }

  @Override
  public final View getRoot() {
    // The container's concrete type depends on the layout variant this binding was made for.
    switch(layoutType) {
      case 0:
        return (FrameLayout) container;
      case 1:
        return container;
      default:
        // For layoutType 2 with a FrameLayout container, this cast throws ClassCastException; the
        // container must be a ConstraintLayout for every value other than 0 and 1.
        return (ConstraintLayout) container;
    }
  }

}
