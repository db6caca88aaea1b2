/*
 * Holds a LinearLayoutCompat root with four AppButtons, an icon and title and message texts, all
 * final and set in one constructor call. The constructor takes the four buttons first and in
 * order, then the icon and the two texts, so callers must pass views in that order; getRoot()
 * returns the LinearLayoutCompat.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class FourButtonDialogBinding implements ViewBinding {
  public final LinearLayoutCompat root;

  public final AppButton firstButton;
  public final AppButton secondButton;
  public final AppButton thirdButton;
  public final AppButton fourthButton;
  public final AppCompatImageView icon;
  public final TextView titleText;
  public final TextView messageText;

  public FourButtonDialogBinding(
      LinearLayoutCompat root,
      AppButton firstButton,
      AppButton secondButton,
      AppButton thirdButton,
      AppButton fourthButton,
      AppCompatImageView icon,
      TextView titleText,
      TextView messageText) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
