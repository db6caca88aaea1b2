/*
 * Gives typed access to the views of a contact attachment row. These are a LinearLayout root, a
 * ConstraintLayout with name and count text, a footer with the timestamp, status text, a progress
 * bar, a failure icon, two LinearLayout actions, a badge and an error icon. inflate creates the
 * layout from its resource and passes the root to bind. bind looks up all twelve children by id
 * and constructs the binding only when each one is present. A missing child stops construction
 * with a NullPointerException naming the first absent id in lookup order.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.Badge;

/**
 * View binding for R.layout.item_attachment_contact_thread: a contact card sent in the thread (MessageViewHolder): the card with the name and initials, its footer with the time and the upload state
 */
public final class ItemAttachmentContactThreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds nameView and countView in the layout, but bind only requires that all three exist
   * somewhere under the root, not that they are nested this way.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final TextView txtTimestamp;

  @NonNull
  public final TextView attachmentStatus;

  /**
   * The status text, progress bar and failure icon are held as separate views at the same time;
   * this class does not decide which of them is visible.
   */
  @NonNull
  public final ProgressBar attachmentStatusLoading;

  @NonNull
  public final AppCompatImageView attachmentStatusFailedIcon;

  /**
   * cancelAll and retry are both plain LinearLayout references.
   */
  @NonNull
  public final LinearLayout cancelAll;

  @NonNull
  public final LinearLayout retry;

  /**
   * The Badge and errorIcon are separate views, and bind fails if either is absent.
   */
  @NonNull
  public final Badge deliveryErrorBadge;

  @NonNull
  public final AppCompatImageView errorIcon;

  /**
   * Private, so only bind can create an instance, after its null checks have passed.
   */
  private ItemAttachmentContactThreadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout infoLayout,
      @NonNull TextView nameView,
      @NonNull TextView countView,
      @NonNull LinearLayoutCompat footerLayout,
      @NonNull TextView txtTimestamp,
      @NonNull TextView attachmentStatus,
      @NonNull ProgressBar attachmentStatusLoading,
      @NonNull AppCompatImageView attachmentStatusFailedIcon,
      @NonNull LinearLayout cancelAll,
      @NonNull LinearLayout retry,
      @NonNull Badge deliveryErrorBadge,
      @NonNull AppCompatImageView errorIcon) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.nameView = nameView;
    this.countView = countView;
    this.footerLayout = footerLayout;
    this.txtTimestamp = txtTimestamp;
    this.attachmentStatus = attachmentStatus;
    this.attachmentStatusLoading = attachmentStatusLoading;
    this.attachmentStatusFailedIcon = attachmentStatusFailedIcon;
    this.cancelAll = cancelAll;
    this.retry = retry;
    this.deliveryErrorBadge = deliveryErrorBadge;
    this.errorIcon = errorIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. This
   * class has no overload that omits parent.
   */
  @NonNull
  public static ItemAttachmentContactThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is this layout's root for bind, while parent still
    // supplies layout params. Attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.item_attachment_contact_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentContactThreadBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null here, so the message names
      // infoLayout.
      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // The footer views are looked up after the info views; when several are missing, the
      // earliest one in this order is reported.
      id = R.id.footerLayout;
      LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // An R.id constant is one int per name across the app, so txtTimestamp and the status ids
      // here resolve to the same values used by the document and voice note bindings.
      id = R.id.txtTimestamp;
      TextView txtTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtTimestamp == null) {
        break missingId;
      }

      id = R.id.attachmentStatus;
      TextView attachmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (attachmentStatus == null) {
        break missingId;
      }

      id = R.id.attachmentStatusLoading;
      ProgressBar attachmentStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (attachmentStatusLoading == null) {
        break missingId;
      }

      id = R.id.attachmentStatusFailedIcon;
      AppCompatImageView attachmentStatusFailedIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentStatusFailedIcon == null) {
        break missingId;
      }

      id = R.id.cancelAll;
      // The lookup's generic result is cast to the declared type. If the layout gives this id to
      // an incompatible view class, bind throws a ClassCastException instead of the missing-view
      // error.
      LinearLayout cancelAll = ViewBindings.findChildViewById(rootView, id);
      if (cancelAll == null) {
        break missingId;
      }

      id = R.id.retry;
      LinearLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.deliveryErrorBadge;
      Badge deliveryErrorBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryErrorBadge == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null, so the LinearLayout cast on rootView is the
      // last check.
      return new ItemAttachmentContactThreadBinding((LinearLayout) rootView, infoLayout, nameView, countView, footerLayout, txtTimestamp, attachmentStatus, attachmentStatusLoading, attachmentStatusFailedIcon, cancelAll, retry, deliveryErrorBadge, errorIcon);
    }
    // getResourceName expands the int id left by the failed step into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
