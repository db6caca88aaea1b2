/*
 * Holds a NestedScrollView root with a ConstraintLayout container, a progress bar, a LinearLayout
 * content area, a RecyclerView and a second ConstraintLayout, all supplied through the
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollableListBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ConstraintLayout emptyLayout;

  /**
   * container and emptyLayout are both ConstraintLayout parameters, so passing them in reverse
   * order compiles and binds each to the other's field.
   */
  public ScrollableListBinding(
      final NestedScrollView rootView,
      final ConstraintLayout container,
      final ProgressBar progressBar,
      final LinearLayout contentLayout,
      final RecyclerView recyclerView,
      final ConstraintLayout emptyLayout
  ) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  public final View getRoot() {
    // Returns the NestedScrollView root as View.
    return rootView;
  }

}
