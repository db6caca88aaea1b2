/*
 * View binding for a ScrollView root holding two AppButtons and a second, inner ScrollView; the
 * constructor stores them, and getRoot returns the outer root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ScrollViewButtonsBinding implements androidx.viewbinding.ViewBinding {
  public final ScrollView rootView;

  public final AppButton primaryButton;

  public final AppButton secondaryButton;

  /**
   * A different ScrollView from rootView; the two share a type, so argument order alone decides
   * which is which.
   */
  public final ScrollView contentScroll;

  public ScrollViewButtonsBinding(ScrollView rootView, AppButton primaryButton,
      AppButton secondaryButton, ScrollView contentScroll) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentScroll = contentScroll;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
