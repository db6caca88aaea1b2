/*
 * Holds a ViewGroup root plus an inner view, a mode view and a title for two layouts. The caller
 * chooses the variant, and getRoot() casts the root to that variant's layout class.
 */
package app.ui.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A binding whose root is a LinearLayout for variant 0 and a ConstraintLayout otherwise.
 */
public final class LinearContentBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @Nullable
  public final View innerView;

  @Nullable
  public final View modeView;

  @Nullable
  public final TextView titleView;

  /**
   * The variant must match the root: 0 needs a LinearLayout and any other value a
   * ConstraintLayout, otherwise getRoot() throws ClassCastException. Only the root is required;
   * the three child views may be null.
   */
  public LinearContentBinding(@NonNull ViewGroup rootView, @Nullable View innerView, @Nullable
      View modeView, @Nullable TextView titleView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.innerView = innerView;
    this.modeView = modeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
