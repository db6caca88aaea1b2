/*
 * Holds three AppButtons (no, nowhere, yes) under a ConstraintLayout root. The constructor sets
 * them once, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ThreeButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppButton threeButtonNo;

    @NonNull
    public final AppButton threeButtonNowhere;

    @NonNull
    public final AppButton threeButtonYes;

    /**
     * All three buttons share a type, so the order no, nowhere, yes is the only thing that decides
     * which field each argument fills.
     */
    public ThreeButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppButton threeButtonNo, @NonNull AppButton threeButtonNowhere,
            @NonNull AppButton threeButtonYes) {
        this.rootView = rootView;
        this.threeButtonNo = threeButtonNo;
        this.threeButtonNowhere = threeButtonNowhere;
        this.threeButtonYes = threeButtonYes;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
