/*
 * Holds the attachment picker's views: inflate builds R.layout.dialog_attachment_selection without
 * attaching, optionally adds it to a parent, then bind collects the close icon and the five option
 * rows in a fixed order. The binding is made only when all six are found; the first absent one
 * stops the search and is named in the thrown NullPointerException. Callers attach click handlers
 * through these public fields; this class sets none.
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

/**
 * View binding for R.layout.dialog_attachment_selection: what to attach to a message
 */
public final class DialogAttachmentSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * The five option views are plain TextViews; each is its own lookup and its own required id.
   */
  @NonNull
  public final TextView photoOption;

  @NonNull
  public final TextView videoOption;

  @NonNull
  public final TextView documentOption;

  @NonNull
  public final TextView voiceNoteOption;

  @NonNull
  public final TextView contactOption;

  private DialogAttachmentSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull TextView photoOption,
      @NonNull TextView videoOption,
      @NonNull TextView documentOption,
      @NonNull TextView voiceNoteOption,
      @NonNull TextView contactOption) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.photoOption = photoOption;
    this.videoOption = videoOption;
    this.documentOption = documentOption;
    this.voiceNoteOption = voiceNoteOption;
    this.contactOption = contactOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the value is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_attachment_selection, parent, false);
    if (attachToParent) {
      // Only reached when asked to attach; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachmentSelectionBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Search order is btnClose, photoOption, videoOption, documentOption, voiceNoteOption,
      // contactOption; with only voiceNoteOption and contactOption absent, the error names
      // voiceNoteOption.
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.photoOption;
      TextView photoOption = ViewBindings.findChildViewById(rootView, id);
      if (photoOption == null) {
        break missingId;
      }

      id = R.id.videoOption;
      TextView videoOption = ViewBindings.findChildViewById(rootView, id);
      if (videoOption == null) {
        break missingId;
      }

      id = R.id.documentOption;
      TextView documentOption = ViewBindings.findChildViewById(rootView, id);
      if (documentOption == null) {
        break missingId;
      }

      id = R.id.voiceNoteOption;
      TextView voiceNoteOption = ViewBindings.findChildViewById(rootView, id);
      if (voiceNoteOption == null) {
        break missingId;
      }

      id = R.id.contactOption;
      TextView contactOption = ViewBindings.findChildViewById(rootView, id);
      if (contactOption == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new DialogAttachmentSelectionBinding((LinearLayout) rootView, btnClose, photoOption, videoOption, documentOption, voiceNoteOption, contactOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
