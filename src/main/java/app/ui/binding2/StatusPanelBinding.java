package app.ui.binding2;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * One class serves two layouts. The constructor used decides layoutType, and with it which widget
 * sits in each field.
 */
public final class StatusPanelBinding implements ViewBinding {
    // Tells which of the two layouts this binding holds (0 or 1)
    public final int layoutType;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Fields are typed View because the second layout stores different widget types in them. Check
     * layoutType before casting.
     */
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
        this.layoutType = 0;
        this.rootView = rootView;
        this.btnStatus = btnStatus;
        this.statusDescription = statusDescription;
        this.statusSubtext = statusSubtext;
        this.statusTime = statusTime;
        this.wrapLayout = wrapLayout;
    }

    /**
     * Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Both layout types share rootView, so the default branch covers every case.
        switch (layoutType) {
            default:
                return rootView;
        }
    }

    public StatusPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
            @NonNull Chronometer timer, @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatTextView subtext) {
        this.layoutType = 1;
        this.rootView = rootView;
        // The labels are remapped here: labelText goes into wrapLayout, and valueText into
        // btnStatus, so the field names do not describe the widgets.
        this.wrapLayout = labelText;
        this.btnStatus = valueText;
        this.statusTime = timer;
        this.statusDescription = descriptionText;
        this.statusSubtext = subtext;
    }
}
