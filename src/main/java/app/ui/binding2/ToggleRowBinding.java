/*
 * Holds a ConstraintLayout root with an AppButton, title and subtitle TextViews, a progress bar
 * and a SwitchCompat, all passed to the constructor and kept in final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class ToggleRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppButton actionButton;

  public final TextView titleView;

  public final ProgressBar progressBar;

  public final TextView subtitleView;

  public final SwitchCompat toggleSwitch;

  /**
   * titleView and subtitleView are separated by the progress bar. Both are TextView, so swapping
   * them compiles and binds each to the other's field.
   */
  public ToggleRowBinding(
      final ConstraintLayout rootView,
      final AppButton actionButton,
      final TextView titleView,
      final ProgressBar progressBar,
      final TextView subtitleView,
      final SwitchCompat toggleSwitch
  ) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.subtitleView = subtitleView;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
