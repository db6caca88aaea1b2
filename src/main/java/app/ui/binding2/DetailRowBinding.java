package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references into one inflated row layout. divider is kept as a plain View with no narrower
 * type.
 */
public final class DetailRowBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  /**
   * titleText, subtitleText and valueText share a type and are adjacent, so a swap compiles
   * silently.
   */
  public DetailRowBinding(ConstraintLayout rootLayout,
      AppCompatImageView iconView, View divider, TextView titleText,
      TextView subtitleText, TextView valueText) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
