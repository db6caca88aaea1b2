package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Screen with a back button, a toolbar, a content area, a footer and a bottom navigation bar under
 * a LinearLayout root.
 */
public final class BottomNavScreenBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatImageButton backButton;
  /**
   * The toolbar is held as a nested StatusPanelBinding, not as a plain view.
   */
  public final StatusPanelBinding toolbar;
  public final LinearLayout contentLayout;
  public final ConstraintLayout container;
  public final BottomNavigationView bottomNav;
  public final LinearLayoutCompat footer;
  public final TextView titleText;
  public final TextView subtitleText;

  /**
   * Stores the views exactly as passed, with no null checks.
   */
  public BottomNavScreenBinding(
      LinearLayout root,
      AppCompatImageButton backButton,
      StatusPanelBinding toolbar,
      LinearLayout contentLayout,
      ConstraintLayout container,
      BottomNavigationView bottomNav,
      LinearLayoutCompat footer,
      TextView titleText,
      TextView subtitleText) {
    this.root = root;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.container = container;
    this.bottomNav = bottomNav;
    this.footer = footer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
