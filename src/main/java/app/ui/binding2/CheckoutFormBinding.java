/*
 * Groups the views of a small form: a root LinearLayout, a FormField for input, a status TextView,
 * and cancel and save AppButtons. The fields are assigned once in the constructor and read
 * directly, and getRoot returns the root layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class CheckoutFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppButton cancelButton;

    @NonNull
    public final FormField keyField;

    @NonNull
    public final AppButton saveButton;

    @NonNull
    public final TextView statusText;

    /**
     * Both buttons are AppButtons and are told apart only by position: cancel is the second
     * argument and save the fourth.
     */
    public CheckoutFormBinding(@NonNull LinearLayout rootView, @NonNull AppButton cancelButton,
            @NonNull FormField keyField,
            @NonNull AppButton saveButton, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.keyField = keyField;
        this.saveButton = saveButton;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
