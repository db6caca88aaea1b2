/*
 * Binds the eleven views of a dialog for recording and saving a voicemail greeting: a close icon,
 * a title text, a name field, a progress bar with elapsed and remaining time labels, and four
 * action buttons. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the eleven ids in a fixed order and builds the holder only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first id it did not find. The
 * holder only exposes views; playback and recording state are left to callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_custom_greeting: the greeting recorder: title, name field, progress with elapsed
 * and remaining time, record, play/pause, re-record and save.
 */
public final class DialogCustomGreetingBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the given root to LinearLayout, so other root
   * types fail.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final AppCompatImageView btnClose;
  /**
   * A generic TextView with no more specific id name, passed second to the constructor, between
   * btnClose and fieldVoicemailName.
   */
  @NonNull
  public final TextView textView;
  @NonNull
  public final FormField fieldVoicemailName;
  /**
   * A plain ProgressBar, and the two time labels after it are separate TextViews; bind sets no
   * value on any of them.
   */
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView txtElapsedTime;
  @NonNull
  public final TextView txtRemainingTime;
  /**
   * The four AppButton fields are adjacent constructor parameters of one type, so only their order
   * in the constructor call, record, play/pause, re-record, save, decides which button is which.
   */
  @NonNull
  public final AppButton btnRecord;
  @NonNull
  public final AppButton btnPlayPause;
  @NonNull
  public final AppButton btnReRecord;
  @NonNull
  public final AppButton btnSave;
  private DialogCustomGreetingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull TextView textView,
      @NonNull FormField fieldVoicemailName,
      @NonNull ProgressBar progressBar,
      @NonNull TextView txtElapsedTime,
      @NonNull TextView txtRemainingTime,
      @NonNull AppButton btnRecord,
      @NonNull AppButton btnPlayPause,
      @NonNull AppButton btnReRecord,
      @NonNull AppButton btnSave) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.textView = textView;
    this.fieldVoicemailName = fieldVoicemailName;
    this.progressBar = progressBar;
    this.txtElapsedTime = txtElapsedTime;
    this.txtRemainingTime = txtRemainingTime;
    this.btnRecord = btnRecord;
    this.btnPlayPause = btnPlayPause;
    this.btnReRecord = btnReRecord;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root; the addView afterwards throws on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomGreetingBinding bind(@NonNull View rootView) {
    // The id is set before each lookup, so a missing view is named in the exception.
    int id;
    // Example: if progressBar is absent, the first three lookups succeed, id is R.id.progressBar
    // when the block exits, and the exception names progressBar; the last seven lookups do not
    // run.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.fieldVoicemailName;
      FormField fieldVoicemailName = ViewBindings.findChildViewById(rootView, id);
      if (fieldVoicemailName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtElapsedTime;
      TextView txtElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtElapsedTime == null) {
        break missingId;
      }

      id = R.id.txtRemainingTime;
      TextView txtRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingTime == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      AppButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      AppButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnReRecord;
      AppButton btnReRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnReRecord == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Arguments follow the lookup order; reached only after all eleven views are found.
      return new DialogCustomGreetingBinding((LinearLayout) rootView, btnClose, textView, fieldVoicemailName, progressBar, txtElapsedTime, txtRemainingTime, btnRecord, btnPlayPause, btnReRecord, btnSave);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
