/*
 * Wraps one container view and a mode that decides which type getRoot() casts it to: 0 a
 * FragmentContainerView, 1 left as a plain View, 2 and any other value a ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
  public final int mode;
  public final View container;

  /**
   * The cast in getRoot() succeeds only when container really has the type its mode names; for
   * example, mode 0 needs a FragmentContainerView.
   */
  public FragmentContainerBinding(ViewGroup container, int mode) {
    this.mode = mode;
    this.container = container;
  }

  @Override
  public View getRoot() {
    switch (mode) {
      case 0: {
        return (FragmentContainerView) container;
      }
      case 1: {
        return container;
      }
      case 2: {
        return (ConstraintLayout) container;
      }
      default:
        return (ConstraintLayout) container;
    }
  }
}
