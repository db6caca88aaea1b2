package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.Badge;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton;

/**
 * Holds a voicemail item: a ConstraintLayout root, a content layout, a playback button, two badges
 * and a callback button.
 */
public final class VoicemailItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat contentLayout;

  public final VoicemailPlaybackButton playbackButton;

  public final Badge badgeOne;

  public final Badge badgeTwo;

  public final AppButton callbackButton;

  /**
   * badgeOne and badgeTwo share a type, so swapping those arguments still compiles but swaps the
   * badges.
   */
  public VoicemailItemBinding(ConstraintLayout rootView,
      LinearLayoutCompat contentLayout, VoicemailPlaybackButton playbackButton,
      Badge badgeOne, Badge badgeTwo, AppButton callbackButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.playbackButton = playbackButton;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.callbackButton = callbackButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
