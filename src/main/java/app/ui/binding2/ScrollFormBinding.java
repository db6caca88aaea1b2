/*
 * View binding for a ScrollView root with two AppButtons, two image views, a title and a body
 * text; the constructor stores them as given, and getRoot returns the ScrollView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ScrollFormBinding implements androidx.viewbinding.ViewBinding {
  public final ScrollView rootView;

  public final AppButton closeButton;

  public final AppButton saveButton;

  public final AppCompatImageView leftImage;

  public final AppCompatImageView rightImage;

  public final TextView titleText;

  public final TextView bodyText;

  /**
   * The buttons, the images and the texts come in pairs that share a type, so swapping two
   * arguments still compiles; callers must pass them in the declared order.
   */
  public ScrollFormBinding(ScrollView rootView, AppButton closeButton,
      AppButton saveButton, AppCompatImageView leftImage,
      AppCompatImageView rightImage, TextView titleText,
      TextView bodyText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
