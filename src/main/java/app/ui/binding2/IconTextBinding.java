/*
 * Holds an image and two texts, a body and a description, inside a ConstraintLayout root. The
 * constructor sets the public final fields, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final AppCompatImageView fullscreenImageView;

    @NonNull
    public final TextView textDescription;

    /**
     * The two TextViews are positional: bodyText is the third argument and textDescription the
     * fourth, so swapping them compiles but shows each text in the other's place.
     */
    public IconTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView fullscreenImageView, @NonNull TextView bodyText,
            @NonNull TextView textDescription) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.fullscreenImageView = fullscreenImageView;
        this.textDescription = textDescription;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
