/*
 * Inflates layout fragment_all_missed_calls_tab and keeps typed references to its ConstraintLayout
 * root, a RecyclerView, a SwipeRefreshLayout and a plain shadow view. inflate either returns a
 * binding with all three children found or throws a NullPointerException naming the first id it
 * could not find. It checks them in the order list, pull-to-refresh, shadow.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltafen.chalkboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AllMissedCallsTabBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final View shadowView;

  public AllMissedCallsTabBinding(
      final ConstraintLayout rootView,
      final RecyclerView recyclerView,
      final SwipeRefreshLayout refreshLayout,
      final View shadowView
  ) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shadowView = shadowView;
  }

  public static AllMissedCallsTabBinding inflate(final LayoutInflater inflater, final
      ViewGroup parent, final boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent can still supply
    // layout parameters. Attaching is left to the next step, which needs a non-null parent when
    // attachToParent is true.
    var view = inflater.inflate(R.layout.fragment_all_missed_calls_tab, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // id is reassigned before each lookup, so after a failed lookup it still holds that view's id
    // for the message. If the list is found but pullToRefresh is missing, the error names
    // pullToRefresh.
    int id = R.id.lstCallActivities;
    var recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
    if (recyclerView != null) {
      id = R.id.pullToRefresh;
      var refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
      if (refreshLayout != null) {
        id = R.id.upperShadowView;
        var shadowView = ViewBindings.findChildViewById(view, id);
        if (shadowView != null) {
          // The root is cast to ConstraintLayout here, so a layout with another root type throws
          // ClassCastException.
          return new AllMissedCallsTabBinding((ConstraintLayout) view, recyclerView, refreshLayout, shadowView);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
