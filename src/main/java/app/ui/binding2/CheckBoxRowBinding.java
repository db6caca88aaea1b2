/*
 * Pairs an AppButton with an AppCompatCheckBox under a LinearLayout root; the constructor stores
 * the caller's views as given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppButton actionButton;

  public final AppCompatCheckBox checkBox;

  /**
   * No checks run, so null arguments become null fields.
   */
  public CheckBoxRowBinding(
      final LinearLayout rootView,
      final AppButton actionButton,
      final AppCompatCheckBox checkBox
  ) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
