/*
 * References the views of a conversation screen: a FrameLayout root holding the message and
 * attachment lists, an emoji-capable text input, a reply bar, an avatar, a status text, a divider
 * and the send, attach, camera, mic, emoji and more controls. The constructor just stores each
 * view, and getRoot returns the FrameLayout for the host to display.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.ui.custom.InitialView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ConversationBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public final InitialView avatarView;

    public final AppCompatImageView attachButton;

    public final AppCompatImageView cameraButton;

    public final AppButton moreButton;

    public final RecyclerView attachmentList;

    public final View divider;

    /**
     * Only sendButton is an AppCompatImageButton; the attach, camera, mic and emoji controls are
     * AppCompatImageViews and moreButton is an AppButton.
     */
    public final AppCompatImageButton sendButton;

    public final AppCompatImageView emojiButton;

    public final AppCompatImageView micButton;

    public final RecyclerView messageList;

    /**
     * EmojiAppCompatEditText is an EditText, so the typed message is read through getText on this
     * field.
     */
    public final EmojiAppCompatEditText messageInput;

    public final LinearLayout replyBar;

    public final TextView statusView;

    /**
     * Parameter order follows neither the field order nor the type grouping; messageList and
     * sendButton come right after root.
     */
    public ConversationBinding(FrameLayout root, RecyclerView messageList,
            AppCompatImageButton sendButton, AppCompatImageView attachButton,
            AppCompatImageView cameraButton, AppCompatImageView micButton,
            InitialView avatarView, EmojiAppCompatEditText messageInput,
            LinearLayout replyBar, AppCompatImageView emojiButton,
            RecyclerView attachmentList, AppButton moreButton,
            TextView statusView, View divider) {
        this.root = root;
        this.messageList = messageList;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.cameraButton = cameraButton;
        this.micButton = micButton;
        this.avatarView = avatarView;
        this.messageInput = messageInput;
        this.replyBar = replyBar;
        this.emojiButton = emojiButton;
        this.attachmentList = attachmentList;
        this.moreButton = moreButton;
        this.statusView = statusView;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
