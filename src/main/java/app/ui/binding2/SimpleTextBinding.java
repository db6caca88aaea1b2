/*
 * Holds one TextView, backSimpleText, under a ConstraintLayout root. The constructor sets both,
 * and getRoot returns the root for attaching the layout to a parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView backSimpleText;

    public SimpleTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView backSimpleText) {
        this.rootView = rootView;
        this.backSimpleText = backSimpleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
