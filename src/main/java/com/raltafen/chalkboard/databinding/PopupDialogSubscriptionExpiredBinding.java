/*
 * Binds an inflated popup_dialog_subscription_expired view to its AppButton and its message text
 * view. Callers either go through inflate, which creates and optionally attaches the root before
 * calling bind, or call bind on an existing view. bind looks up popUpActionButton, then
 * popUpMessage, and throws NullPointerException naming the first one that is absent.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.popup_dialog_subscription_expired: the subscription-expired pop-up's message and its button.
 */
public final class PopupDialogSubscriptionExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This has the same id name as the field in PopupDialogMessageBinding, but findChildViewById
   * searches only under the root passed to bind, so each binding gets its own dialog's button.
   */
  @NonNull
  public final AppButton popUpActionButton;

  @NonNull
  public final TextView popUpMessage;

  private PopupDialogSubscriptionExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton popUpActionButton, @NonNull TextView popUpMessage) {
    this.rootView = rootView;
    this.popUpActionButton = popUpActionButton;
    this.popUpMessage = popUpMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView, after
    // inflation has already run.
    View root = inflater.inflate(R.layout.popup_dialog_subscription_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogSubscriptionExpiredBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.popUpActionButton;
      AppButton popUpActionButton = ViewBindings.findChildViewById(rootView, id);
      if (popUpActionButton == null) {
        break missingId;
      }

      id = R.id.popUpMessage;
      TextView popUpMessage = ViewBindings.findChildViewById(rootView, id);
      if (popUpMessage == null) {
        break missingId;
      }

      // Both views were found to reach this line; the remaining failure is a root that is not a
      // LinearLayout, which throws ClassCastException.
      return new PopupDialogSubscriptionExpiredBinding((LinearLayout) rootView, popUpActionButton, popUpMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
