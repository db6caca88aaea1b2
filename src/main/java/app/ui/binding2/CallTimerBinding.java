/*
 * Keeps final references to the eighteen views of one layout, among them a Chronometer, seven
 * image buttons, five TextViews and two ConstraintLayout bars, so screen code can reach each one
 * directly. getRoot returns the outer ConstraintLayout. Nothing here inflates or checks the views,
 * so the caller must pass each one in its correct constructor slot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CallTimerBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final Chronometer timer;

  public final AppCompatImageView statusIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout bottomBar;

  public final TextView durationText;

  public final AppCompatImageButton pauseButton;

  public final AppCompatImageButton playButton;

  public final TextView captionText;

  public final TextView countText;

  public final AppCompatImageButton backButton;

  public final ConstraintLayout topBar;

  public final AppCompatImageView thumbnail;

  public final AppCompatImageButton stopButton;

  public final AppCompatImageButton muteButton;

  public final AppCompatImageButton recordButton;

  public final AppCompatImageButton menuButton;

  /**
   * The seven image buttons arrive in a row as back, pause, play, stop, mute, record and menu, and
   * all share one type, as do the five TextViews. A swapped argument therefore compiles and only
   * shows up as the wrong view at run time. The parameter order also differs from the field
   * declaration order.
   */
  public CallTimerBinding(ConstraintLayout rootLayout,
      AppCompatImageButton backButton, AppCompatImageButton pauseButton,
      AppCompatImageButton playButton, AppCompatImageButton stopButton,
      AppCompatImageButton muteButton, AppCompatImageButton recordButton,
      AppCompatImageButton menuButton, Chronometer timer,
      AppCompatImageView statusIcon, ConstraintLayout topBar,
      ConstraintLayout bottomBar, TextView titleText,
      TextView subtitleText, TextView durationText, TextView countText,
      AppCompatImageView thumbnail, TextView captionText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.stopButton = stopButton;
    this.muteButton = muteButton;
    this.recordButton = recordButton;
    this.menuButton = menuButton;
    this.timer = timer;
    this.statusIcon = statusIcon;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.countText = countText;
    this.thumbnail = thumbnail;
    this.captionText = captionText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
