/*
 * Bundles the views of an item card, an app button, an image and a text view, with its
 * ConstraintLayout root. The caller finds the views and passes them in, and getRoot returns the
 * root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ItemCardBinding implements ViewBinding {
    public final AppButton button;
    public final AppCompatImageView imageView;
    public final TextView textView;
    public final ConstraintLayout root;

    /**
     * Arguments follow the order root, button, image, text, which is also the order the fields are
     * assigned.
     */
    public ItemCardBinding(ConstraintLayout constraintLayout, AppButton appButton, AppCompatImageView appCompatImageView, TextView textView) {
        this.root = constraintLayout;
        this.button = appButton;
        this.imageView = appCompatImageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
