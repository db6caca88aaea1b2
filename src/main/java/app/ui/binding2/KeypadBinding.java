/*
 * Holds the views of a keypad: a LinearLayoutCompat root, one image view, six app buttons and four
 * inner LinearLayoutCompat rows. The constructor only stores views the caller has found, and
 * getRoot returns the outer layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class KeypadBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final AppButton firstButton;
    public final AppButton secondButton;
    public final AppButton thirdButton;
    public final AppButton fourthButton;
    public final AppButton fifthButton;
    public final AppButton sixthButton;
    /**
     * The four inner rows share the root's type; the root is always the first constructor argument
     * and these four are the last four.
     */
    public final LinearLayoutCompat firstLayout;
    public final LinearLayoutCompat secondLayout;
    public final LinearLayoutCompat thirdLayout;
    public final LinearLayoutCompat fourthLayout;
    public final LinearLayoutCompat root;

    /**
     * The buttons and rows are mapped by position only, so appButton fills firstButton through
     * appButton6 filling sixthButton, and linearLayoutCompat2 to linearLayoutCompat5 fill
     * firstLayout to fourthLayout; swapping two arguments swaps those keys without any error.
     */
    public KeypadBinding(
            LinearLayoutCompat linearLayoutCompat,
            AppCompatImageView appCompatImageView,
            AppButton appButton,
            AppButton appButton2,
            AppButton appButton3,
            AppButton appButton4,
            AppButton appButton5,
            AppButton appButton6,
            LinearLayoutCompat linearLayoutCompat2,
            LinearLayoutCompat linearLayoutCompat3,
            LinearLayoutCompat linearLayoutCompat4,
            LinearLayoutCompat linearLayoutCompat5) {
        this.root = linearLayoutCompat;
        this.imageView = appCompatImageView;
        this.firstButton = appButton;
        this.secondButton = appButton2;
        this.thirdButton = appButton3;
        this.fourthButton = appButton4;
        this.fifthButton = appButton5;
        this.sixthButton = appButton6;
        this.firstLayout = linearLayoutCompat2;
        this.secondLayout = linearLayoutCompat3;
        this.thirdLayout = linearLayoutCompat4;
        this.fourthLayout = linearLayoutCompat5;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
