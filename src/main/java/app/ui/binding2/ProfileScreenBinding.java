/*
 * Holds the eighteen views of a profile screen, counting its NestedScrollView root. The others are
 * seven ConstraintLayout containers, six TextViews, two images, a vertical RecyclerView and a
 * loading ProgressBar. The constructor assigns each public final field once and nothing reassigns
 * them, so callers read views directly. getRoot returns the scroll view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProfileScreenBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout bottomContainerOne;

    @NonNull
    public final ConstraintLayout bottomContainerTwo;

    @NonNull
    public final ConstraintLayout contentRow;

    @NonNull
    public final ConstraintLayout customContainer;

    @NonNull
    public final TextView emptyLabel;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatImageView imageDotLogo;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final RecyclerView listViewVertical;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final ConstraintLayout nameContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout profileContainer;

    @NonNull
    public final TextView profileDesc;

    @NonNull
    public final AppCompatImageView profileImage;

    /**
     * Seven ConstraintLayouts and six TextViews are passed by position, in an order unrelated to
     * the field order. For example, bottomContainerOne is second and profileContainer last.
     * Because types repeat, a misplaced argument compiles and silently wires the wrong container
     * or text.
     */
    public ProfileScreenBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout bottomContainerOne,
            @NonNull AppCompatImageView imageDotLogo,
            @NonNull ConstraintLayout bottomContainerTwo, @NonNull TextView emptyLabel,
            @NonNull ConstraintLayout contentRow, @NonNull ProgressBar loadingProgress,
            @NonNull ConstraintLayout customContainer, @NonNull TextView itemName,
            @NonNull AppCompatImageView profileImage,
            @NonNull ConstraintLayout infoContainer, @NonNull TextView mainText,
            @NonNull TextView nameText, @NonNull TextView profileDesc,
            @NonNull RecyclerView listViewVertical, @NonNull ConstraintLayout nameContainer,
            @NonNull TextView errorText, @NonNull ConstraintLayout profileContainer) {
        this.rootView = rootView;
        this.bottomContainerOne = bottomContainerOne;
        this.bottomContainerTwo = bottomContainerTwo;
        this.contentRow = contentRow;
        this.customContainer = customContainer;
        this.emptyLabel = emptyLabel;
        this.errorText = errorText;
        this.imageDotLogo = imageDotLogo;
        this.infoContainer = infoContainer;
        this.itemName = itemName;
        this.listViewVertical = listViewVertical;
        this.loadingProgress = loadingProgress;
        this.mainText = mainText;
        this.nameContainer = nameContainer;
        this.nameText = nameText;
        this.profileContainer = profileContainer;
        this.profileDesc = profileDesc;
        this.profileImage = profileImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
