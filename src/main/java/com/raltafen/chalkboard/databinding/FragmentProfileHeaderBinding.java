/*
 * Gives typed access to the four views of the profile header layout, whose root is a LinearLayout:
 * two ImageViews and two TextViews. The one-argument inflate passes no parent to the
 * three-argument form. That form inflates without attaching, adds the root to the parent if asked,
 * then calls bind. bind finds iconView, avatarInitials, subtitleView and secondIconView in that
 * order. It throws, naming the first one that is missing.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_profile_header: the profile screen's header: avatar (photo or initials), name and its close icon.
 */
public final class FragmentProfileHeaderBinding implements ViewBinding {
  /**
   * Exposed by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView avatarInitials;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView secondIconView;

  /**
   * Only bind calls this, after all four lookups returned views.
   */
  private FragmentProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView avatarInitials, @NonNull TextView subtitleView, @NonNull ImageView secondIconView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.avatarInitials = avatarInitials;
    this.subtitleView = subtitleView;
    this.secondIconView = secondIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned for bind, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_profile_header, parent, false);
    // When this flag is true, parent must be non-null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHeaderBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view just searched for. With
      // iconView missing, the other three are never looked up.
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.avatarInitials;
      TextView avatarInitials = ViewBindings.findChildViewById(rootView, id);
      if (avatarInitials == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.secondIconView;
      ImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
      if (secondIconView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentProfileHeaderBinding((LinearLayout) rootView, iconView, avatarInitials, subtitleView, secondIconView);
    }
    // id holds the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
