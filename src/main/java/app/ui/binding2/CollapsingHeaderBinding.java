/*
 * Holds the views of a collapsing header layout: a CoordinatorLayout root with an AppBarLayout and
 * CollapsingToolbarLayout, two images, a title, a header RelativeLayout and a FrameLayout. getRoot
 * returns the coordinator rather than the app bar, so the coordinator is the view to add to a
 * parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class CollapsingHeaderBinding implements ViewBinding {
  public final CoordinatorLayout coordinator;

  public final AppBarLayout appBar;

  public final AppCompatImageView backgroundImage;

  public final AppCompatImageView logoImage;

  public final FrameLayout contentFrame;

  public final RelativeLayout headerLayout;

  public final TextView titleText;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The two AppCompatImageView arguments, background then logo, can be swapped without a compile
   * error.
   */
  public CollapsingHeaderBinding(CoordinatorLayout coordinator,
      AppBarLayout appBar, AppCompatImageView backgroundImage,
      AppCompatImageView logoImage, FrameLayout contentFrame,
      RelativeLayout headerLayout, TextView titleText,
      CollapsingToolbarLayout collapsingToolbar) {
    this.coordinator = coordinator;
    this.appBar = appBar;
    this.backgroundImage = backgroundImage;
    this.logoImage = logoImage;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.collapsingToolbar = collapsingToolbar;
  }

  @Override
  public View getRoot() {
    return coordinator;
  }
}
