/*
 * Pairs a ConstraintLayout root with a primary and a secondary AppButton so a footer's two actions
 * can be wired without id lookups.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class FooterBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final AppButton primaryButton;

    public final AppButton secondaryButton;

    /**
     * Argument order matches the field roles: primary before secondary.
     */
    public FooterBinding(ConstraintLayout root, AppButton primaryButton,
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
