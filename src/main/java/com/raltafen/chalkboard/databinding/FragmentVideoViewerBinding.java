/*
 * Binds the video viewer layout: a media3 PlayerView inside a FrameLayout root, plus four
 * AppCompatImageViews. Both inflate overloads build the layout, attach it only when asked, and
 * call bind. bind requires all five views below the root and throws a NullPointerException naming
 * the first missing ID.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;

/**
 * View binding for R.layout.fragment_video_viewer.
 */
public final class FragmentVideoViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only holds this view; attaching a player to it is left to callers.
   */
  @NonNull
  public final PlayerView video;

  @NonNull
  public final AppCompatImageView imgVideoThumbnail;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnOptions;

  private FragmentVideoViewerBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView video,
      @NonNull AppCompatImageView imgVideoThumbnail,
      @NonNull AppCompatImageView btnPlay,
      @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnOptions) {
    this.rootView = rootView;
    this.video = video;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.btnPlay = btnPlay;
    this.btnBack = btnBack;
    this.btnOptions = btnOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form uses no parent, so the root gets no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. A true attachToParent with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.fragment_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoViewerBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.video;
      // This is looked up first, so a layout missing both the player and a button reports
      // R.id.video.
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.imgVideoThumbnail;
      AppCompatImageView imgVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      AppCompatImageView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      // A FrameLayout root is required. The constructor takes the five views in the same order
      // they were found.
      return new FragmentVideoViewerBinding((FrameLayout) rootView, video, imgVideoThumbnail, btnPlay, btnBack, btnOptions);
    }
    // The numeric id of the failed lookup becomes a resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
