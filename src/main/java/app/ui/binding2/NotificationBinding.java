/*
 * Binds a notification view's parts: a FrameLayout root with an icon, title and message text, a
 * close button and an action button, all stored once through the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class NotificationBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public final AppButton actionButton;

    public final AppButton closeButton;

    public final AppCompatImageView iconView;

    public final TextView messageView;

    public final TextView titleView;

    /**
     * closeButton comes second and actionButton last; both are AppButtons, so passing them swapped
     * would compile yet wire the wrong views.
     */
    public NotificationBinding(FrameLayout root, AppButton closeButton,
            AppCompatImageView iconView, TextView titleView,
            TextView messageView, AppButton actionButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
