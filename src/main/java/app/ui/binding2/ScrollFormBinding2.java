/*
 * Keeps the views of a form inside a ScrollView root: content, header and details layouts, three
 * row layouts, title, label and value TextViews and an action AppButton, all set once through the
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ScrollFormBinding2 implements androidx.viewbinding.ViewBinding {
    /**
     * A ScrollView may hold one direct child, so any view added at run time must go into that
     * child rather than into the root.
     */
    public final ScrollView root;

    public final AppButton actionButton;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout detailsLayout;

    public final ConstraintLayout headerLayout;

    public final TextView labelView;

    /**
     * rowLayout1 to rowLayout3 are distinct ConstraintLayouts with nothing else here to tell them
     * apart; only their number does.
     */
    public final ConstraintLayout rowLayout1;

    public final ConstraintLayout rowLayout2;

    public final ConstraintLayout rowLayout3;

    public final TextView titleView;

    public final TextView valueView;

    public ScrollFormBinding2(ScrollView root, ConstraintLayout contentLayout,
            TextView titleView, ConstraintLayout headerLayout,
            AppButton actionButton, ConstraintLayout detailsLayout,
            TextView labelView, TextView valueView,
            ConstraintLayout rowLayout1, ConstraintLayout rowLayout2,
            ConstraintLayout rowLayout3) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.detailsLayout = detailsLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
