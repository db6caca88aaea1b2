/*
 * Binds item_greeting_custom, a ConstraintLayout row exposing seven required children: title, edit
 * and playback buttons, a badge container with two badges, and a set button. All the work happens
 * in the single inflate method. It inflates, optionally attaches, then looks up seven ids in a
 * fixed order into an array and throws on the first one absent. The constructor then casts each
 * array slot by position into its field, so the order of ids and the constructor's indices must
 * stay aligned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.Badge;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton;

/**
 * View binding for R.layout.item_greeting_custom: a custom greeting's row in the voicemail settings (VoicemailRecyclerAdapter):
 * its name, edit button, playback button, the missed-call and out-of-hours badges and the "use this greeting" button.
 */
public final class ItemGreetingCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customGreetingTitle;

  @NonNull
  public final AppCompatButton editGreeting;

  @NonNull
  public final VoicemailPlaybackButton btnVoicemailPlayback;

  @NonNull
  public final LinearLayoutCompat badgeContainer;

  @NonNull
  public final Badge missedCallBadge;

  @NonNull
  public final Badge outOfHoursBadge;

  @NonNull
  public final AppButton setGreeting;

  /**
   * Slot i must hold the view found for ids[i] in inflate. Example: views[3] is assigned to
   * badgeContainer because R.id.badgeContainer is the fourth id. Reordering one side without the
   * other puts views in the wrong fields or throws ClassCastException.
   */
  private ItemGreetingCustomBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.customGreetingTitle = (TextView) views[0];
    this.editGreeting = (AppCompatButton) views[1];
    this.btnVoicemailPlayback = (VoicemailPlaybackButton) views[2];
    this.badgeContainer = (LinearLayoutCompat) views[3];
    this.missedCallBadge = (Badge) views[4];
    this.outOfHoursBadge = (Badge) views[5];
    this.setGreeting = (AppButton) views[6];
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingCustomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; the addView below needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_greeting_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Order fixes the array positions the constructor reads, one slot per field.
    int[] ids = {R.id.customGreetingTitle, R.id.editGreeting, R.id.btnVoicemailPlayback, R.id.badgeContainer,
        R.id.missedCallBadge, R.id.outOfHoursBadge, R.id.setGreeting};
    View[] views = new View[ids.length];
    // Stops at the first id with no view. Example: if the first three resolve but badgeContainer
    // does not, the message names badgeContainer, and no binding is created.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // Reached only with all seven slots filled; the root cast requires a ConstraintLayout top
    // element.
    return new ItemGreetingCustomBinding((ConstraintLayout) root, views);
  }
}
