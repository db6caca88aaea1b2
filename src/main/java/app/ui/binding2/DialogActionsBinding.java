/*
 * Bundles a ConstraintLayout root with one text view and two app buttons used as a dialog's action
 * area. Views are located by the caller and stored as given, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class DialogActionsBinding implements ViewBinding {
    public final TextView textView;
    public final AppButton firstButton;
    public final AppButton secondButton;
    public final ConstraintLayout root;

    /**
     * The text view comes first in the argument list, ahead of the root, so callers must not pass
     * the root in first position as with the other bindings here.
     */
    public DialogActionsBinding(
            TextView textView,
            ConstraintLayout constraintLayout,
            AppButton appButton,
            AppButton appButton2) {
        this.root = constraintLayout;
        this.firstButton = appButton;
        this.secondButton = appButton2;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
