/*
 * Binds the content of the app button layout, a FrameLayout root holding text views, images, a
 * progress bar and a loading container, to typed fields. bind looks up each child by id under an
 * existing root and either builds the binding or throws naming the first missing view; the
 * constructor, which bind calls, only stores the views. getRoot returns the outer frame.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;

public final class MediaPreviewBinding implements ViewBinding {
    /**
     * loadingContainer, loadingTextView and progressBar are separate views from contentLayout and
     * the images; which of them are shown is left to the code that holds this binding.
     */
    public final LinearLayout loadingContainer;
    public final AppCompatImageView leftImage;
    public final TextView loadingTextView;
    public final TextView buttonTextView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView rightImage;
    public final ProgressBar progressBar;
    public final FrameLayout container;
    public final FrameLayout highlightOverlay;
    public final FrameLayout root;

    /**
     * Argument order differs from field order: the arguments follow the ids of R.layout.view_button
     * in alphabetical order (the first FrameLayout is the root, the second the container, the third
     * the highlight overlay).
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
        this.buttonTextView = textview;
        this.container = frameLayout2;
        this.contentLayout = constraintLayout;
        this.highlightOverlay = frameLayout3;
        this.leftImage = appcompatimageview;
        this.loadingContainer = linearLayout;
        this.loadingTextView = textview2;
        this.progressBar = progressbar;
        this.rightImage = appcompatimageview2;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Binds R.layout.view_button (AppButton's content). The first missing view is named in the
     * exception.
     */
    public static MediaPreviewBinding bind(View rootView) {
        int id;
        // The labeled block gives every failed check one exit: break leaves the block with id
        // still set to the view that was not found, and the code after the block turns that id
        // into the exception.
        missingId: {
            // Lookups run in alphabetical order of the ids, the same order as the constructor
            // arguments, so when several views are missing the exception names the one first in
            // that order.
            id = R.id.buttonTextView;
            TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextView == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.highlightOverlay;
            FrameLayout highlightOverlay = ViewBindings.findChildViewById(rootView, id);
            if (highlightOverlay == null) {
                break missingId;
            }
            id = R.id.leftImage;
            AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }
            id = R.id.loadingContainer;
            LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }
            id = R.id.loadingTextView;
            TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
            if (loadingTextView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rightImage;
            AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }
            // Reached only when all nine lookups returned non-null; the arguments line up with the
            // constructor's alphabetical order, not with the field declarations.
            return new MediaPreviewBinding((FrameLayout) rootView, buttonTextView, container,
                    contentLayout, highlightOverlay, leftImage, loadingContainer, loadingTextView,
                    progressBar, rightImage);
        }
        // getResourceName returns the full resource name of the id, so if progressBar were missing
        // the message ends with the resource name of progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
