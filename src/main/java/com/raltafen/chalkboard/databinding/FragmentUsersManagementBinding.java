/*
 * Binds the user-management layout into fifteen child views plus a NestedScrollView root, for one
 * user's details. inflate builds the layout, adds it to parent only when asked, and then runs
 * bind. bind checks each child ID in declaration order and throws a NullPointerException naming
 * the first one that is absent. The constructor stores the root twice, as rootView for getRoot and
 * as rootScroll, so both fields refer to the same scroll view.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_users_management: one user's email (with copy), role, numbers (with the progress bar
 * shown until they are loaded), suspend and delete rows;
 * the scrolling root is the header's collapse container (svLayout) and the snackbars' view (rootScroll).
 */
public final class FragmentUsersManagementBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field and rootView both hold the one NestedScrollView passed to the constructor.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final LinearLayout currentUserGroup;

  @NonNull
  public final TextView emailValue;

  /**
   * Because this is typed as TextView, the view with this ID in the layout must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView btnCopy;

  /**
   * Held as a plain View, so a view of any type with this ID binds, and callers get no narrower
   * type.
   */
  @NonNull
  public final View emailView;

  @NonNull
  public final LinearLayout userRoleRow;

  @NonNull
  public final TextView userRoleValue;

  @NonNull
  public final TextView addToNumbersRow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView phoneNumbersRecyclerView;

  @NonNull
  public final LinearLayout suspendUserRow;

  /**
   * The suspend and unsuspend titles are separate views, and both are required, so the layout must
   * contain both.
   */
  @NonNull
  public final TextView suspendUserRowTitle;

  @NonNull
  public final TextView unsuspendUserRowTitle;

  @NonNull
  public final TextView suspendUserRowValue;

  /**
   * This is a single TextView, unlike the suspend row, which is a LinearLayout with separate title
   * and value views.
   */
  @NonNull
  public final TextView deleteUserRow;

  @NonNull
  public final MaterialButton updateButton;

  private FragmentUsersManagementBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout currentUserGroup,
      @NonNull TextView emailValue,
      @NonNull TextView btnCopy,
      @NonNull View emailView,
      @NonNull LinearLayout userRoleRow,
      @NonNull TextView userRoleValue,
      @NonNull TextView addToNumbersRow,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView phoneNumbersRecyclerView,
      @NonNull LinearLayout suspendUserRow,
      @NonNull TextView suspendUserRowTitle,
      @NonNull TextView unsuspendUserRowTitle,
      @NonNull TextView suspendUserRowValue,
      @NonNull TextView deleteUserRow,
      @NonNull MaterialButton updateButton) {
    this.rootView = rootView;
    // This stores the same reference as rootView, so changes made through either field affect one
    // view.
    this.rootScroll = rootView;
    this.currentUserGroup = currentUserGroup;
    this.emailValue = emailValue;
    this.btnCopy = btnCopy;
    this.emailView = emailView;
    this.userRoleRow = userRoleRow;
    this.userRoleValue = userRoleValue;
    this.addToNumbersRow = addToNumbersRow;
    this.progressBar = progressBar;
    this.phoneNumbersRecyclerView = phoneNumbersRecyclerView;
    this.suspendUserRow = suspendUserRow;
    this.suspendUserRowTitle = suspendUserRowTitle;
    this.unsuspendUserRowTitle = unsuspendUserRowTitle;
    this.suspendUserRowValue = suspendUserRowValue;
    this.deleteUserRow = deleteUserRow;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_users_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersManagementBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.currentUserGroup;
      LinearLayout currentUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (currentUserGroup == null) {
        break missingId;
      }

      id = R.id.emailValue;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // Because the declared type is View, this lookup fails only when no view under the root
      // carries the ID.
      id = R.id.emailView;
      View emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.userRoleRow;
      LinearLayout userRoleRow = ViewBindings.findChildViewById(rootView, id);
      if (userRoleRow == null) {
        break missingId;
      }

      id = R.id.userRoleValue;
      TextView userRoleValue = ViewBindings.findChildViewById(rootView, id);
      if (userRoleValue == null) {
        break missingId;
      }

      id = R.id.addToNumbersRow;
      TextView addToNumbersRow = ViewBindings.findChildViewById(rootView, id);
      if (addToNumbersRow == null) {
        break missingId;
      }

      // If the layout nests more than one view with this ID, the first match found under the
      // root's children is bound.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.phoneNumbersRecyclerView;
      RecyclerView phoneNumbersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumbersRecyclerView == null) {
        break missingId;
      }

      id = R.id.suspendUserRow;
      LinearLayout suspendUserRow = ViewBindings.findChildViewById(rootView, id);
      if (suspendUserRow == null) {
        break missingId;
      }

      id = R.id.suspendUserRowTitle;
      TextView suspendUserRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (suspendUserRowTitle == null) {
        break missingId;
      }

      id = R.id.unsuspendUserRowTitle;
      TextView unsuspendUserRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (unsuspendUserRowTitle == null) {
        break missingId;
      }

      id = R.id.suspendUserRowValue;
      TextView suspendUserRowValue = ViewBindings.findChildViewById(rootView, id);
      if (suspendUserRowValue == null) {
        break missingId;
      }

      id = R.id.deleteUserRow;
      TextView deleteUserRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserRow == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentUsersManagementBinding((NestedScrollView) rootView, currentUserGroup, emailValue, btnCopy, emailView, userRoleRow, userRoleValue, addToNumbersRow, progressBar, phoneNumbersRecyclerView, suspendUserRow, suspendUserRowTitle, unsuspendUserRowTitle, suspendUserRowValue, deleteUserRow, updateButton);
    }
    // For example, when the email value is present but the copy view is not, id is R.id.btnCopy,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
