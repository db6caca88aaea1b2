/*
 * Holds the views of a collapsible row inside a root ConstraintLayout. These are a top
 * ConstraintLayout with a title and an arrow image, and a bottom ConstraintLayout for the content.
 * The constructor assigns them once, and getRoot returns the outer layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ExpandableRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView collapsibleArrow;

    @NonNull
    public final ConstraintLayout collapsibleBottom;

    @NonNull
    public final ConstraintLayout collapsibleTop;

    @NonNull
    public final TextView collapsibleTopTitle;

    /**
     * Three arguments are ConstraintLayouts (root, bottom, top), so their positions, not their
     * types, decide which field each lands in.
     */
    public ExpandableRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView collapsibleTopTitle,
            @NonNull ConstraintLayout collapsibleBottom,
            @NonNull AppCompatImageView collapsibleArrow,
            @NonNull ConstraintLayout collapsibleTop) {
        this.rootView = rootView;
        this.collapsibleArrow = collapsibleArrow;
        this.collapsibleBottom = collapsibleBottom;
        this.collapsibleTop = collapsibleTop;
        this.collapsibleTopTitle = collapsibleTopTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
