/*
 * Binds the settings layout's rows and status views into one object with final fields, each found
 * by ID below the root LinearLayout. inflate builds the view tree and hands it to bind. bind looks
 * each view up in a fixed order, then either builds the binding from what it found or throws on
 * the first required ID that is missing. The billing status text is the only view looked up
 * without a check, so the binding may hold null there while every other field is non-null.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_settings: the settings rows (workspace, block list, billing, subscription, users, numbers, delete account) with their status lines.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout workspaceDetailsRow;

  @NonNull
  public final LinearLayout usersRow;

  @NonNull
  public final TextView txtUsersStatus;

  @NonNull
  public final LinearLayout numbersRow;

  @NonNull
  public final TextView numbersCount;

  @NonNull
  public final LinearLayout blockListRow;

  @NonNull
  public final LinearLayout billingRow;

  /**
   * This is null when the bound layout has no view with R.id.txtBillingStatus, so code that reads
   * it must check for null first.
   */
  @Nullable
  public final TextView txtBillingStatus;

  @NonNull
  public final LinearLayout manageSubscriptionRow;

  @NonNull
  public final AppCompatButton manageSubscriptionManage;

  @NonNull
  public final LinearLayout deleteAccountRow;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout workspaceDetailsRow, @NonNull LinearLayout usersRow, @NonNull TextView txtUsersStatus, @NonNull LinearLayout numbersRow, @NonNull TextView numbersCount, @NonNull LinearLayout blockListRow, @NonNull LinearLayout billingRow, @Nullable TextView txtBillingStatus, @NonNull LinearLayout manageSubscriptionRow, @NonNull AppCompatButton manageSubscriptionManage, @NonNull LinearLayout deleteAccountRow) {
    this.rootView = rootView;
    this.workspaceDetailsRow = workspaceDetailsRow;
    this.usersRow = usersRow;
    this.txtUsersStatus = txtUsersStatus;
    this.numbersRow = numbersRow;
    this.numbersCount = numbersCount;
    this.blockListRow = blockListRow;
    this.billingRow = billingRow;
    this.txtBillingStatus = txtBillingStatus;
    this.manageSubscriptionRow = manageSubscriptionRow;
    this.manageSubscriptionManage = manageSubscriptionManage;
    this.deleteAccountRow = deleteAccountRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The next step attaches the root when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Lookups run in this order. For example, if both usersRow and numbersRow are absent, the
      // message names usersRow, the first one that fails.
      id = R.id.workspaceDetailsRow;
      LinearLayout workspaceDetailsRow = ViewBindings.findChildViewById(rootView, id);
      if (workspaceDetailsRow == null) {
        break missingId;
      }

      id = R.id.usersRow;
      LinearLayout usersRow = ViewBindings.findChildViewById(rootView, id);
      if (usersRow == null) {
        break missingId;
      }

      id = R.id.txtUsersStatus;
      TextView txtUsersStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtUsersStatus == null) {
        break missingId;
      }

      id = R.id.numbersRow;
      LinearLayout numbersRow = ViewBindings.findChildViewById(rootView, id);
      if (numbersRow == null) {
        break missingId;
      }

      id = R.id.numbersCount;
      TextView numbersCount = ViewBindings.findChildViewById(rootView, id);
      if (numbersCount == null) {
        break missingId;
      }

      id = R.id.blockListRow;
      LinearLayout blockListRow = ViewBindings.findChildViewById(rootView, id);
      if (blockListRow == null) {
        break missingId;
      }

      id = R.id.billingRow;
      LinearLayout billingRow = ViewBindings.findChildViewById(rootView, id);
      if (billingRow == null) {
        break missingId;
      }

      id = R.id.txtBillingStatus;
      // No null check follows, so a missing billing status view does not stop binding. The next
      // line overwrites id, so this ID can never appear in the missing-view message.
      TextView txtBillingStatus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.manageSubscriptionRow;
      LinearLayout manageSubscriptionRow = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionRow == null) {
        break missingId;
      }

      id = R.id.manageSubscriptionManage;
      AppCompatButton manageSubscriptionManage = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionManage == null) {
        break missingId;
      }

      id = R.id.deleteAccountRow;
      LinearLayout deleteAccountRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountRow == null) {
        break missingId;
      }

      // Of the eleven lookups, only txtBillingStatus can be null here. The root must be a
      // LinearLayout, or the cast throws ClassCastException instead of the missing-view error.
      return new FragmentSettingsBinding((LinearLayout) rootView, workspaceDetailsRow, usersRow, txtUsersStatus, numbersRow, numbersCount, blockListRow, billingRow, txtBillingStatus, manageSubscriptionRow, manageSubscriptionManage, deleteAccountRow);
    }
    // getResourceName turns the numeric ID into its package:type/name string, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
