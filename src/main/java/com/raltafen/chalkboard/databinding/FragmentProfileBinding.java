/*
 * Gives typed access to ten children of the profile layout, whose root is a NestedScrollView. One
 * child is a LinearLayout and nine are TextViews. The inflate overloads end in the three-argument
 * form, which inflates without attaching, adds the root to the parent if asked, then calls bind.
 * bind looks the ten ids up in the order below, not in field-name order. It builds the binding
 * only if all ten are present, and otherwise throws, naming the first one missing.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_profile: the profile screen's rows (edit profile, subscription, notifications, sessions, help, licences, restart, log out) and the app version.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView rowLayout3;

  @NonNull
  public final TextView detailsLayout;

  /**
   * The one LinearLayout among the bound children; the other nine are TextViews.
   */
  @NonNull
  public final LinearLayout labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView rowLayout2;

  @NonNull
  public final TextView headerLayout;

  /**
   * Bound as a TextView here, though the phone numbers layout binds an id of the same name as a
   * LinearLayout. Each binding follows its own layout.
   */
  @NonNull
  public final TextView contentLayout;

  @NonNull
  public final TextView rowLayout1;

  /**
   * A TextView in this layout; the send-list confirmation layout binds an id of the same name as
   * an AppButton.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView titleView;

  /**
   * Reached only from bind once all ten views have been found, so none of the arguments is null.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull TextView rowLayout3, @NonNull TextView detailsLayout, @NonNull LinearLayout labelView, @NonNull TextView valueView, @NonNull TextView rowLayout2, @NonNull TextView headerLayout, @NonNull TextView contentLayout, @NonNull TextView rowLayout1, @NonNull TextView actionButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.rowLayout3 = rowLayout3;
    this.detailsLayout = detailsLayout;
    this.labelView = labelView;
    this.valueView = valueView;
    this.rowLayout2 = rowLayout2;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.rowLayout1 = rowLayout1;
    this.actionButton = actionButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned for bind.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Lookups start with rowLayout3 and end with titleView. For example, if rowLayout1 and
      // titleView were both absent, the exception would name rowLayout1, which comes first in this
      // order.
      id = R.id.rowLayout3;
      TextView rowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout3 == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      TextView detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.labelView;
      LinearLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.rowLayout2;
      TextView rowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout2 == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      TextView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      TextView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rowLayout1;
      TextView rowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout1 == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast requires the layout's root element to be a
      // NestedScrollView.
      return new FragmentProfileBinding((NestedScrollView) rootView, rowLayout3, detailsLayout, labelView, valueView, rowLayout2, headerLayout, contentLayout, rowLayout1, actionButton, titleView);
    }
    // Only reached through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
