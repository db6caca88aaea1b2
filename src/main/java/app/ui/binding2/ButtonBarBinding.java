/*
 * View binding that holds a LinearLayout root and its one AppButton; the constructor only stores
 * the two views, and getRoot returns the LinearLayout it was given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ButtonBarBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final AppButton actionButton;

  public ButtonBarBinding(LinearLayout rootView, AppButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
