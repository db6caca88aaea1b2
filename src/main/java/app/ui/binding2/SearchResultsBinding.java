/*
 * Holds a search screen's views under a ConstraintLayout root. These are a FormField for the
 * query, search and clear AppButtons, a filter RecyclerView inside its own ConstraintLayout
 * container, a results RecyclerView and a loading ProgressBar. The constructor fills each public
 * final field once, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class SearchResultsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppButton clearButton;

    @NonNull
    public final ConstraintLayout filterContainer;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final AppButton searchButton;

    @NonNull
    public final FormField searchField;

    @NonNull
    public final RecyclerView searchRecycler;

    /**
     * Both lists are RecyclerViews and both buttons AppButtons. filterList is the second argument,
     * searchRecycler the fifth, searchButton the seventh and clearButton the eighth, so only
     * position tells them apart.
     */
    public SearchResultsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView filterList, @NonNull ConstraintLayout filterContainer,
            @NonNull FormField searchField, @NonNull RecyclerView searchRecycler,
            @NonNull ProgressBar loadingProgressBar, @NonNull AppButton searchButton,
            @NonNull AppButton clearButton) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.filterContainer = filterContainer;
        this.filterList = filterList;
        this.loadingProgressBar = loadingProgressBar;
        this.searchButton = searchButton;
        this.searchField = searchField;
        this.searchRecycler = searchRecycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
