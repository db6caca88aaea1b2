/*
 * Groups the views of a confirmation prompt, an icon, title and message TextViews and primary and
 * secondary AppButtons inside a ConstraintLayout root, behind the ViewBinding interface.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ConfirmPromptBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final TextView titleView;

    public final TextView messageView;

    public final AppButton primaryButton;

    public final AppButton secondaryButton;

    public final AppCompatImageView iconView;

    /**
     * The root is the fourth parameter, not the first, so arguments must follow this exact order:
     * title, message, icon, root, primary, secondary.
     */
    public ConfirmPromptBinding(TextView titleView, TextView messageView,
            AppCompatImageView iconView, ConstraintLayout root,
            AppButton primaryButton, AppButton secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.messageView = messageView;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
