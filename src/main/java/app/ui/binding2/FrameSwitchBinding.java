/*
 * View binding shared by two layouts whose roots differ, one a FrameLayout and one a LinearLayout;
 * each constructor records which one it received in variant.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class FrameSwitchBinding implements androidx.viewbinding.ViewBinding {
  // 0: LinearLayout root, 1: FrameLayout root
  public final int variant;

  /**
   * Typed as ViewGroup so it can hold either root; getRoot casts it back according to variant.
   */
  public final ViewGroup rootView;

  public final AppCompatImageView imgPlayPause;

  /**
   * Holds a ProgressBar in the FrameLayout form and a TextView in the LinearLayout form, hence the
   * plain View type.
   */
  public final View progressBar;

  public FrameSwitchBinding(FrameLayout rootView, FrameLayout container,
      AppCompatImageView iconImage, ProgressBar progressBar) {
    variant = 1;
    this.rootView = rootView;
    this.imgPlayPause = iconImage;
    this.progressBar = progressBar;
  }

  @Override
  public final View getRoot() {
    int variant = this.variant;
    ViewGroup group = rootView;
    // Only the LinearLayout constructor sets variant 0, so that cast matches the stored root; any
    // other value takes the FrameLayout cast.
    switch (variant) {
      case 0:
        return (LinearLayout) group;
      default:
        return (FrameLayout) group;
    }
  }

  public FrameSwitchBinding(LinearLayout rootView, AppCompatImageView iconImage,
      LinearLayout container, TextView progressBar) {
    variant = 0;
    this.rootView = rootView;
    this.imgPlayPause = iconImage;
    this.progressBar = progressBar;
  }

}
