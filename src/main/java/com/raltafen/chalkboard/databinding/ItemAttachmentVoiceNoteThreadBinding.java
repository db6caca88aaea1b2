/*
 * Gives typed access to a voice note row. Its views are a LinearLayout root, two
 * ConstraintLayouts, a duration text view, a VoicemailPlaybackButton, the timestamp, status text,
 * a progress bar, a failure icon, two LinearLayout actions, a Badge and an error icon. inflate
 * inflates the layout resource and passes its root to bind. bind looks up all twelve children by
 * id in field order and constructs the binding only if each one is found. The first missing id
 * ends the lookup with a NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.Badge;
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton;

/**
 * View binding for R.layout.item_attachment_voice_note_thread: a voice note in the thread (VoicemailMessageViewHolder): the playback button and length, the time and the upload state
 */
public final class ItemAttachmentVoiceNoteThreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bodyLayout and containerLayout are both ConstraintLayout and both required. bind does not
   * check how they are nested, only that each id exists under the root.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView durationView;

  /**
   * Held with the app's VoicemailPlaybackButton type, so a view with this id of another class
   * fails the cast in bind.
   */
  @NonNull
  public final VoicemailPlaybackButton playbackButton;

  @NonNull
  public final TextView txtTimestamp;

  @NonNull
  public final TextView attachmentStatus;

  /**
   * The progress bar, failure icon and status text are all held at once; this class does not
   * choose which of them is shown.
   */
  @NonNull
  public final ProgressBar attachmentStatusLoading;

  @NonNull
  public final AppCompatImageView attachmentStatusFailedIcon;

  /**
   * cancelAll and retry are both plain LinearLayout references, like the matching fields in the
   * contact and document bindings.
   */
  @NonNull
  public final LinearLayout cancelAll;

  @NonNull
  public final LinearLayout retry;

  @NonNull
  public final Badge deliveryErrorBadge;

  @NonNull
  public final AppCompatImageView errorIcon;

  /**
   * Private, so only bind can build an instance, after every argument has passed its null check.
   */
  private ItemAttachmentVoiceNoteThreadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout containerLayout,
      @NonNull TextView durationView,
      @NonNull VoicemailPlaybackButton playbackButton,
      @NonNull TextView txtTimestamp,
      @NonNull TextView attachmentStatus,
      @NonNull ProgressBar attachmentStatusLoading,
      @NonNull AppCompatImageView attachmentStatusFailedIcon,
      @NonNull LinearLayout cancelAll,
      @NonNull LinearLayout retry,
      @NonNull Badge deliveryErrorBadge,
      @NonNull AppCompatImageView errorIcon) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.containerLayout = containerLayout;
    this.durationView = durationView;
    this.playbackButton = playbackButton;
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
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemAttachmentVoiceNoteThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned View is the layout root that bind casts, and not
    // parent. Attaching happens afterwards by addView.
    View root = inflater.inflate(R.layout.item_attachment_voice_note_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentVoiceNoteThreadBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null, so the message names
      // bodyLayout.
      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.durationView;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      // The button is looked up after the layout and duration views, so if one of those is also
      // missing, it is reported first.
      id = R.id.playbackButton;
      VoicemailPlaybackButton playbackButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackButton == null) {
        break missingId;
      }

      // R.id values are one int per name across the app, so this id and the status ids are the
      // same constants the other attachment bindings use.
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

      // Reached only when all twelve lookups succeed; the LinearLayout cast on rootView is the
      // last check.
      return new ItemAttachmentVoiceNoteThreadBinding((LinearLayout) rootView, bodyLayout, containerLayout, durationView, playbackButton, txtTimestamp, attachmentStatus, attachmentStatusLoading, attachmentStatusFailedIcon, cancelAll, retry, deliveryErrorBadge, errorIcon);
    }
    // getResourceName turns the id set just before the failed lookup into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
