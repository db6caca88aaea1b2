/*
 * Binds a voicemail list item: a ConstraintLayout root with name, duration and time text, an
 * avatar and an icon, a loading bar, a playback button and playback layout, an unread badge and
 * body, action and container layouts. The constructor only stores the views, and getRoot returns
 * the ConstraintLayout for the list to display.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.Badge;
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton;

public final class VoicemailItemBinding3 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView avatarView;

    public final ConstraintLayout bodyLayout;

    public final LinearLayout actionLayout;

    public final ConstraintLayout containerLayout;

    public final TextView durationView;

    public final AppCompatImageView iconView;

    /**
     * This binding keeps no loading state; whether the bar shows is set on the ProgressBar itself.
     */
    public final ProgressBar loadingBar;

    public final TextView nameView;

    /**
     * playbackButton and playbackLayout are separate references, so hiding one hides the other
     * only if it contains it.
     */
    public final VoicemailPlaybackButton playbackButton;

    public final LinearLayout playbackLayout;

    public final TextView timeView;

    public final Badge unreadBadge;

    /**
     * Takes the 13 views in an order unrelated to the field declarations, with nameView right
     * after root.
     */
    public VoicemailItemBinding3(ConstraintLayout root, TextView nameView,
            AppCompatImageView avatarView, ProgressBar loadingBar,
            VoicemailPlaybackButton playbackButton,
            LinearLayout playbackLayout, TextView durationView,
            Badge unreadBadge, AppCompatImageView iconView,
            LinearLayout actionLayout, ConstraintLayout bodyLayout,
            TextView timeView, ConstraintLayout containerLayout) {
        this.root = root;
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.loadingBar = loadingBar;
        this.playbackButton = playbackButton;
        this.playbackLayout = playbackLayout;
        this.durationView = durationView;
        this.unreadBadge = unreadBadge;
        this.iconView = iconView;
        this.actionLayout = actionLayout;
        this.bodyLayout = bodyLayout;
        this.timeView = timeView;
        this.containerLayout = containerLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
