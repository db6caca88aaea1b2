/*
 * Holds a LinearLayout root with two inner LinearLayouts, a RecyclerView, a ConstraintLayout and a
 * divider view, all passed in through the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class NestedListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout leftLayout;

  public final RecyclerView listView;

  public final ConstraintLayout contentLayout;

  public final LinearLayout rightLayout;

  /**
   * dividerView is typed as plain View, so it offers no widget-specific methods.
   */
  public final View dividerView;

  /**
   * leftLayout and rightLayout share a type and are separated by the list, so swapping them
   * compiles without complaint.
   */
  public NestedListBinding(
      final LinearLayout rootView,
      final LinearLayout leftLayout,
      final RecyclerView listView,
      final ConstraintLayout contentLayout,
      final LinearLayout rightLayout,
      final View dividerView
  ) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.rightLayout = rightLayout;
    this.dividerView = dividerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
