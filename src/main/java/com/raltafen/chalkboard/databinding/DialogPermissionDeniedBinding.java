/*
 * Holds the permission-denied dialog's root LinearLayout with its title, body, close image and
 * go-to-settings button in final fields. Callers build it through either inflate overload or by
 * calling bind on a view already inflated; bind finds the body, close, title and settings ids in
 * that order and returns a holder only if all four exist, throwing otherwise.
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
 * View binding for R.layout.dialog_permission_denied: permission denied: title, message, go to settings and close.
 */
public final class DialogPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  /**
   * Typed as AppCompatImageView; bind casts whatever view has this id to that type.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final AppButton goToSettingsButton;

  private DialogPermissionDeniedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyTextView,
      @NonNull AppCompatImageView closeButton,
      @NonNull TextView errorTitleTextView,
      @NonNull AppButton goToSettingsButton) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.closeButton = closeButton;
    this.errorTitleTextView = errorTitleTextView;
    this.goToSettingsButton = goToSettingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container; the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater does not attach, so the method returns the new root; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_permission_denied, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDeniedBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      // The body is checked before the close image, so a layout missing both reports bodyTextView.
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.goToSettingsButton;
      AppButton goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      return new DialogPermissionDeniedBinding((LinearLayout) rootView, bodyTextView, closeButton, errorTitleTextView, goToSettingsButton);
    }
    // The name comes back as package:id/entry, for example package:id/goToSettingsButton when only
    // the settings button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
