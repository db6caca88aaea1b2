/*
 * Holds typed references to a LinearLayoutCompat root and twelve child views, including a count
 * text view, a Badge, a status icon, a progress bar and nested layouts. The constructor does no
 * lookups of its own, so the caller supplies every view, and the final fields then stay fixed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.Badge;

import androidx.viewbinding.ViewBinding;

public final class BadgedItemBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView titleView;

  public final AppCompatImageView iconView;

  public final ProgressBar progressBar;

  public final LinearLayout badgeLayout;

  public final TextView countView;

  public final ConstraintLayout infoLayout;

  public final TextView nameView;

  public final Badge badge;

  public final AppCompatImageView statusIcon;

  public final LinearLayout actionLayout;

  public final LinearLayoutCompat footerLayout;

  public final TextView footerView;

  /**
   * Parameter order matches field declaration order. Swapping two arguments of the same type, such
   * as titleView and countView, compiles but binds the wrong views.
   */
  public BadgedItemBinding(
      final LinearLayoutCompat rootView,
      final TextView titleView,
      final AppCompatImageView iconView,
      final ProgressBar progressBar,
      final LinearLayout badgeLayout,
      final TextView countView,
      final ConstraintLayout infoLayout,
      final TextView nameView,
      final Badge badge,
      final AppCompatImageView statusIcon,
      final LinearLayout actionLayout,
      final LinearLayoutCompat footerLayout,
      final TextView footerView
  ) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.badgeLayout = badgeLayout;
    this.countView = countView;
    this.infoLayout = infoLayout;
    this.nameView = nameView;
    this.badge = badge;
    this.statusIcon = statusIcon;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.footerView = footerView;
  }

  @Override
  public final View getRoot() {
    // Hands back the rootView given to the constructor.
    return rootView;
  }

}
