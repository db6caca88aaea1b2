/*
 * Holds ready-found views of a circular progress layout: the root, a progress indicator, a Compose
 * view and an optional track image. The constructor sets each field once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CircularProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final ComposeView progressIcon;

  public final ImageView track;

  public CircularProgressBinding(@NonNull View rootView, ImageView darkBackground,
      @NonNull CircularProgressIndicator progressBar, @NonNull ComposeView progressIcon,
      ImageView track) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressIcon = progressIcon;
    this.track = track;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
