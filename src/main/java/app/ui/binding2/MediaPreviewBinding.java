package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one preview layout. Every field is set once from the constructor, and root is
 * the outer FrameLayout that getRoot() returns.
 */
public final class MediaPreviewBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final AppCompatImageView imageView;
    public final TextView secondTextView;
    public final TextView textView;
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView secondImageView;
    public final ProgressBar progressBar;
    public final FrameLayout frameLayout;
    public final FrameLayout secondFrameLayout;
    public final FrameLayout root;

    /**
     * Argument order differs from field order. The first FrameLayout is the root, the second
     * becomes frameLayout and the third becomes secondFrameLayout.
     */
    public MediaPreviewBinding(
            FrameLayout frameLayout,
            TextView textview,
            FrameLayout frameLayout2,
            ConstraintLayout constraintLayout,
            FrameLayout frameLayout3,
            AppCompatImageView appcompatimageview,
            LinearLayout linearLayout,
            TextView textview2,
            ProgressBar progressbar,
            AppCompatImageView appcompatimageview2) {
        this.root = frameLayout;
        this.textView = textview;
        this.frameLayout = frameLayout2;
        this.constraintLayout = constraintLayout;
        this.secondFrameLayout = frameLayout3;
        this.imageView = appcompatimageview;
        this.linearLayout = linearLayout;
        this.secondTextView = textview2;
        this.progressBar = progressbar;
        this.secondImageView = appcompatimageview2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
