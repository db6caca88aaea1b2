/*
 * Holds a ConstraintLayout root with an icon, a label and a primary and a secondary AppButton,
 * stored as final fields by a constructor that takes the buttons before the icon and label;
 * getRoot() returns the root for placing the whole group.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class IconLabelButtonsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppButton primaryButton;
  public final AppButton secondaryButton;
  public final AppCompatImageView icon;
  public final TextView label;

  public IconLabelButtonsBinding(
      ConstraintLayout root,
      AppButton primaryButton,
      AppButton secondaryButton,
      AppCompatImageView icon,
      TextView label) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
