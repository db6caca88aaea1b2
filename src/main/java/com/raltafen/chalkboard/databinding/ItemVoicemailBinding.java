/*
 * Binds an inflated item_voicemail row to six child views: three text views for name, date and
 * duration, a VoicemailPlaybackButton, and two layouts for progress and transcript. Only the
 * three-argument inflate exists, so callers must always give a parent, possibly null, and say
 * whether to attach. inflate passes the new root to bind, which resolves the six ids in field
 * order. bind returns a binding only if every view is found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton;

/**
 * View binding for R.layout.item_voicemail: a voicemail in the thread (VoicemailViewHolder): the caller, the playback button and length, the date and the transcript
 */
public final class ItemVoicemailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView durationView;

  /**
   * The view under playbackButton must be a VoicemailPlaybackButton or a subclass. A plain button
   * there throws ClassCastException in bind rather than the missing-view exception.
   */
  @NonNull
  public final VoicemailPlaybackButton playbackButton;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final LinearLayout transcriptLayout;

  private ItemVoicemailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameView,
      @NonNull TextView dateView,
      @NonNull TextView durationView,
      @NonNull VoicemailPlaybackButton playbackButton,
      @NonNull ConstraintLayout progressLayout,
      @NonNull LinearLayout transcriptLayout) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.dateView = dateView;
    this.durationView = durationView;
    this.playbackButton = playbackButton;
    this.progressLayout = progressLayout;
    this.transcriptLayout = transcriptLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoicemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root itself, which bind needs.
    // Attaching, when asked, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_voicemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoicemailBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Each lookup sets id before searching, so the value left at a break is the id that failed;
    // for example durationView, when name and date were found.
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.durationView;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.playbackButton;
      VoicemailPlaybackButton playbackButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackButton == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.transcriptLayout;
      LinearLayout transcriptLayout = ViewBindings.findChildViewById(rootView, id);
      if (transcriptLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout even though progressLayout is a ConstraintLayout; a root
      // of another type throws ClassCastException.
      return new ItemVoicemailBinding((LinearLayout) rootView, nameView, dateView, durationView, playbackButton, progressLayout, transcriptLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
