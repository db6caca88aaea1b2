/*
 * Holds final references to every view of a contact form screen: a ConstraintLayout root with
 * name, email, phone and address rows, a set of FormField inputs, two RecyclerViews, an avatar,
 * header and footer layouts, a scroll view and save, submit and photo buttons. The constructor
 * only stores what it is given and does no lookup or checking, so nothing here stops a null or
 * mismatched view from being stored. Keeping the binding keeps every referenced view reachable.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.InitialView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ContactFormBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    /**
     * FormField views are stored as given; this class neither reads nor writes their values.
     */
    public final FormField addressField;

    public final LinearLayout addressRow;

    public final FormField birthdayField;

    public final FormField cityField;

    /**
     * contactList and groupList are separate RecyclerViews; each needs its own adapter and layout
     * manager before it shows items.
     */
    public final RecyclerView contactList;

    public final FormField countryField;

    public final FormField customField;

    public final InitialView avatarView;

    public final FormField emailField;

    public final LinearLayout emailRow;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    public final RecyclerView groupList;

    public final FormField nameField;

    public final LinearLayout nameRow;

    public final FormField notesField;

    public final NestedScrollView scrollView;

    /**
     * submitButton and saveButton are distinct AppButton fields, so a click handler set on one
     * does not reach the other.
     */
    public final AppButton submitButton;

    public final FormField phoneField;

    public final LinearLayout phoneRow;

    public final AppCompatImageButton photoButton;

    public final FormField stateField;

    public final TextView statusView;

    public final AppButton saveButton;

    public final LinearLayout settingsRow;

    /**
     * Typed as plain View, so only View methods such as setVisibility apply without a cast.
     */
    public final View dividerView;

    public final TextView titleView;

    public final FormField zipField;

    /**
     * Takes every view positionally in an order unlike the field declarations: rows, photo button,
     * title, settings row and save button first, then the FormFields from name to custom, then
     * lists, layouts, submit button, scroll view, status and divider; adding a view changes this
     * signature and every caller.
     */
    public ContactFormBinding(ConstraintLayout root, LinearLayout nameRow,
            LinearLayout emailRow, LinearLayout phoneRow,
            LinearLayout addressRow, AppCompatImageButton photoButton,
            TextView titleView, LinearLayout settingsRow,
            AppButton saveButton, FormField nameField,
            FormField emailField, FormField phoneField,
            FormField addressField, FormField cityField,
            FormField stateField, FormField zipField,
            FormField countryField, FormField birthdayField,
            FormField notesField, FormField customField,
            RecyclerView contactList, InitialView avatarView,
            ConstraintLayout headerLayout, RecyclerView groupList,
            ConstraintLayout footerLayout, AppButton submitButton,
            NestedScrollView scrollView, TextView statusView,
            View dividerView) {
        this.root = root;
        this.nameRow = nameRow;
        this.emailRow = emailRow;
        this.phoneRow = phoneRow;
        this.addressRow = addressRow;
        this.photoButton = photoButton;
        this.titleView = titleView;
        this.settingsRow = settingsRow;
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.stateField = stateField;
        this.zipField = zipField;
        this.countryField = countryField;
        this.birthdayField = birthdayField;
        this.notesField = notesField;
        this.customField = customField;
        this.contactList = contactList;
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.groupList = groupList;
        this.footerLayout = footerLayout;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.statusView = statusView;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
