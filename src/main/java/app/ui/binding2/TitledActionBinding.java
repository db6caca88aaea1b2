/*
 * Pairs a text and an AppButton under a LinearLayoutCompat root. Both are set once by the
 * constructor, and getRoot returns the root for attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class TitledActionBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppButton titledActionButton;

    @NonNull
    public final TextView titledActionText;

    /**
     * The text comes before the button in the arguments, the reverse of the field order.
     */
    public TitledActionBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView titledActionText, @NonNull AppButton titledActionButton) {
        this.rootView = rootView;
        this.titledActionButton = titledActionButton;
        this.titledActionText = titledActionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
