/*
 * Carries the voicemail heads-up sheet's message text, create-greeting button and close icon,
 * together with their ConstraintLayout root. The public constructor is the only way in, so the
 * caller looks the views up and passes them with the message last.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_voicemail_heads_up: the voicemail heads-up sheet: message, create-greeting button and close. Its screen inflates the layout and checks the views itself.
 */
public final class DialogVoicemailHeadsUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButton btnCreateCustomGreeting;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView headsUpMessage;

  public DialogVoicemailHeadsUpBinding(@NonNull ConstraintLayout rootView, @NonNull AppButton btnCreateCustomGreeting, @NonNull AppCompatImageView closeButton, @NonNull TextView headsUpMessage) {
    // The views are stored unchecked; @NonNull here only guides lint, so the caller must already
    // have found each one.
    this.rootView = rootView;
    this.btnCreateCustomGreeting = btnCreateCustomGreeting;
    this.closeButton = closeButton;
    this.headsUpMessage = headsUpMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

