/*
 * Binds an inflated popup_dialog_message view to its five children: two AppButton actions, an
 * AppCompatImageView icon, and message and title text views. Instances come from bind, called
 * directly or through inflate. bind finds each child by id in a fixed order and, when all are
 * present, keeps them with the LinearLayout root in final fields. A missing child throws
 * NullPointerException naming its resource id, so a half-bound dialog is never returned.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.popup_dialog_message: the pop-up message: icon, title, message and two buttons.
 */
public final class PopupDialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this id must be an AppButton or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppButton popUpActionButton;

  @NonNull
  public final AppCompatImageView popUpIcon;

  @NonNull
  public final TextView popUpMessage;

  @NonNull
  public final TextView popUpTitle;

  @NonNull
  public final AppButton secondaryActionButton;

  private PopupDialogMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton popUpActionButton,
      @NonNull AppCompatImageView popUpIcon,
      @NonNull TextView popUpMessage,
      @NonNull TextView popUpTitle,
      @NonNull AppButton secondaryActionButton) {
    this.rootView = rootView;
    this.popUpActionButton = popUpActionButton;
    this.popUpIcon = popUpIcon;
    this.popUpMessage = popUpMessage;
    this.popUpTitle = popUpTitle;
    this.secondaryActionButton = secondaryActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from the inflater and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogMessageBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Lookups run in the order popUpActionButton, popUpIcon, popUpMessage, popUpTitle,
    // secondaryActionButton. That order decides which id the exception names when several are
    // absent.
    missingId: {
      id = R.id.popUpActionButton;
      AppButton popUpActionButton = ViewBindings.findChildViewById(rootView, id);
      if (popUpActionButton == null) {
        break missingId;
      }

      id = R.id.popUpIcon;
      AppCompatImageView popUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (popUpIcon == null) {
        break missingId;
      }

      id = R.id.popUpMessage;
      TextView popUpMessage = ViewBindings.findChildViewById(rootView, id);
      if (popUpMessage == null) {
        break missingId;
      }

      id = R.id.popUpTitle;
      TextView popUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (popUpTitle == null) {
        break missingId;
      }

      id = R.id.secondaryActionButton;
      AppButton secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      return new PopupDialogMessageBinding((LinearLayout) rootView, popUpActionButton, popUpIcon, popUpMessage, popUpTitle, secondaryActionButton);
    }
    // getResourceName can itself throw Resources.NotFoundException for an id that is not a valid
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
