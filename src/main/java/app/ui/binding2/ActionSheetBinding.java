/*
 * Holds direct references to the views of an action sheet: a LinearLayout root with title and
 * message text and two AppButton actions, exposed through the ViewBinding interface so a host can
 * attach getRoot().
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ActionSheetBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final AppButton negativeButton;

    public final TextView messageView;

    public final AppButton positiveButton;

    public final TextView titleView;

    /**
     * Parameters take messageView before titleView, the reverse of the other dialog bindings, so
     * positional callers must mind the order.
     */
    public ActionSheetBinding(LinearLayout root, TextView messageView,
            TextView titleView, AppButton positiveButton,
            AppButton negativeButton) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
