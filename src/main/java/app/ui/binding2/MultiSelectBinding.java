/*
 * Inflates the multi-select content layout and wraps its fourteen required child views with the
 * ConstraintLayout root in one binding. The layout pairs a search bar and a select-all row with
 * two recycler views, a loading indicator, empty and no-match states, separators and a main bottom
 * button. inflate finds every view by id, in alphabetical order of the ids, and either returns a
 * filled binding or throws naming the first view not found; the constructor only stores what it is
 * given. getRoot returns the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.searchbars.SearchBar;
import androidx.viewbinding.ViewBindings;

public final class MultiSelectBinding implements ViewBinding {
    /**
     * Fields are declared in a different order from the constructor arguments, which follow the
     * alphabetical order of the ids; the assignments below map each argument to its field.
     */
    public final AppButton mainBottomButton;
    /**
     * noItems and noMatches are two separate containers, one paired with an icon and text view,
     * the other without either field here.
     */
    public final LinearLayoutCompat noItems;
    public final AppCompatImageView noItemsIcon;
    public final TextView noItemsText;
    public final LinearLayoutCompat noMatches;
    public final SearchBar searchEditText;
    public final AppCompatImageView selectAllButton;
    public final LinearLayoutCompat selectAllRow;
    public final TextView selectAllText;
    /**
     * Both separators are plain View instances; only their ids, and so their argument positions,
     * tell bottomSeparator from separator.
     */
    public final View bottomSeparator;
    public final View separator;
    /**
     * Two recycler views share the type, so the constructor decides by position: recyclerView
     * becomes itemsPreviewRecyclerView and recyclerView2 becomes itemsRecyclerView, matching the
     * alphabetical id order of the lookups.
     */
    public final RecyclerView itemsRecyclerView;
    public final ProgressBar loadingIndicator;
    public final RecyclerView itemsPreviewRecyclerView;
    public final ConstraintLayout root;

    /**
     * Several argument types repeat, three LinearLayoutCompat, two RecyclerView, two image views,
     * two text views and two plain views, so a swap between them compiles and silently crosses the
     * fields.
     */
    public MultiSelectBinding(
            ConstraintLayout constraintLayout,
            View view,
            RecyclerView recyclerView,
            RecyclerView recyclerView2,
            ProgressBar progressBar,
            AppButton appButton,
            LinearLayoutCompat linearLayoutCompat,
            AppCompatImageView appCompatImageView,
            TextView textView,
            LinearLayoutCompat linearLayoutCompat2,
            SearchBar searchBar,
            AppCompatImageView appCompatImageView2,
            LinearLayoutCompat linearLayoutCompat3,
            TextView textView2,
            View view2) {
        this.root = constraintLayout;
        this.bottomSeparator = view;
        this.itemsPreviewRecyclerView = recyclerView;
        this.itemsRecyclerView = recyclerView2;
        this.loadingIndicator = progressBar;
        this.mainBottomButton = appButton;
        this.noItems = linearLayoutCompat;
        this.noItemsIcon = appCompatImageView;
        this.noItemsText = textView;
        this.noMatches = linearLayoutCompat2;
        this.searchEditText = searchBar;
        this.selectAllButton = appCompatImageView2;
        this.selectAllRow = linearLayoutCompat3;
        this.selectAllText = textView2;
        this.separator = view2;
    }

    public static MultiSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false returns the inflated root itself, which the lookups
        // need, while parent still supplies layout params; attaching is done by hand below.
        View inflate = inflater.inflate(com.raltafen.chalkboard.R.layout.content_multi_select, parent, false);
        if (attachToParent) {
            // This happens before any lookup, so when a view is missing the exception leaves the
            // inflated view already inside parent; with attachToParent true and a null parent,
            // addView throws NullPointerException.
            parent.addView(inflate);
        }
        // i is reassigned before each lookup, so on any failed null check control drops out of the
        // nested ifs with i holding the id that was not found.
        int i = com.raltafen.chalkboard.R.id.bottomSeparator;
        View view = ViewBindings.findChildViewById(inflate, i);
        if (view != null) {
            i = com.raltafen.chalkboard.R.id.itemsPreviewRecyclerView;
            RecyclerView recyclerView = ( RecyclerView ) ViewBindings.findChildViewById(inflate, i);
            if (recyclerView != null) {
                i = com.raltafen.chalkboard.R.id.itemsRecyclerView;
                RecyclerView recyclerView2 = ( RecyclerView ) ViewBindings.findChildViewById(inflate, i);
                if (recyclerView2 != null) {
                    i = com.raltafen.chalkboard.R.id.loadingIndicator;
                    ProgressBar progressBar = ( ProgressBar ) ViewBindings.findChildViewById(inflate, i);
                    if (progressBar != null) {
                        i = com.raltafen.chalkboard.R.id.mainBottomButton;
                        AppButton appButton = ( AppButton ) ViewBindings.findChildViewById(inflate, i);
                        if (appButton != null) {
                            i = com.raltafen.chalkboard.R.id.noItems;
                            LinearLayoutCompat linearLayoutCompat = ( LinearLayoutCompat ) ViewBindings.findChildViewById(inflate, i);
                            if (linearLayoutCompat != null) {
                                i = com.raltafen.chalkboard.R.id.noItemsIcon;
                                AppCompatImageView appCompatImageView = ( AppCompatImageView ) ViewBindings.findChildViewById(inflate, i);
                                if (appCompatImageView != null) {
                                    i = com.raltafen.chalkboard.R.id.noItemsText;
                                    TextView textView = ( TextView ) ViewBindings.findChildViewById(inflate, i);
                                    if (textView != null) {
                                        i = com.raltafen.chalkboard.R.id.noMatches;
                                        LinearLayoutCompat linearLayoutCompat2 = ( LinearLayoutCompat ) ViewBindings.findChildViewById(inflate, i);
                                        if (linearLayoutCompat2 != null) {
                                            i = com.raltafen.chalkboard.R.id.searchEditText;
                                            SearchBar searchBar = ( SearchBar ) ViewBindings.findChildViewById(inflate, i);
                                            if (searchBar != null) {
                                                i = com.raltafen.chalkboard.R.id.selectAllButton;
                                                AppCompatImageView appCompatImageView2 = ( AppCompatImageView ) ViewBindings.findChildViewById(inflate, i);
                                                if (appCompatImageView2 != null) {
                                                    i = com.raltafen.chalkboard.R.id.selectAllRow;
                                                    LinearLayoutCompat linearLayoutCompat3 = ( LinearLayoutCompat ) ViewBindings.findChildViewById(inflate, i);
                                                    if (linearLayoutCompat3 != null) {
                                                        i = com.raltafen.chalkboard.R.id.selectAllText;
                                                        TextView textView2 = ( TextView ) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView2 != null) {
                                                            i = com.raltafen.chalkboard.R.id.separator;
                                                            View view2 = ViewBindings.findChildViewById(inflate, i);
                                                            if (view2 != null) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // the inflated root must be a ConstraintLayout or
                                                                // this cast throws ClassCastException.
                                                                return new MultiSelectBinding((ConstraintLayout) inflate, view, recyclerView, recyclerView2, progressBar, appButton, linearLayoutCompat, appCompatImageView, textView, linearLayoutCompat2, searchBar, appCompatImageView2, linearLayoutCompat3, textView2, view2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name, so if searchEditText were
        // missing, i would hold R.id.searchEditText and the message would end with that resource
        // name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
