/*
 * Wraps a form layout with two FormFields and save and delete AppButtons under a LinearLayout
 * root. Instances come either from the constructor or from bind. bind looks each child up by id
 * under the given root and passes the results straight into the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppButton saveButton;

    @NonNull
    public final AppButton deleteButton;

    @NonNull
    public final FormField secondField;

    @NonNull
    public final FormField firstField;

    /**
     * The argument order is save, delete, second field, first field, and same-typed arguments are
     * told apart only by that position.
     */
    public EditFormBinding(@NonNull LinearLayout rootView, @NonNull AppButton saveButton,
            @NonNull AppButton deleteButton, @NonNull FormField secondField,
            @NonNull FormField firstField) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.secondField = secondField;
        this.firstField = firstField;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Binds R.layout.dialog_change_email (ChangeEmailDialog inflates it). */
    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or this cast throws ClassCastException. Each child's
        // inferred type comes from the matching constructor parameter, so a view of another type
        // under that id also fails with a cast error.
        return new EditFormBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.saveButton),
                ViewBindings.findChildViewById(rootView, R.id.deleteButton),
                ViewBindings.findChildViewById(rootView, R.id.secondField),
                ViewBindings.findChildViewById(rootView, R.id.firstField));
    }
}
