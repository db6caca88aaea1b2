package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.dialog_set_voicemail_greeting: the greeting-target sheet: close icon, missed-call and out-of-hours buttons. Its screen inflates the layout and checks the views itself.
 */
public final class DialogSetVoicemailGreetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatButton missedCallButton;

  @NonNull
  public final AppCompatButton outOfHoursButton;

  public DialogSetVoicemailGreetingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView, @NonNull AppCompatButton missedCallButton, @NonNull AppCompatButton outOfHoursButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.missedCallButton = missedCallButton;
    this.outOfHoursButton = outOfHoursButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

