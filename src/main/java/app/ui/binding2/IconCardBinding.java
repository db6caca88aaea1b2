/*
 * Holds a card layout's icon, two texts and a thumbnail image under a ConstraintLayout root. It
 * also offers getters that expose the same views under a second set of names. Each getter returns
 * a public field unchanged, so a caller using either name reaches the same view object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.CBVectorImageView;

public final class IconCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView listItemDescription;

    @NonNull
    public final TextView listItemTitle;

    @NonNull
    public final AppCompatImageView searchingImage;

    @NonNull
    public final CBVectorImageView tempNotesIcon;

    /**
     * The icon is the second argument, ahead of the two texts and the image, unlike the field
     * order.
     */
    public IconCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull CBVectorImageView tempNotesIcon,
            @NonNull TextView listItemDescription, @NonNull TextView listItemTitle,
            @NonNull AppCompatImageView searchingImage) {
        this.rootView = rootView;
        this.listItemDescription = listItemDescription;
        this.listItemTitle = listItemTitle;
        this.searchingImage = searchingImage;
        this.tempNotesIcon = tempNotesIcon;
    }

    /** The added-item pill's views (item_pill_added) under the names its adapter reads. */
    @NonNull
    public CBVectorImageView getIcon() {
        return tempNotesIcon;
    }

    /**
     * Returns listItemDescription, the TextView passed third to the constructor.
     */
    @NonNull
    public TextView getIconInitials() {
        return listItemDescription;
    }

    /**
     * Returns listItemTitle, the TextView passed fourth to the constructor.
     */
    @NonNull
    public TextView getSubtitleText() {
        return listItemTitle;
    }

    /**
     * Returns searchingImage, the last constructor argument.
     */
    @NonNull
    public AppCompatImageView getThumbnail() {
        return searchingImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
