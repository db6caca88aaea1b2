/*
 * Keeps the root LinearLayout of an alert dialog with its title and message TextViews and its
 * positive and negative AppButtons, so callers reach each view through a final field instead of
 * looking it up by id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class AlertDialogBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final AppButton negativeButton;

    public final TextView messageView;

    public final AppButton positiveButton;

    public final TextView titleView;

    /**
     * Title comes before message here, the reverse of ActionSheetBinding.
     */
    public AlertDialogBinding(LinearLayout root, TextView titleView,
            TextView messageView, AppButton positiveButton,
            AppButton negativeButton) {
        this.root = root;
        this.titleView = titleView;
        this.positiveButton = positiveButton;
        this.messageView = messageView;
        this.negativeButton = negativeButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
