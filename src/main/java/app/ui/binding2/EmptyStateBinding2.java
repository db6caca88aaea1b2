/*
 * Keeps final references to a LinearLayout root holding a RecyclerView, a ConstraintLayout, an
 * icon, a title, a divider and two more LinearLayouts, so screen code can reach each view
 * directly. getRoot returns the outer LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding2 implements ViewBinding {
  public final LinearLayout rootLayout;

  public final AppCompatImageView iconView;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ConstraintLayout emptyLayout;

  public final LinearLayout footerLayout;

  public final View divider;

  /**
   * rootLayout, contentLayout and footerLayout are all LinearLayouts, so the compiler does not
   * check their order in the call.
   */
  public EmptyStateBinding2(LinearLayout rootLayout,
      AppCompatImageView iconView, TextView titleText,
      LinearLayout contentLayout, RecyclerView recyclerView,
      ConstraintLayout emptyLayout, LinearLayout footerLayout,
      View divider) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.footerLayout = footerLayout;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
