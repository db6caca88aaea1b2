/*
 * Holds the root LinearLayout, title and message TextViews and positive and negative AppButtons of
 * a prompt dialog, reached through final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class PromptDialogBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final AppButton negativeButton;

    public final TextView messageView;

    public final AppButton positiveButton;

    public final TextView titleView;

    /**
     * Parameters follow AlertDialogBinding's order: root, title, message, positive, negative. Both
     * buttons share the AppButton type, so the compiler cannot catch them being swapped.
     */
    public PromptDialogBinding(LinearLayout root, TextView titleView,
            TextView messageView, AppButton positiveButton,
            AppButton negativeButton) {
        this.root = root;
        this.titleView = titleView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageView = messageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
