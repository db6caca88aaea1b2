/*
 * View binding for a ConstraintLayout bar with an image back button and a LinearLayoutCompat tab
 * bar; the constructor stores the three views as given, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton backButton;

  public final LinearLayoutCompat tabBar;

  public ToolbarBinding(ConstraintLayout rootView,
      AppCompatImageButton backButton, LinearLayoutCompat tabBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabBar = tabBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
