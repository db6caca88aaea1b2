/*
 * Keeps a RelativeLayout root along with a linear progress indicator, a toolbar and a ViewStub;
 * getRoot() returns the root as stored.
 */
package app.ui.binding3;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A progress toolbar.
 */
public final class ProgressToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @Nullable
  public final LinearProgressIndicator progressIndicator;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final ViewStub viewStub;

  /**
   * Only the root is required; the other three may be null, so code reading them must check for
   * null first. The ViewStub is held as passed, and this class never inflates it.
   */
  public ProgressToolbarBinding(@NonNull RelativeLayout rootView, @Nullable
      LinearProgressIndicator progressIndicator, @Nullable Toolbar toolbar, @Nullable
      ViewStub viewStub) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
