/*
 * Holds a LinearLayout bar with two app buttons; the constructor stores them in argument order and
 * getRoot returns the bar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class TwoButtonBarBinding implements ViewBinding {
    public final AppButton firstButton;
    public final AppButton secondButton;
    public final LinearLayout root;

    /**
     * The buttons share a type, so only their order sets which becomes firstButton and which
     * secondButton.
     */
    public TwoButtonBarBinding(LinearLayout linearLayout, AppButton appButton, AppButton appButton2) {
        this.root = linearLayout;
        this.firstButton = appButton;
        this.secondButton = appButton2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
