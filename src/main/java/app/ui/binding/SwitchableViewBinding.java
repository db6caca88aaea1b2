/*
 * Wraps a ViewGroup root whose expected class depends on kind. getRoot and getFrameRoot cast the
 * root on each call, so a kind that does not match the real root class fails only when the root is
 * read.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class SwitchableViewBinding implements ViewBinding {
  // Selects which layout variant this binding wraps.
  public final int kind;

  public final ViewGroup rootView;

  public final View contentView;

  /**
   * The argument order is kind, content view, then root, unlike the other bindings that take the
   * root first.
   */
  public SwitchableViewBinding(int kind, View contentView, ViewGroup rootView) {
    this.kind = kind;
    this.rootView = rootView;
    this.contentView = contentView;
  }

  /**
   * Both branches cast to FrameLayout, so every kind is treated alike. Any other root class throws
   * ClassCastException.
   */
  public FrameLayout getFrameRoot() {
    switch (kind) {
      case 1:
        return (FrameLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Kind 0 expects a FragmentContainerView and kind 2 a LinearLayout. Kind 1 and unlisted kinds
    // fall back to the FrameLayout cast.
    switch (kind) {
      case 0:
        return (FragmentContainerView) rootView;
      case 1:
        return getFrameRoot();
      case 2:
        return (LinearLayout) rootView;
      default:
        return getFrameRoot();
    }
  }
}
