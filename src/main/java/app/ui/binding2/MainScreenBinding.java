/*
 * Holds direct references to the views of one screen layout, so callers reach them without
 * lookups. Every field is final and set once by the constructor, which does no checks, so a null
 * passed in stays null. getRoot returns the ConstraintLayout passed as rootView, as the
 * ViewBinding interface requires.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ExtendedFloatingActionButton extendedFab;

    public final AppCompatImageView backIcon;

    public final FloatingActionButton primaryFab;

    public final RecyclerView recyclerView;

    public final FrameLayout contentContainer;

    public final FloatingActionButton secondaryFab;

    public final FloatingActionButton tertiaryFab;

    public final TextView statusText;

    public final FrameLayout overlayContainer;

    public final View divider;

    public final AppCompatImageView logoImage;

    public final TextView titleText;

    public final FloatingActionButton addFab;

    public final View topSpacer;

    public final View bottomSpacer;

    /**
     * Callers must keep the argument order, since several parameters share a type and a swap would
     * still compile; for example primaryFab, secondaryFab, tertiaryFab and addFab are all
     * FloatingActionButton.
     */
    public MainScreenBinding(ConstraintLayout rootView, ExtendedFloatingActionButton extendedFab,
                             AppCompatImageView backIcon, FloatingActionButton primaryFab, RecyclerView recyclerView,
                             FrameLayout contentContainer, FloatingActionButton secondaryFab,
                             FloatingActionButton tertiaryFab, TextView statusText, FrameLayout overlayContainer,
                             View divider, AppCompatImageView logoImage, TextView titleText, FloatingActionButton addFab,
                             View topSpacer, View bottomSpacer) {
        this.rootView = rootView;
        this.extendedFab = extendedFab;
        this.backIcon = backIcon;
        this.primaryFab = primaryFab;
        this.recyclerView = recyclerView;
        this.contentContainer = contentContainer;
        this.secondaryFab = secondaryFab;
        this.tertiaryFab = tertiaryFab;
        this.statusText = statusText;
        this.overlayContainer = overlayContainer;
        this.divider = divider;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.addFab = addFab;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * Returns the same object on every call; no view is created here.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
