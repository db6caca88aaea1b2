/*
 * References a header layout's back image, profile image and a FrameLayout for content placed in
 * the header, all under a ConstraintLayout root. The fields are assigned once, and getRoot returns
 * the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout headerContent;

    @NonNull
    public final AppCompatImageView headerImageBack;

    @NonNull
    public final AppCompatImageView profileImage;

    /**
     * Both images are AppCompatImageViews, so headerImageBack must come second and profileImage
     * third. The content frame comes last.
     */
    public ImageHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView headerImageBack, @NonNull AppCompatImageView profileImage,
            @NonNull FrameLayout headerContent) {
        this.rootView = rootView;
        this.headerContent = headerContent;
        this.headerImageBack = headerImageBack;
        this.profileImage = profileImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
