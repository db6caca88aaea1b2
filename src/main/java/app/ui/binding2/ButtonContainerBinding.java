/*
 * Pairs a ConstraintLayout root with the single AppButton inside it; the views are found elsewhere
 * and passed in, and getRoot returns the stored root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ButtonContainerBinding implements ViewBinding {
    public final AppButton button;
    public final ConstraintLayout root;

    public ButtonContainerBinding(ConstraintLayout constraintLayout, AppButton appButton) {
        this.root = constraintLayout;
        this.button = appButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
