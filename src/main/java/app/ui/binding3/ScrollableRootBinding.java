package app.ui.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A binding whose root is a ScrollView, a FrameLayout or a ConstraintLayout, chosen by its variant.
 */
public final class ScrollableRootBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  public final ViewGroup rootView;

  public final ViewGroup contentView;

  /**
   * The variant is not checked against the type of rootView; only getRoot relies on them matching.
   */
  public ScrollableRootBinding(ViewGroup rootView, ViewGroup contentView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Variant 0 casts the root to ScrollView and 1 to FrameLayout. Every other value is taken as
    // ConstraintLayout, so a root of any other type throws ClassCastException here.
    switch (variant) {
      case 0:
        return (ScrollView) rootView;
      case 1:
        return (FrameLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
