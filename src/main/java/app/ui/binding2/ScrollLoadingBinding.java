/*
 * Holds a NestedScrollView root with a load-more image, its text and a ProgressBar, each set once
 * by the constructor. getRoot returns the scroll view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollLoadingBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView loadMoreButton;

    @NonNull
    public final TextView loadMoreText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The argument order differs from the field order: the image first, then the progress bar,
     * then the text.
     */
    public ScrollLoadingBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView loadMoreButton, @NonNull ProgressBar progressBar,
            @NonNull TextView loadMoreText) {
        this.rootView = rootView;
        this.loadMoreButton = loadMoreButton;
        this.loadMoreText = loadMoreText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
