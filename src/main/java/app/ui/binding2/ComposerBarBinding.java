/*
 * Keeps final references to a LinearLayout root, an emoji-capable text input, a send image button,
 * a submit AppButton, an attachment bar, a body layout and an icon. It also holds a nested
 * CardRowBinding. getRoot returns only the outer LinearLayout, and views of the nested part are
 * reached through panel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.emoji.widget.EmojiAppCompatEditText;

import app.ui.binding3.CardRowBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class ComposerBarBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final AppCompatImageButton sendButton;

  public final EmojiAppCompatEditText messageInput;

  public final LinearLayoutCompat attachmentBar;

  public final LinearLayout bodyLayout;

  public final AppButton submitButton;

  public final AppCompatImageView iconView;

  /**
   * The nested binding is stored as given; its own views are not copied into fields of this class.
   */
  public final CardRowBinding panel;

  public ComposerBarBinding(LinearLayout rootLayout,
      AppCompatImageButton sendButton, EmojiAppCompatEditText messageInput,
      LinearLayoutCompat attachmentBar, LinearLayout bodyLayout,
      AppButton submitButton, AppCompatImageView iconView,
      CardRowBinding panel) {
    this.rootLayout = rootLayout;
    this.sendButton = sendButton;
    this.messageInput = messageInput;
    this.attachmentBar = attachmentBar;
    this.bodyLayout = bodyLayout;
    this.submitButton = submitButton;
    this.iconView = iconView;
    this.panel = panel;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
