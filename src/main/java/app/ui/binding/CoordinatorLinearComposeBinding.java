/*
 * Holds a CoordinatorLayout root plus a LinearLayout and a ComposeView inside it, all final and
 * set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorLinearComposeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ComposeView composeView;

  public CoordinatorLinearComposeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.composeView = composeView;
  }

  /**
   * Returns the coordinator root, typed as View for the ViewBinding interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
