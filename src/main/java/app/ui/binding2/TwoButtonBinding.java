/*
 * Pairs a ConstraintLayout root with primary and secondary AppButtons, stored once and read
 * through final fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class TwoButtonBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final AppButton primaryButton;

    public final AppButton secondaryButton;

    /**
     * The two AppButton parameters share a type, so only their position says which is primary.
     */
    public TwoButtonBinding(ConstraintLayout root, AppButton primaryButton,
            AppButton secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
