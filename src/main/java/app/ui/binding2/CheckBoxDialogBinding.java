/*
 * Groups a LinearLayout root with a primary and a secondary AppButton and a check box, all final
 * and set once, so calling code reaches the four views through one object and attaches the whole
 * group with getRoot().
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class CheckBoxDialogBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppButton primaryButton;
  public final AppButton secondaryButton;
  public final AppCompatCheckBox checkBox;

  public CheckBoxDialogBinding(
      LinearLayout root,
      AppButton primaryButton,
      AppButton secondaryButton,
      AppCompatCheckBox checkBox) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.checkBox = checkBox;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
