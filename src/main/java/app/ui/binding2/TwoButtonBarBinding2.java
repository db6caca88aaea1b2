/*
 * Holds a primary and a secondary AppButton under a LinearLayout root, both supplied by the
 * caller.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class TwoButtonBarBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final AppButton primaryButton;

  public final AppButton secondaryButton;

  /**
   * The two buttons share a type, so only their order here decides which one is primary.
   */
  public TwoButtonBarBinding2(
      final LinearLayout rootView,
      final AppButton primaryButton,
      final AppButton secondaryButton
  ) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
