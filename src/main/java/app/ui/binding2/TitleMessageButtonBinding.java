/*
 * Holds a LinearLayout root with a title text, a message text and one AppButton; the constructor
 * takes the title, then the button, then the message, and getRoot() returns the LinearLayout for
 * attaching the whole block.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class TitleMessageButtonBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView titleText;
  public final AppButton actionButton;
  public final TextView messageText;

  public TitleMessageButtonBinding(
      LinearLayout root,
      TextView titleText,
      AppButton actionButton,
      TextView messageText) {
    this.root = root;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
