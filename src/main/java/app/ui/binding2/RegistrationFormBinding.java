/*
 * Binds a form screen whose ConstraintLayout root holds two AppButtons, two FormFields, a
 * HeaderView, a Spinner and two TextViews. inflate creates the layout without attaching it, adds
 * it to the parent when asked, then calls bind. bind finds each required child by id and fails on
 * the first one missing. It then passes the views to the constructor in the same order as its id
 * array.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.HeaderView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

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

    /**
     * The account details screen's layout (fragment_account_details): save and delete, the name and workspace-name
     * fields, the header, the time-zone picker, the email and phone-number texts.
     */
    @NonNull
    public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the new view itself rather than the parent,
        // and bind needs that view as its root. Attaching is then done by hand below.
        View view = inflater.inflate(R.layout.fragment_account_details, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RegistrationFormBinding bind(@NonNull View view) {
        // The id order must match the constructor's argument order. Indexes 0 and 1 become
        // nextButton and resetButton, 2 and 3 emailField and nicknameField, 4 the header, 5 the
        // spinner, and 6 and 7 the hint and message texts.
        int[] ids = {R.id.btnSave, R.id.btnDelete, R.id.formFieldUserName, R.id.formFieldBusinessName, R.id.headerView,
            R.id.timeZonePicker, R.id.yourEmailValue, R.id.yourActualNumberValue};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id. For example, if R.id.headerView is
                // absent, views[0] to views[3] are filled, i is 4, and the message names that
                // resource.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException if a found view has a different type, and the root
        // itself must be a ConstraintLayout.
        return new RegistrationFormBinding((ConstraintLayout) view, (AppButton) views[0], (AppButton) views[1],
            (FormField) views[2], (FormField) views[3], (HeaderView) views[4], (Spinner) views[5],
            (TextView) views[6], (TextView) views[7]);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
