/*
 * Holds typed references to a LinearLayoutCompat root and thirteen child views: text views, image
 * views, a progress bar, a Badge and several nested layouts. No lookup happens here. The caller
 * finds each view and passes it to the constructor, and the final fields keep those references for
 * the binding's lifetime.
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

public final class BadgedDetailBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView titleView;

  public final AppCompatImageView iconView;

  public final ProgressBar progressBar;

  public final LinearLayout infoLayout;

  public final Badge badge;

  public final AppCompatImageView statusIcon;

  public final ConstraintLayout contentLayout;

  public final TextView nameView;

  public final TextView subtitleView;

  public final AppCompatImageView actionIcon;

  public final LinearLayout footerLayout;

  public final LinearLayoutCompat bottomLayout;

  public final TextView footerView;

  /**
   * Arguments are stored exactly as passed, with no null or type checks, so a null argument shows
   * up later as a null field rather than failing here.
   */
  public BadgedDetailBinding(
      final LinearLayoutCompat rootView,
      final TextView titleView,
      final AppCompatImageView iconView,
      final ProgressBar progressBar,
      final LinearLayout infoLayout,
      final Badge badge,
      final AppCompatImageView statusIcon,
      final ConstraintLayout contentLayout,
      final TextView nameView,
      final TextView subtitleView,
      final AppCompatImageView actionIcon,
      final LinearLayout footerLayout,
      final LinearLayoutCompat bottomLayout,
      final TextView footerView
  ) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.infoLayout = infoLayout;
    this.badge = badge;
    this.statusIcon = statusIcon;
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.actionIcon = actionIcon;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.footerView = footerView;
  }

  @Override
  public final View getRoot() {
    // Returns the same rootView object the constructor received, typed as View as the ViewBinding
    // interface declares.
    return rootView;
  }

}
