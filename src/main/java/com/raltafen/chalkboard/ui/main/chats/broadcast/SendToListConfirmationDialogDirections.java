package com.raltafen.chalkboard.ui.main.chats.broadcast;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.raltafen.chalkboard.R;

/**
 * The actions out of SendToListConfirmationDialog: to the sent-count screen, with the number of
 * messages sent (SendToListConfirmationFragmentArgs reads it as "messageCount").
 */
public final class SendToListConfirmationDialogDirections {
  private SendToListConfirmationDialogDirections() {
  }

  @NonNull
  public static NavDirections actionSendToListConfirmationDialogToSendToListConfirmationFragment(int messageCount) {
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_sendToListConfirmationDialog_to_sendToListConfirmationFragment;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("messageCount", messageCount);
        return bundle;
      }
    };
  }
}
