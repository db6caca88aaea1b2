/*
 * Keeps a root view and three child views for a layout with two image views and a text label;
 * getRoot() returns the root exactly as stored, with no variant or cast.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Two icons and a text label.
 */
public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final android.view.View rootView;

  @Nullable
  public final androidx.appcompat.widget.AppCompatImageView leadingIcon;

  @Nullable
  public final androidx.appcompat.widget.AppCompatImageView trailingIcon;

  @Nullable
  public final androidx.appcompat.widget.AppCompatTextView labelView;

  /**
   * Only rootView is marked non-null; the two icons and the label may be passed as null, and code
   * reading them must check for null first.
   */
  public IconTextBinding(@NonNull android.view.View rootView, @Nullable
      androidx.appcompat.widget.AppCompatImageView leadingIcon, @Nullable
      androidx.appcompat.widget.AppCompatImageView trailingIcon, @Nullable
      androidx.appcompat.widget.AppCompatTextView labelView) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
