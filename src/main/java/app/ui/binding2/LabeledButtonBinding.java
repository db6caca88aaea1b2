/*
 * Wraps a FrameLayout holding a text label and a close AppButton, giving a caller typed access to
 * both without id lookups.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class LabeledButtonBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public final AppButton closeButton;

    /**
     * An AppCompatTextView, so the label text is set through setText on this field.
     */
    public final AppCompatTextView labelView;

    public LabeledButtonBinding(FrameLayout root, AppButton closeButton,
            AppCompatTextView labelView) {
        this.root = root;
        this.closeButton = closeButton;
        this.labelView = labelView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
