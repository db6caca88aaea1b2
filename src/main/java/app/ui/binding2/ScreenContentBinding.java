package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

/**
 * Root is a FrameLayout holding twenty view references. footerLayout and contentLayout are further
 * FrameLayouts, and listView and gridView are two distinct RecyclerViews.
 */
public final class ScreenContentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppButton primaryButton;

  public final AppButton secondaryButton;

  public final AppButton tertiaryButton;

  public final ConstraintLayout headerLayout;

  public final LinearLayoutCompat tabLayout;

  public final FrameLayout footerLayout;

  public final NestedScrollView scrollView;

  public final FrameLayout contentLayout;

  public final RecyclerView listView;

  public final LinearLayoutCompat gridLayout;

  public final RecyclerView gridView;

  /**
   * Typed as plain View, so any view type can be passed here.
   */
  public final View dividerView;

  /**
   * labelOne through labelSeven take the last seven constructor arguments, in that order.
   */
  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  /**
   * Twenty positional parameters with heavy type overlap: seven TextViews, three AppButtons, three
   * FrameLayouts, two RecyclerViews and two LinearLayoutCompats. A misordered call compiles, so
   * keep this order. None is null-checked.
   */
  public ScreenContentBinding(
      final FrameLayout rootView,
      final AppButton primaryButton,
      final AppButton secondaryButton,
      final AppButton tertiaryButton,
      final ConstraintLayout headerLayout,
      final LinearLayoutCompat tabLayout,
      final FrameLayout footerLayout,
      final NestedScrollView scrollView,
      final FrameLayout contentLayout,
      final RecyclerView listView,
      final LinearLayoutCompat gridLayout,
      final RecyclerView gridView,
      final View dividerView,
      final TextView labelOne,
      final TextView labelTwo,
      final TextView labelThree,
      final TextView labelFour,
      final TextView labelFive,
      final TextView labelSix,
      final TextView labelSeven
  ) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.gridLayout = gridLayout;
    this.gridView = gridView;
    this.dividerView = dividerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
