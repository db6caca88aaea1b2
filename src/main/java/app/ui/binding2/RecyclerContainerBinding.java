/*
 * Holds an outer ConstraintLayout root, an inner ConstraintLayout container and the RecyclerView
 * inside, and returns the outer layout from getRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    /**
     * Both layouts share a type, so position decides: the first is the root and the second the
     * inner container.
     */
    public RecyclerContainerBinding(
            ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout2,
            RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.container = constraintLayout2;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
