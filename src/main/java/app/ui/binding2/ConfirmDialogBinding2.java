/*
 * Keeps references to a confirm dialog layout's root LinearLayout, its title and two AppButtons,
 * all set once by the constructor. getRoot exposes the root for attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ConfirmDialogBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppButton btnConfirm;

    @NonNull
    public final AppButton btnDeny;

    @NonNull
    public final TextView titleText;

    /**
     * The title comes before the buttons in the argument list, and confirm must precede deny since
     * both share a type.
     */
    public ConfirmDialogBinding2(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull AppButton btnConfirm,
            @NonNull AppButton btnDeny) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnDeny = btnDeny;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
