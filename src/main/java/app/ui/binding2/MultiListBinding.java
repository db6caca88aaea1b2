/*
 * Holds a scrolling screen's views under a NestedScrollView root. These are two RecyclerViews (top
 * and bottom), a FormField, three AppButtons, a progress bar, a load icon and a row container.
 * Each public final field is set once in the constructor and read directly by callers. getRoot
 * returns the scroll view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class MultiListBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RecyclerView bottomRecyclerView;

    @NonNull
    public final AppButton btnLeft;

    @NonNull
    public final AppButton btnPrimary;

    @NonNull
    public final AppButton btnRight;

    @NonNull
    public final ConstraintLayout containerRow;

    @NonNull
    public final FormField editTextfield;

    @NonNull
    public final AppCompatImageView loadIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView topRecyclerview;

    /**
     * Positions matter because types repeat. btnLeft is the fifth argument, btnPrimary the ninth
     * and btnRight the tenth. The bottom list, third, comes before the top list, seventh.
     */
    public MultiListBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView loadIcon, @NonNull RecyclerView bottomRecyclerView,
            @NonNull ConstraintLayout containerRow, @NonNull AppButton btnLeft,
            @NonNull FormField editTextfield, @NonNull RecyclerView topRecyclerview,
            @NonNull ProgressBar progressBar, @NonNull AppButton btnPrimary,
            @NonNull AppButton btnRight) {
        this.rootView = rootView;
        this.bottomRecyclerView = bottomRecyclerView;
        this.btnLeft = btnLeft;
        this.btnPrimary = btnPrimary;
        this.btnRight = btnRight;
        this.containerRow = containerRow;
        this.editTextfield = editTextfield;
        this.loadIcon = loadIcon;
        this.progressBar = progressBar;
        this.topRecyclerview = topRecyclerview;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
