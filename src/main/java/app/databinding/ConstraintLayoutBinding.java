package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

/**
 * Binding whose root view is the ConstraintLayout passed in. getRoot returns that same instance.
 */
public final class ConstraintLayoutBinding implements BindingRoot {
    public final ConstraintLayout rootLayout;

    public ConstraintLayoutBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
