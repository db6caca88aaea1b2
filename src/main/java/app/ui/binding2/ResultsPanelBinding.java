/*
 * View binding for a NestedScrollView root holding header, summary, footer and bottom sections,
 * with a results list, a progress bar, a ConstraintLayout Group and several text views. The
 * constructor stores all fifteen child views as given, and getRoot returns the NestedScrollView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ResultsPanelBinding implements androidx.viewbinding.ViewBinding {
  public final NestedScrollView rootView;

  public final LinearLayoutCompat headerLayout;

  public final AppCompatImageView headerIcon;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so changing it
   * shows or hides those views together.
   */
  public final Group resultsGroup;

  public final ConstraintLayout summaryLayout;

  public final TextView summaryText;

  /**
   * Typed as a plain View, so any view type can serve as the divider.
   */
  public final View divider;

  public final ProgressBar progressBar;

  public final RecyclerView resultList;

  public final ConstraintLayout footerLayout;

  public final TextView countText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppButton actionButton;

  public final ConstraintLayout bottomLayout;

  public final TextView bottomText;

  /**
   * Five TextViews and three ConstraintLayouts share types, so only the argument order keeps them
   * apart; a swapped pair still compiles and is stored without checks.
   */
  public ResultsPanelBinding(NestedScrollView rootView,
      LinearLayoutCompat headerLayout, AppCompatImageView headerIcon,
      Group resultsGroup, ConstraintLayout summaryLayout,
      TextView summaryText, View divider, ProgressBar progressBar,
      RecyclerView resultList, ConstraintLayout footerLayout,
      TextView countText, TextView titleText, TextView subtitleText,
      AppButton actionButton, ConstraintLayout bottomLayout,
      TextView bottomText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.resultsGroup = resultsGroup;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.divider = divider;
    this.progressBar = progressBar;
    this.resultList = resultList;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
