/*
 * Binds the shared header shell. It holds an app bar with a toolbar layout, back button, title and
 * close button, plus two FrameLayout containers named headerContent and contents. Bind requires
 * these seven children and throws for the first absent one. Two image views are optional: they are
 * looked up without a check and come back null when the inflated layout lacks them, so callers
 * must null-check backgroundImage and logoImage before use. All fields are final and set once by
 * the private constructor.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_header: the header shell of HeaderFragment: back, title, close, the header's and the contents' containers
 */
public final class FragmentHeaderBinding implements ViewBinding {
  /**
   * The root returned by getRoot. Bind casts it, so the bound tree must have a CoordinatorLayout
   * at its top.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView btnClose;

  /**
   * Required, although it is only a container: bind throws if the inflated layout lacks a view
   * with this id.
   */
  @NonNull
  public final FrameLayout headerContent;

  @NonNull
  public final FrameLayout contents;

  /** The header's background picture and logo: present only in layouts that hold them (the billing screen toggles them). */
  @Nullable
  public final ImageView backgroundImage;

  /**
   * May be null, like backgroundImage. The two are looked up separately, so either can be present
   * without the other.
   */
  @Nullable
  public final ImageView logoImage;

  private FragmentHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull LinearLayout toolbarLayout,
      @NonNull ImageView backButton,
      @NonNull TextView headerTitle,
      @NonNull ImageView btnClose,
      @NonNull FrameLayout headerContent,
      @NonNull FrameLayout contents,
      @Nullable ImageView backgroundImage,
      @Nullable ImageView logoImage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbarLayout = toolbarLayout;
    this.backButton = backButton;
    this.headerTitle = headerTitle;
    this.btnClose = btnClose;
    this.headerContent = headerContent;
    this.contents = contents;
    this.backgroundImage = backgroundImage;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the root's layout_ attributes only take effect once the view is added
   * to a container.
   */
  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the CoordinatorLayout itself; with true, it would
    // return the parent, and the cast in bind would then depend on the parent's type.
    View root = inflater.inflate(R.layout.fragment_header, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // The seven required lookups run from the app bar down to the two content containers, and
      // the first absent one ends the block.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.headerContent;
      FrameLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.contents;
      FrameLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      // The optional images are looked up only after every required view is found and are never
      // checked, so their absence never reaches the exception below. The cast needs a
      // CoordinatorLayout root.
      return new FragmentHeaderBinding((CoordinatorLayout) rootView, appbar, toolbarLayout, backButton, headerTitle, btnClose, headerContent, contents,
          ViewBindings.findChildViewById(rootView, R.id.backgroundImage), ViewBindings.findChildViewById(rootView, R.id.logoImage));
    }
    // Reached only from a required lookup, so id here always names one of the seven required
    // views, never an optional image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
