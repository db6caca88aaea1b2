/*
 * Binds the general information dialog: inflate builds R.layout.dialog unattached, optionally adds
 * it to a parent, and bind finds the two buttons, the image and both text views before building
 * the binding. Any absent view stops bind with a NullPointerException that names the first one
 * missing in that order.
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
 * View binding for R.layout.dialog: the information dialog: icon, header, message and two buttons.
 */
public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids as written, so btnCLose matches R.id.btnCLose.
   */
  @NonNull
  public final AppButton btnCLose;

  @NonNull
  public final AppButton btnOtherOption;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private and called only from bind once all five lookups have returned views.
   */
  private DialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnCLose,
      @NonNull AppButton btnOtherOption,
      @NonNull AppCompatImageView image,
      @NonNull TextView txtHeader,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnCLose = btnCLose;
    this.btnOtherOption = btnOtherOption;
    this.image = image;
    this.txtHeader = txtHeader;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the dialog's own root, not parent.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnCLose;
      AppButton btnCLose = ViewBindings.findChildViewById(rootView, id);
      if (btnCLose == null) {
        break missingId;
      }

      id = R.id.btnOtherOption;
      AppButton btnOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherOption == null) {
        break missingId;
      }

      // Reached only when both buttons were found; if image and txtMessage are missing, the error
      // names image.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, throwing ClassCastException for any other root type.
      return new DialogBinding((LinearLayout) rootView, btnCLose, btnOtherOption, image, txtHeader, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
