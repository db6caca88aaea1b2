/*
 * Holds direct references to the views of one form layout: a root LinearLayout, a title, an
 * instructions text, an emoji-capable entry field and two AppButtons. Callers build it through the
 * constructor and read the public final fields. getRoot hands back the root so the layout can be
 * attached or shown.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class AddressFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EmojiAppCompatEditText entryText;

    @NonNull
    public final AppButton cancelButton;

    @NonNull
    public final AppButton saveButton;

    @NonNull
    public final TextView instructionsText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments follow this parameter order, not the field order. The two AppButtons share a type,
     * so swapping cancel and save still compiles and wires each button to the other's field.
     */
    public AddressFormBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull AppButton cancelButton, @NonNull AppButton saveButton,
            @NonNull EmojiAppCompatEditText entryText, @NonNull TextView instructionsText) {
        this.rootView = rootView;
        this.entryText = entryText;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.instructionsText = instructionsText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
