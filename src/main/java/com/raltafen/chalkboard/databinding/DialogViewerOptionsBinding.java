/*
 * Wraps the viewer-options layout in an object that holds its LinearLayout root, seven TextView
 * actions and four FrameLayouts. inflate, which exists only in the three-argument form, builds the
 * tree and hands it to bind. bind looks up all eleven views by id in a fixed order and calls the
 * constructor only when every one is found. If any is missing, it throws an exception with that
 * view's resource name, so a layout that drops one of these ids fails here rather than later.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.dialog_viewer_options: the options of a viewed attachment.
 */
public final class DialogViewerOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the LinearLayout type rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  /**
   * Four of the seven TextViews, for import, open, share and download, each have a FrameLayout
   * field with a matching name. The TextView and the FrameLayout are separate fields and can be
   * handled separately.
   */
  @NonNull
  public final TextView btnImportToPhonebook;

  @NonNull
  public final FrameLayout layoutImportToPhonebook;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final FrameLayout layoutOpen;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final FrameLayout layoutShare;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final FrameLayout layoutDownload;

  @NonNull
  public final TextView btnForward;

  @NonNull
  public final TextView btnDelete;

  /**
   * Takes the root plus eleven views by position. Several parameters share the same type, so
   * swapping two TextView arguments would still compile but bind the wrong views.
   */
  private DialogViewerOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClose,
      @NonNull TextView btnImportToPhonebook,
      @NonNull FrameLayout layoutImportToPhonebook,
      @NonNull TextView btnOpen,
      @NonNull FrameLayout layoutOpen,
      @NonNull TextView btnShare,
      @NonNull FrameLayout layoutShare,
      @NonNull TextView btnDownload,
      @NonNull FrameLayout layoutDownload,
      @NonNull TextView btnForward,
      @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnImportToPhonebook = btnImportToPhonebook;
    this.layoutImportToPhonebook = layoutImportToPhonebook;
    this.btnOpen = btnOpen;
    this.layoutOpen = layoutOpen;
    this.btnShare = btnShare;
    this.layoutShare = layoutShare;
    this.btnDownload = btnDownload;
    this.layoutDownload = layoutDownload;
    this.btnForward = btnForward;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so there is no parentless shortcut.
   */
  @NonNull
  public static DialogViewerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the layout root is returned and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_viewer_options, parent, false);
    // Attaches manually. attachToParent true needs a non-null parent, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree. The lookup order runs from btnClose to btnDelete and
   * decides which id is reported when more than one is missing.
   */
  @NonNull
  public static DialogViewerOptionsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnImportToPhonebook;
      TextView btnImportToPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (btnImportToPhonebook == null) {
        break missingId;
      }

      // For example, if layoutImportToPhonebook and btnDelete are both absent, the block exits
      // here and the message names layoutImportToPhonebook.
      id = R.id.layoutImportToPhonebook;
      FrameLayout layoutImportToPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutImportToPhonebook == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.layoutOpen;
      FrameLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      FrameLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      FrameLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.btnForward;
      TextView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters exactly. The cast requires a
      // LinearLayout root.
      return new DialogViewerOptionsBinding((LinearLayout) rootView, btnClose, btnImportToPhonebook, layoutImportToPhonebook, btnOpen, layoutOpen, btnShare, layoutShare, btnDownload, layoutDownload, btnForward, btnDelete);
    }
    // Converts the first missing id into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
