/*
 * Pairs a search bar's leading icon image with its SearchEditText input under a ConstraintLayout
 * root. The constructor sets both once, and getRoot returns the root for placing the bar in a
 * parent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.searchbars.SearchEditText;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView searchBarIcon;

    @NonNull
    public final SearchEditText searchEditText;

    public SearchBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView searchBarIcon,
            @NonNull SearchEditText searchEditText) {
        this.rootView = rootView;
        this.searchBarIcon = searchBarIcon;
        this.searchEditText = searchEditText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
