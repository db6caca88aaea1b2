/*
 * Binds the attachment options sheet: inflate builds R.layout.dialog_attachment_options
 * unattached, adds it to parent only on request, and bind returns a binding with the close icon
 * and the options list once both are found.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.dialog_attachment_options: the camera or the device for a photo or a video
 */
public final class DialogAttachmentOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RecyclerView attachmentOptions;

  /**
   * Reached only from bind after both lookups succeed, so neither view field is ever null.
   */
  private DialogAttachmentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RecyclerView attachmentOptions) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.attachmentOptions = attachmentOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own LinearLayout; with true, the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_attachment_options, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachmentOptionsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Checked after btnClose, so when both views are absent the error names btnClose.
      id = R.id.attachmentOptions;
      RecyclerView attachmentOptions = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptions == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogAttachmentOptionsBinding((LinearLayout) rootView, btnClose, attachmentOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
