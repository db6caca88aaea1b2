/*
 * Holds a profile details screen inside a ConstraintLayout root. It has name, title, email, phone
 * and address texts, a footer text, a header divider, an action button, a progress bar and a
 * ScrollView for content. The constructor sets each public final field once, callers read them
 * directly, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ProfileDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppButton actionButton;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final ProgressBar contentProgressBar;

    @NonNull
    public final ScrollView contentScrollView;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView footerText;

    /**
     * A plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View headerDivider;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView titleText;

    /**
     * Six TextViews are among the arguments, in an order unlike the fields. Passing two of them
     * swapped compiles and shows text in the wrong place. The address text comes first, right
     * after the root.
     */
    public ProfileDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addressText, @NonNull AppButton actionButton,
            @NonNull View headerDivider, @NonNull ProgressBar contentProgressBar,
            @NonNull TextView emailText, @NonNull TextView footerText,
            @NonNull TextView nameText, @NonNull ScrollView contentScrollView,
            @NonNull TextView phoneText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.addressText = addressText;
        this.contentProgressBar = contentProgressBar;
        this.contentScrollView = contentScrollView;
        this.emailText = emailText;
        this.footerText = footerText;
        this.headerDivider = headerDivider;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
