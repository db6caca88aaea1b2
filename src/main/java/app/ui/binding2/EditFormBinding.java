package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for an edit form with app name and image URL fields, and clear and confirm buttons.
 */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppButton clearButton;

    @NonNull
    public final AppButton confirmButton;

    @NonNull
    public final FormField inputAppName;

    @NonNull
    public final FormField inputImageUrl;

    /**
     * Both button pairs and both field pairs share types, so swapped arguments compile silently.
     */
    public EditFormBinding(@NonNull LinearLayout rootView, @NonNull AppButton clearButton,
            @NonNull AppButton confirmButton, @NonNull FormField inputAppName,
            @NonNull FormField inputImageUrl) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.inputAppName = inputAppName;
        this.inputImageUrl = inputImageUrl;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
