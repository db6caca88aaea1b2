package app.ui.binding2;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.HeaderView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for a registration screen with a header, email and nickname fields, a country
 * spinner, hint and message text, and next and reset buttons.
 */
public final class RegistrationFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Spinner countrySpinner;

    @NonNull
    public final FormField emailField;

    @NonNull
    public final TextView hintTextView;

    @NonNull
    public final HeaderView layoutHeader;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final AppButton nextButton;

    @NonNull
    public final FormField nicknameField;

    @NonNull
    public final AppButton resetButton;

    /**
     * Three same-typed pairs here: nextButton and resetButton, emailField and nicknameField,
     * hintTextView and messageTextView. Swapping either member of a pair compiles, so keep this
     * exact order.
     */
    public RegistrationFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppButton nextButton, @NonNull AppButton resetButton,
            @NonNull FormField emailField, @NonNull FormField nicknameField,
            @NonNull HeaderView layoutHeader, @NonNull Spinner countrySpinner,
            @NonNull TextView hintTextView, @NonNull TextView messageTextView) {
        this.rootView = rootView;
        this.countrySpinner = countrySpinner;
        this.emailField = emailField;
        this.hintTextView = hintTextView;
        this.layoutHeader = layoutHeader;
        this.messageTextView = messageTextView;
        this.nextButton = nextButton;
        this.nicknameField = nicknameField;
        this.resetButton = resetButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
