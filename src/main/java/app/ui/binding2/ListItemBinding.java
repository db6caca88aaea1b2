/*
 * Wraps a list row whose root is either a ConstraintLayout or a LinearLayout, recording which in
 * variant and typing the shared fields broadly enough for both. inflate builds the LinearLayout
 * form from item_list after checking five required child IDs, and throws with the first missing
 * one. Its result comes from the second constructor, so its variant is 2 and getRoot returns the
 * LinearLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  // Which layout this binding wraps: 0 and 1 have a ConstraintLayout root, 2 a LinearLayout root
  public final int variant;

  /**
   * Typed as ViewGroup so the same field can hold either kind of root; getRoot and
   * getConstraintRoot cast it back.
   */
  public final ViewGroup rootLayout;

  public final View iconView;

  public final TextView titleText;

  public final View subtitleView;

  public final View contentLayout;

  public final View trailingView;

  /**
   * The caller chooses the variant; this constructor always stores a ConstraintLayout root
   * whatever number is passed.
   */
  public ListItemBinding(ConstraintLayout rootLayout, View iconView, View subtitleView,
      TextView titleText, View trailingView, View contentLayout, int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleText = titleText;
    this.trailingView = trailingView;
    this.contentLayout = contentLayout;
  }

  /**
   * Fixes variant at 2, so getRoot takes its default branch and returns the root as a
   * LinearLayout.
   */
  public ListItemBinding(LinearLayout rootLayout, AppCompatImageView iconView,
      TextView titleText, AppCompatImageView subtitleView,
      LinearLayout contentLayout, TextView trailingView) {
    this.variant = 2;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.trailingView = trailingView;
  }

  /**
   * Both branches make the same cast. getRoot calls this only when variant is 0 or 1.
   */
  public ConstraintLayout getConstraintRoot() {
    int variant = this.variant;
    ViewGroup rootLayout = this.rootLayout;
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootLayout;
      default:
        return (ConstraintLayout) rootLayout;
    }
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getConstraintRoot();
      default:
        return (LinearLayout) rootLayout;
    }
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      RecyclerView parent) {
    // Inflated without attaching, because RecyclerView adds row views to itself when it lays them
    // out.
    View root = inflater.inflate(R.layout.item_list, parent, false);

    int id;
    missingId: {
      // IDs map to fields by position, not by name: btnSecondaryAction becomes iconView,
      // customerCountTextView becomes titleText, itemIcon becomes subtitleView, itemTextLayout
      // becomes contentLayout and nameTextView becomes trailingView.
      id = R.id.btnSecondaryAction;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.customerCountTextView;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      AppCompatImageView subtitleView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.itemTextLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView trailingView = (TextView) ViewBindings.findChildViewById(root, id);
      if (trailingView == null) {
        break missingId;
      }

      return new ListItemBinding((LinearLayout) root, iconView, titleText, subtitleView,
          contentLayout, trailingView);
    }
    // For example, if itemIcon is missing, the first two lookups succeed, id is left at
    // R.id.itemIcon, and the message names that entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The same for callers that hold the parent as a ViewGroup: a list row's parent is its
   * RecyclerView, and the row is never attached here.
   */
  public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, (RecyclerView) parent);
  }
}
