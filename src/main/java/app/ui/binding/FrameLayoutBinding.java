/*
 * Wraps a FrameLayout root, and the kind value decides whether getRoot treats that root as a
 * fragment container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
  // Selects which layout variant this binding wraps.
  public final int kind;

  @NonNull
  public final FrameLayout rootView;

  public FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root, int kind) {
    this.kind = kind;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Kind 0 casts to FragmentContainerView, which throws ClassCastException for a plain
    // FrameLayout. Every other kind returns the root as is.
    switch (kind) {
      case 0:
        return (FragmentContainerView) rootView;
      default:
        return rootView;
    }
  }
}
