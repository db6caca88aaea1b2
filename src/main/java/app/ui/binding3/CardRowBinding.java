/*
 * Holds the views of a card row for three layouts, each built through its own constructor. Each
 * constructor fixes the variant number and the static types of the root and delete views.
 * getRoot() uses the variant to cast the root back to the type that constructor accepted, so the
 * cast matches: 0 for a plain View, 1 for a ConstraintLayout, 2 for a LinearLayout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.CBVectorImageView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * A row with two text views, a secondary view and an image; the root type depends on the variant.
 */
public final class CardRowBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  @NonNull
  public final View rootView;

  @Nullable
  public final TextView titleView;

  @Nullable
  public final TextView subtitleView;

  @Nullable
  public final View deleteButton;

  @Nullable
  public final AppCompatImageView imageView;

  /**
   * Variant 0 constructor: here the delete view is a TextView, stored in the general View field.
   */
  public CardRowBinding(@NonNull View rootView, @Nullable TextView titleView, @Nullable
      TextView subtitleView, @Nullable TextView deleteButton, @Nullable AppCompatImageView
      imageView) {
    this.variant = 0;
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Variant 0 returns the root uncast because its constructor only requires a View.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Variant 2 constructor. Its parameter order differs from the others, with the image before the
   * subtitle and the delete button last, so callers must match positions to the constructor they
   * call.
   */
  public CardRowBinding(@NonNull LinearLayout rootView, @Nullable TextView titleView,
      @Nullable AppCompatImageView imageView, @Nullable TextView subtitleView,
      @Nullable AppButton deleteButton) {
    this.variant = 2;
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.deleteButton = deleteButton;
  }

  /**
   * Variant 1 constructor: the delete view is a LinearLayout, and the image is a CBVectorImageView
   * stored in the AppCompatImageView field.
   */
  public CardRowBinding(@NonNull ConstraintLayout rootView, @Nullable LinearLayout deleteButton,
      @Nullable TextView titleView, @Nullable CBVectorImageView imageView,
      @Nullable TextView subtitleView) {
    this.variant = 1;
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
  }
}
