/*
 * Bundles the sixteen views of a dashboard screen, rooted in a ConstraintLayout. They are the
 * app's name, description, image and progress bar, a RecyclerView, two add buttons, a scroll
 * container, a SensibleSwitch, two Badge views, and an item row with name, description, count and
 * separator. Each public final field is filled once in the constructor and never reassigned, so
 * callers read views directly instead of looking them up by id. getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.Badge;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.buttons.SensibleSwitch;

public final class DashboardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView appDescription;

    @NonNull
    public final AppCompatImageView appImage;

    @NonNull
    public final TextView appName;

    @NonNull
    public final ProgressBar appProgress;

    @NonNull
    public final RecyclerView appRecycler;

    @NonNull
    public final AppButton btnAdd;

    @NonNull
    public final AppButton btnAddItem;

    @NonNull
    public final NestedScrollView dashboardScrollview;

    @NonNull
    public final SensibleSwitch descSwitch;

    @NonNull
    public final Badge empty;

    @NonNull
    public final Badge itemCount;

    @NonNull
    public final TextView itemDesc;

    @NonNull
    public final LinearLayoutCompat itemLayout;

    @NonNull
    public final TextView itemName;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View itemSeparator;

    /**
     * Arguments are positional and several share a type: four TextViews, two Badges and two
     * AppButtons. The order here differs from the field order, so a swap still compiles but wires
     * the wrong view to a field.
     */
    public DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appDescription,
            @NonNull Badge empty, @NonNull AppCompatImageView appImage,
            @NonNull TextView appName, @NonNull TextView itemDesc,
            @NonNull ProgressBar appProgress, @NonNull RecyclerView appRecycler,
            @NonNull AppButton btnAdd, @NonNull AppButton btnAddItem,
            @NonNull NestedScrollView dashboardScrollview, @NonNull SensibleSwitch descSwitch,
            @NonNull View itemSeparator, @NonNull Badge itemCount, @NonNull TextView itemName,
            @NonNull LinearLayoutCompat itemLayout) {
        this.rootView = rootView;
        this.appDescription = appDescription;
        this.appImage = appImage;
        this.appName = appName;
        this.appProgress = appProgress;
        this.appRecycler = appRecycler;
        this.btnAdd = btnAdd;
        this.btnAddItem = btnAddItem;
        this.dashboardScrollview = dashboardScrollview;
        this.descSwitch = descSwitch;
        this.empty = empty;
        this.itemCount = itemCount;
        this.itemDesc = itemDesc;
        this.itemLayout = itemLayout;
        this.itemName = itemName;
        this.itemSeparator = itemSeparator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
