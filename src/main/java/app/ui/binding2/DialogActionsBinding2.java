/*
 * Holds the views of a dialog with a title, a body text, a close icon and two action buttons under
 * a LinearLayoutCompat root. The constructor fills the public final fields once, and getRoot
 * returns the root so the dialog can show it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class DialogActionsBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppButton dialogButton1;

    @NonNull
    public final AppButton dialogButton2;

    @NonNull
    public final TextView dialogText;

    @NonNull
    public final TextView titleText;

    /**
     * Buttons come first in the argument list and the two TextViews last, with dialogText before
     * titleText. Both pairs share a type, so their order is the only thing that decides which
     * field each fills.
     */
    public DialogActionsBinding2(@NonNull LinearLayoutCompat rootView,
            @NonNull AppButton dialogButton1, @NonNull AppButton dialogButton2,
            @NonNull AppCompatImageView closeIcon, @NonNull TextView dialogText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.dialogButton1 = dialogButton1;
        this.dialogButton2 = dialogButton2;
        this.dialogText = dialogText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
