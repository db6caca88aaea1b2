/*
 * View binding for a ConstraintLayout overlay with four AppCompatImageView controls (close, play,
 * pause and mute) and a Media3 PlayerView; the constructor stores the views as given.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

public final class PlayerOverlayBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView closeImage;

  public final AppCompatImageView playImage;

  public final AppCompatImageView pauseImage;

  public final AppCompatImageView muteImage;

  /**
   * The Media3 view that shows playback; this binding only stores it and attaches no player.
   */
  public final PlayerView playerView;

  public PlayerOverlayBinding(ConstraintLayout rootView,
      AppCompatImageView closeImage, AppCompatImageView playImage,
      AppCompatImageView pauseImage, AppCompatImageView muteImage,
      PlayerView playerView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.playImage = playImage;
    this.pauseImage = pauseImage;
    this.muteImage = muteImage;
    this.playerView = playerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
