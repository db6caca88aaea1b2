/*
 * Holds the views of a message thread screen: a ConstraintLayout root with back and send buttons,
 * a header text and avatar, a RecyclerView of messages, attachment and camera icons and two
 * divider views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.ui.custom.InitialView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ThreadBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView attachmentIcon;

    public final AppButton backButton;

    public final AppCompatImageView cameraIcon;

    public final InitialView avatarView;

    /**
     * dividerView and inputDivider are plain Views; only View methods apply to them without a
     * cast.
     */
    public final View dividerView;

    public final View inputDivider;

    public final TextView headerView;

    /**
     * Needs an adapter and a layout manager before it can show messages.
     */
    public final RecyclerView messageList;

    public final AppButton sendButton;

    /**
     * backButton and sendButton are both AppButtons and come second and third, so callers must not
     * swap them.
     */
    public ThreadBinding(ConstraintLayout root, AppButton backButton,
            AppButton sendButton, RecyclerView messageList,
            TextView headerView, InitialView avatarView,
            View dividerView, AppCompatImageView attachmentIcon,
            AppCompatImageView cameraIcon, View inputDivider) {
        this.root = root;
        this.backButton = backButton;
        this.sendButton = sendButton;
        this.messageList = messageList;
        this.headerView = headerView;
        this.avatarView = avatarView;
        this.dividerView = dividerView;
        this.attachmentIcon = attachmentIcon;
        this.cameraIcon = cameraIcon;
        this.inputDivider = inputDivider;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
