/*
 * Ties an AppButton and an image view to their ConstraintLayout root; the constructor stores the
 * views it is handed, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class IconButtonBinding implements ViewBinding {
    public final AppButton button;
    public final AppCompatImageView imageView;
    public final ConstraintLayout root;

    /**
     * Nothing is looked up or checked here, so a null argument reaches the public field unchanged.
     */
    public IconButtonBinding(
            ConstraintLayout constraintLayout,
            AppButton appButton,
            AppCompatImageView appCompatImageView) {
        this.root = constraintLayout;
        this.button = appButton;
        this.imageView = appCompatImageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
