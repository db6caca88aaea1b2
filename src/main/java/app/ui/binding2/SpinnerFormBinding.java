/*
 * View binding for a LinearLayout with a label, a value text, an AppCompatSpinner and a hint text;
 * the constructor stores them, and getRoot returns the layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root is kept in this field, and getRoot returns it.
   */
  public final LinearLayout rootLayout;

  public final TextView labelText;

  public final TextView valueText;

  public final AppCompatSpinner spinner;

  public final TextView hintText;

  public SpinnerFormBinding(LinearLayout rootView, TextView labelText,
      TextView valueText, AppCompatSpinner spinner, TextView hintText) {
    this.rootLayout = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.spinner = spinner;
    this.hintText = hintText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

}
