/*
 * Serves two layouts with one class. The first constructor takes a status layout with an AppButton
 * and a wrap ConstraintLayout and sets layoutType to 0. The second takes a layout of text views
 * and a Chronometer and sets layoutType to 1. Both store their views in the same five View-typed
 * fields, and the named getters cast those fields back to the second layout's types. bind builds
 * only the second kind, checking each id in turn and reporting the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class StatusPanelBinding implements ViewBinding {
    // Tells which of the two layouts this binding holds (0 or 1)
    public final int layoutType;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View btnStatus;

    @NonNull
    public final TextView statusDescription;

    @NonNull
    public final TextView statusSubtext;

    @NonNull
    public final View statusTime;

    @NonNull
    public final View wrapLayout;

    public StatusPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppButton btnStatus, @NonNull ConstraintLayout wrapLayout,
            @NonNull View statusTime, @NonNull TextView statusDescription,
            @NonNull TextView statusSubtext) {
        // Marks this instance as built from the first layout, whose button and wrap container fill
        // btnStatus and wrapLayout.
        this.layoutType = 0;
        this.rootView = rootView;
        this.btnStatus = btnStatus;
        this.statusDescription = statusDescription;
        this.statusSubtext = statusSubtext;
        this.statusTime = statusTime;
        this.wrapLayout = wrapLayout;
    }

    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (layoutType) {
            default:
                return rootView;
        }
    }

    public StatusPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
            @NonNull Chronometer timer, @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatTextView subtext) {
        // The second layout's views go into the shared fields: labelText into wrapLayout,
        // valueText into btnStatus and timer into statusTime. The getters below read them back
        // from there.
        this.layoutType = 1;
        this.rootView = rootView;
        this.wrapLayout = labelText;
        this.btnStatus = valueText;
        this.statusTime = timer;
        this.statusDescription = descriptionText;
        this.statusSubtext = subtext;
    }

    /**
     * The in-call banner's names for the views of the second layout (R.layout.view_call_banner),
     * as MainActivity reads them.
     */
    public final AppCompatTextView getBtnRetry() {
        // The cast needs a layoutType 1 instance. On one built by the first constructor,
        // wrapLayout holds a ConstraintLayout and the cast throws ClassCastException.
        return (AppCompatTextView) wrapLayout;
    }

    public final AppCompatTextView getBtnReturnToCall() {
        // The same rule applies: on a layoutType 0 instance, btnStatus holds an AppButton, which
        // this cast does not accept unless it is an AppCompatTextView.
        return (AppCompatTextView) btnStatus;
    }

    public final Chronometer getChronometer() {
        // statusTime must hold a Chronometer, which only the second constructor guarantees by its
        // parameter type.
        return (Chronometer) statusTime;
    }

    public final TextView getTxtCustomer() {
        return statusDescription;
    }

    public final TextView getTxtState() {
        return statusSubtext;
    }

    /**
     * Binds R.layout.view_call_banner; the arguments follow its ids in alphabetical order.
     */
    @NonNull
    public static StatusPanelBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block to the shared error path. Reaching the
        // return means all five views were found.
        missingId: {
            id = R.id.btnRetry;
            AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.btnReturnToCall;
            AppCompatTextView btnReturnToCall = ViewBindings.findChildViewById(rootView, id);
            if (btnReturnToCall == null) {
                break missingId;
            }
            id = R.id.chronometer;
            Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
            if (chronometer == null) {
                break missingId;
            }
            id = R.id.txtCustomer;
            AppCompatTextView txtCustomer = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomer == null) {
                break missingId;
            }
            id = R.id.txtState;
            AppCompatTextView txtState = ViewBindings.findChildViewById(rootView, id);
            if (txtState == null) {
                break missingId;
            }
            // Positional arguments follow the second constructor: btnRetry becomes labelText,
            // btnReturnToCall valueText, then come the chronometer, txtCustomer and txtState.
            return new StatusPanelBinding((ConstraintLayout) rootView, btnRetry, btnReturnToCall,
                    chronometer, txtCustomer, txtState);
        }
        // For example, if btnRetry and btnReturnToCall are found but the chronometer is not, id is
        // R.id.chronometer and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
