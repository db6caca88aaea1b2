/*
 * Wraps a layout with a message text and one action button under a ConstraintLayout root. The
 * views are kept in final fields, and getRoot exposes the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class ActionMessageBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppButton actionButton;

  public final TextView messageText;

  /**
   * The message text comes first, before the root, so the argument order differs from the field
   * order.
   */
  public ActionMessageBinding(TextView messageText, ConstraintLayout rootLayout,
      AppButton actionButton) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
