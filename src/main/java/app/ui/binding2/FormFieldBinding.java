/*
 * Holds the views of a single form field: title, label, hint and error TextViews, an EditText and
 * a LinearLayout input container, all under a ConstraintLayout root returned by getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormFieldBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout inputLayout;

    public final TextView errorView;

    /**
     * The entered value lives in this EditText; the other TextViews are separate views and nothing
     * here keeps them in step with it.
     */
    public final EditText inputField;

    public final TextView labelView;

    public final TextView hintView;

    public final TextView titleView;

    public FormFieldBinding(ConstraintLayout root, TextView titleView,
            LinearLayout inputLayout, TextView labelView,
            TextView hintView, EditText inputField,
            TextView errorView) {
        this.root = root;
        this.titleView = titleView;
        this.inputLayout = inputLayout;
        this.labelView = labelView;
        this.hintView = hintView;
        this.inputField = inputField;
        this.errorView = errorView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
