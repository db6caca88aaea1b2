/*
 * Holds the views of a long scrolling form: eight FormFields for name, title, organization,
 * contact and address details, three FormSpinners for country, region and intent, an emoji-capable
 * notes field and a next AppButton. The root and a second view, wrapLayout, are both
 * NestedScrollViews. The constructor fills every public final field once. Callers read the fields
 * directly, and getRoot returns the root scroll view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.FormSpinner;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class LongFormBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final EmojiAppCompatEditText additionalNotes;

    @NonNull
    public final FormField address;

    @NonNull
    public final FormField city;

    @NonNull
    public final FormSpinner country;

    @NonNull
    public final FormField emailAddress;

    @NonNull
    public final FormSpinner formIntent;

    @NonNull
    public final FormField fullName;

    @NonNull
    public final AppButton nextButton;

    @NonNull
    public final FormField organization;

    @NonNull
    public final FormField phone;

    @NonNull
    public final FormSpinner region;

    @NonNull
    public final FormField title;

    @NonNull
    public final FormField website;

    /**
     * Passed last to the constructor and kept as its own field, apart from rootView, though it has
     * the same type.
     */
    @NonNull
    public final NestedScrollView wrapLayout;

    /**
     * Eight FormField and three FormSpinner arguments sit in a fixed order unlike the field order.
     * Swapping two of the same type compiles and binds the wrong view, for example city and
     * address.
     */
    public LongFormBinding(@NonNull NestedScrollView rootView,
            @NonNull AppButton nextButton, @NonNull FormField address,
            @NonNull EmojiAppCompatEditText additionalNotes, @NonNull FormField city,
            @NonNull FormSpinner country, @NonNull FormField emailAddress,
            @NonNull FormField fullName, @NonNull FormField organization,
            @NonNull FormSpinner formIntent, @NonNull FormSpinner region,
            @NonNull FormField phone, @NonNull FormField title,
            @NonNull FormField website, @NonNull NestedScrollView wrapLayout) {
        this.rootView = rootView;
        this.additionalNotes = additionalNotes;
        this.address = address;
        this.city = city;
        this.country = country;
        this.emailAddress = emailAddress;
        this.formIntent = formIntent;
        this.fullName = fullName;
        this.nextButton = nextButton;
        this.organization = organization;
        this.phone = phone;
        this.region = region;
        this.title = title;
        this.website = website;
        this.wrapLayout = wrapLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
