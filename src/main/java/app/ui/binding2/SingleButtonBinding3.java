/*
 * Binds a ConstraintLayout root holding a single AppButton, giving callers both views without an
 * id lookup.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class SingleButtonBinding3 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    /**
     * The only interactive view this binding exposes.
     */
    public final AppButton actionButton;

    public SingleButtonBinding3(ConstraintLayout root,
            AppButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
