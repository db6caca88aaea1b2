/*
 * View binding for a ConstraintLayout row holding a compat linear layout, a voicemail playback
 * button, two Badge views and an AppButton. inflate builds the row and attaches it when asked. It
 * then looks up each required child by id and throws on the first one missing. The constructor
 * only stores the views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.Badge;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton;

public final class ItemGreetingDefaultBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat contentLayout;

  public final VoicemailPlaybackButton playbackButton;

  public final Badge badgeOne;

  public final Badge badgeTwo;

  public final AppButton callbackButton;

  public ItemGreetingDefaultBinding(ConstraintLayout rootView,
      LinearLayoutCompat contentLayout, VoicemailPlaybackButton playbackButton,
      Badge badgeOne, Badge badgeTwo, AppButton callbackButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.playbackButton = playbackButton;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.callbackButton = callbackButton;
  }

  /**
   * Inflates R.layout.item_greeting_default (the standard greeting's row in the voicemail settings): the badges'
   * row, the playback button, the missed-call and out-of-hours badges and the "use this greeting" button.
   */
  public static ItemGreetingDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the inflated root itself is returned even when a parent is
    // given, and attaching is done by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_greeting_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The order must match the casts in the return: index 0 is the badge container, 1 the playback
    // button, 2 and 3 the two badges, and 4 the set-greeting button.
    int[] ids = {R.id.badgeContainer, R.id.btnVoicemailPlayback, R.id.missedCallBadge, R.id.outOfHoursBadge, R.id.setGreeting};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches below the root and never matches the root itself.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // When attachToParent is true the row is already in parent, so a missing view throws after
        // the row has been added.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new ItemGreetingDefaultBinding((ConstraintLayout) root, (LinearLayoutCompat) views[0],
        (VoicemailPlaybackButton) views[1], (Badge) views[2], (Badge) views[3], (AppButton) views[4]);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
