/*
 * Keeps a FloatingActionButton, a TabLayout and a ViewPager2 under a CoordinatorLayout root. The
 * constructor receives them ready-made, and nothing here connects the tabs, the pages or the
 * button.
 */
package app.ui.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabbedFabBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FloatingActionButton fab;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabbedFabBinding(
      final CoordinatorLayout rootView,
      final FloatingActionButton fab,
      final TabLayout tabLayout,
      final ViewPager2 viewPager
  ) {
    this.rootView = rootView;
    this.fab = fab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    // Returns the CoordinatorLayout root, typed as View.
    return rootView;
  }

}
