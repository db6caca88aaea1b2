/*
 * Holds a VoicemailPlaybackButton, three TextViews (durationView, dateView, nameView) and two
 * ConstraintLayouts under a ConstraintLayout root, all supplied through the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton;

import androidx.viewbinding.ViewBinding;

public final class VoicemailItemBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final VoicemailPlaybackButton playbackButton;

  public final TextView durationView;

  public final TextView dateView;

  public final ConstraintLayout infoLayout;

  public final TextView nameView;

  public final ConstraintLayout progressLayout;

  /**
   * Three parameters are ConstraintLayout (root, infoLayout, progressLayout), so only their
   * positions keep them apart; the same holds for the three TextViews.
   */
  public VoicemailItemBinding2(
      final ConstraintLayout rootView,
      final VoicemailPlaybackButton playbackButton,
      final TextView durationView,
      final TextView dateView,
      final ConstraintLayout infoLayout,
      final TextView nameView,
      final ConstraintLayout progressLayout
  ) {
    this.rootView = rootView;
    this.playbackButton = playbackButton;
    this.durationView = durationView;
    this.dateView = dateView;
    this.infoLayout = infoLayout;
    this.nameView = nameView;
    this.progressLayout = progressLayout;
  }

  @Override
  public final View getRoot() {
    // Returns the root ConstraintLayout given to the constructor.
    return rootView;
  }

}
