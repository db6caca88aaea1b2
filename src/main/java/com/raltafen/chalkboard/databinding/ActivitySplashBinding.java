/*
 * Gives typed access to the splash screen's views: both inflate overloads build the layout
 * unattached and pass its root to bind, which finds the five required children in a fixed order
 * and returns one binding holding them with the root. A missing child ends the lookup with a
 * NullPointerException naming it, so a layout change that drops or renames one of these ids
 * surfaces at bind time rather than at first use of the view.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.activity_splash: the logo, a loading indicator and the offline message with its restart and contact-us buttons.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are final and set only through the private constructor, which bind calls only after
   * all five lookups succeed, so a binding always holds every view.
   */
  @NonNull
  public final AppButton btnContactUS;

  @NonNull
  public final AppButton btnRestartChalkboard;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final TextView txtBody;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButton btnContactUS,
      @NonNull AppButton btnRestartChalkboard,
      @NonNull LinearLayout layoutContent,
      @NonNull ContentLoadingProgressBar loadingIndicator,
      @NonNull TextView txtBody) {
    this.rootView = rootView;
    this.btnContactUS = btnContactUS;
    this.btnRestartChalkboard = btnRestartChalkboard;
    this.layoutContent = layoutContent;
    this.loadingIndicator = loadingIndicator;
    this.txtBody = txtBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, because with true the inflater would return
    // parent rather than the layout root that bind needs; the add happens next.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both btnContactUS and txtBody are
      // missing, the message names btnContactUS.
      id = R.id.btnContactUS;
      AppButton btnContactUS = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUS == null) {
        break missingId;
      }

      id = R.id.btnRestartChalkboard;
      AppButton btnRestartChalkboard = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartChalkboard == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnContactUS, btnRestartChalkboard, layoutContent, loadingIndicator, txtBody);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing txtBody shows
    // up as an id/txtBody entry in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
