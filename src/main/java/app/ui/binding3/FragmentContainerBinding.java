/*
 * Wraps a single FragmentContainerView as a ViewBinding; getRoot() returns that view directly,
 * with no variant and no cast, since it is the only view held.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * A binding whose root is a fragment container.
 */
public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentContainerBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
