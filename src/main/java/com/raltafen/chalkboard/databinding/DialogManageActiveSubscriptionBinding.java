/*
 * Holds the root LinearLayout and the cancel, manage-subscription and check-again buttons of the
 * active-subscription sheet in final fields. Inflating goes through inflate, which delegates to
 * bind; bind resolves the three ids in order and either builds the holder or throws naming the
 * first one absent.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_manage_active_subscription: the delete-account sheet for a store subscription that still renews: cancel, manage subscription, check again.
 */
public final class DialogManageActiveSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final AppButton btnManageSubscription;

  @NonNull
  public final AppButton btnCheckAgain;

  /**
   * Private so an instance only comes from bind, after each argument has been checked for null.
   */
  private DialogManageActiveSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnCancel, @NonNull AppButton btnManageSubscription, @NonNull AppButton btnCheckAgain) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnManageSubscription = btnManageSubscription;
    this.btnCheckAgain = btnCheckAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; its root layout attributes are not applied because no parent
    // is given to LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_manage_active_subscription, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the root is added after inflation so that the method still
      // returns the new root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageActiveSubscriptionBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnManageSubscription;
      AppButton btnManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnManageSubscription == null) {
        break missingId;
      }

      // btnCheckAgain is looked up last, so it is reported only when btnCancel and
      // btnManageSubscription were both found.
      id = R.id.btnCheckAgain;
      AppButton btnCheckAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAgain == null) {
        break missingId;
      }

      return new DialogManageActiveSubscriptionBinding((LinearLayout) rootView, btnCancel, btnManageSubscription, btnCheckAgain);
    }
    // For a missing btnManageSubscription the message reads "Missing required view with ID: "
    // followed by a name like package:id/btnManageSubscription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
