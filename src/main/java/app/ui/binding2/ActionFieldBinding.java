/*
 * Holds direct references to the four views of one layout so callers can use them without repeated
 * lookups. Every field is set once in the constructor and never changes, and getRoot hands back
 * the ConstraintLayout that contains the rest.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class ActionFieldBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final AppButton actionButton;

  public final FormField inputField;

  /**
   * No view is checked here, so whatever the caller passes is stored as it is.
   */
  public ActionFieldBinding(ConstraintLayout rootLayout,
      AppCompatImageView iconView, AppButton actionButton,
      FormField inputField) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.inputField = inputField;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
