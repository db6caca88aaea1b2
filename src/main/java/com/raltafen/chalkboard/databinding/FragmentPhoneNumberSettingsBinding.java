/*
 * Binds R.layout.fragment_phone_number_settings, whose NestedScrollView root holds nineteen
 * required views: ten TextViews, five LinearLayouts, two ImageViews, a ProgressBar and a
 * RecyclerView. Every inflate overload ends in the full form, which inflates the layout and passes
 * its root to bind. bind looks up each child by id in a fixed order and aborts at the first one
 * absent with an exception naming it. Only when all nineteen are present does it call the private
 * constructor, which stores them in final fields. The binding holds no other state.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_phone_number_settings.
 */
public final class FragmentPhoneNumberSettingsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the layout root; getRoot returns it with that type and bind
   * casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView nameAndIconRow;

  @NonNull
  public final LinearLayout autoReplyRow;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout voicemailRow;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout workingHoursRow;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView templatesRow;

  @NonNull
  public final RecyclerView usersRecyclerview;

  @NonNull
  public final TextView addUserRow;

  @NonNull
  public final TextView deleteNumberRow;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * the constructor itself checks no argument.
   */
  private FragmentPhoneNumberSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar loadingBar,
      @NonNull TextView nameAndIconRow,
      @NonNull LinearLayout autoReplyRow,
      @NonNull LinearLayout infoLayout,
      @NonNull ImageView avatarImage,
      @NonNull TextView titleText,
      @NonNull TextView nameText,
      @NonNull LinearLayout actionLayout,
      @NonNull TextView subtitleText,
      @NonNull ImageView chevronIcon,
      @NonNull TextView footerText,
      @NonNull LinearLayout voicemailRow,
      @NonNull TextView emptyText,
      @NonNull LinearLayout workingHoursRow,
      @NonNull TextView captionText,
      @NonNull TextView templatesRow,
      @NonNull RecyclerView usersRecyclerview,
      @NonNull TextView addUserRow,
      @NonNull TextView deleteNumberRow) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.nameAndIconRow = nameAndIconRow;
    this.autoReplyRow = autoReplyRow;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.nameText = nameText;
    this.actionLayout = actionLayout;
    this.subtitleText = subtitleText;
    this.chevronIcon = chevronIcon;
    this.footerText = footerText;
    this.voicemailRow = voicemailRow;
    this.emptyText = emptyText;
    this.workingHoursRow = workingHoursRow;
    this.captionText = captionText;
    this.templatesRow = templatesRow;
    this.usersRecyclerview = usersRecyclerview;
    this.addUserRow = addUserRow;
    this.deleteNumberRow = deleteNumberRow;
  }

  /**
   * Returns the root that was passed to bind, narrowed to NestedScrollView by the override's
   * return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent shapes the root's layout params, but the root is not attached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPhoneNumberSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_phone_number_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberSettingsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // The search order below starts at loadingBar and ends at deleteNumberRow; with several
      // views missing, only the earliest in this order is reported.
      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.nameAndIconRow;
      TextView nameAndIconRow = ViewBindings.findChildViewById(rootView, id);
      if (nameAndIconRow == null) {
        break missingId;
      }

      id = R.id.autoReplyRow;
      LinearLayout autoReplyRow = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyRow == null) {
        break missingId;
      }

      // Each lookup starts from rootView, not from an enclosing layout such as infoLayout, so the
      // id alone must locate the view; if an id appeared twice under rootView, only one occurrence
      // would be returned.
      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.voicemailRow;
      LinearLayout voicemailRow = ViewBindings.findChildViewById(rootView, id);
      if (voicemailRow == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.workingHoursRow;
      LinearLayout workingHoursRow = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursRow == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.templatesRow;
      TextView templatesRow = ViewBindings.findChildViewById(rootView, id);
      if (templatesRow == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      id = R.id.usersRecyclerview;
      RecyclerView usersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerview == null) {
        break missingId;
      }

      id = R.id.addUserRow;
      TextView addUserRow = ViewBindings.findChildViewById(rootView, id);
      if (addUserRow == null) {
        break missingId;
      }

      // This is the last check, so a failure here means every earlier view was found.
      id = R.id.deleteNumberRow;
      TextView deleteNumberRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteNumberRow == null) {
        break missingId;
      }

      // All nineteen views were found; the argument order must match the constructor's parameter
      // order, and the root must be a NestedScrollView for the cast to succeed.
      return new FragmentPhoneNumberSettingsBinding((NestedScrollView) rootView, loadingBar, nameAndIconRow, autoReplyRow, infoLayout, avatarImage, titleText, nameText, actionLayout, subtitleText, chevronIcon, footerText, voicemailRow, emptyText, workingHoursRow, captionText, templatesRow, usersRecyclerview, addUserRow, deleteNumberRow);
    }
    // Example: a layout without voicemailRow passes the first eleven checks and breaks at the
    // twelfth with id equal to R.id.voicemailRow, so the message ends with that view's resource
    // name and the remaining seven views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
