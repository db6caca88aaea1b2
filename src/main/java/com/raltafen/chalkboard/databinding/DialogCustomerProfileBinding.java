/*
 * Holds direct references to the views of the customer profile layout, so callers can reach them
 * without repeated lookups. The inflate overloads create the view tree and hand it to bind. Bind
 * finds seven required children by id in a fixed order and either builds the binding or throws.
 * Once built, every field is final and points into the single tree returned by getRoot.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.dialog_customer_profile: a customer's profile (CustomerProfileDialog): name, call, message, edit, block, and the customer's details
 */
public final class DialogCustomerProfileBinding implements ViewBinding {
  /**
   * The top of the tree; bind casts the passed view to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView callButton;

  @NonNull
  public final TextView messageButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView blockButton;

  /**
   * No adapter is set here; one must be attached before the details can appear in this list.
   */
  @NonNull
  public final RecyclerView infoList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogCustomerProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull TextView nameText, @NonNull TextView callButton, @NonNull TextView messageButton, @NonNull TextView editButton, @NonNull TextView blockButton, @NonNull RecyclerView infoList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nameText = nameText;
    this.callButton = callButton;
    this.messageButton = messageButton;
    this.editButton = editButton;
    this.blockButton = blockButton;
    this.infoList = infoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view itself below; giving parent still lets the inflater
    // build layout params that suit that container, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_customer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order, from backButton to infoList; if both nameText and infoList
   * are absent, the error names nameText because its check comes first.
   */
  @NonNull
  public static DialogCustomerProfileBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.callButton;
      TextView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.messageButton;
      TextView messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.blockButton;
      TextView blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.infoList;
      RecyclerView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      return new DialogCustomerProfileBinding((LinearLayout) rootView, backButton, nameText, callButton, messageButton, editButton, blockButton, infoList);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/nameText for
    // example, so the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
