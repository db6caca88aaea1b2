/*
 * Holds a TabLayout and a ViewPager2 under a ConstraintLayout root, supplied through the
 * constructor; nothing here links the tabs to the pager.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Views are stored as given, without checks.
   */
  public TabPagerBinding(
      final ConstraintLayout rootView,
      final TabLayout tabLayout,
      final ViewPager2 viewPager
  ) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
