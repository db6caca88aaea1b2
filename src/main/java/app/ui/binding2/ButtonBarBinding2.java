/*
 * Keeps references to three AppButton instances, an image view and three LinearLayoutCompat
 * containers under a LinearLayoutCompat root. They are filled once through the constructor with
 * views the caller has already found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding2 implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final LinearLayoutCompat contentLayout;

  public final AppButton firstButton;

  public final AppCompatImageView iconView;

  public final AppButton secondButton;

  public final LinearLayoutCompat middleLayout;

  public final AppButton thirdButton;

  public final LinearLayoutCompat bottomLayout;

  /**
   * The three AppButton parameters share a type, so first, second and third are told apart only by
   * position; a swapped call still compiles.
   */
  public ButtonBarBinding2(
      final LinearLayoutCompat rootView,
      final LinearLayoutCompat contentLayout,
      final AppButton firstButton,
      final AppCompatImageView iconView,
      final AppButton secondButton,
      final LinearLayoutCompat middleLayout,
      final AppButton thirdButton,
      final LinearLayoutCompat bottomLayout
  ) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.iconView = iconView;
    this.secondButton = secondButton;
    this.middleLayout = middleLayout;
    this.thirdButton = thirdButton;
    this.bottomLayout = bottomLayout;
  }

  @Override
  public final View getRoot() {
    // Returns the constructor's rootView unchanged.
    return rootView;
  }

}
