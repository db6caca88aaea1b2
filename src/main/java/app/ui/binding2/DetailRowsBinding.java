/*
 * View binding for a LinearLayout root holding three LinearLayout rows, three image icons, an
 * image menu button and a value TextView; the constructor only stores the views it is given, and
 * getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

public final class DetailRowsBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final LinearLayout rowOne;

  public final AppCompatImageButton menuButton;

  public final LinearLayout rowTwo;

  public final AppCompatImageView iconThree;

  public final LinearLayout rowThree;

  public final TextView valueText;

  /**
   * The parameter order interleaves icons and rows (iconOne, iconTwo, rowOne, menuButton, rowTwo,
   * iconThree, rowThree, valueText), so callers must pass views in exactly this order, because
   * swapping two icons or two rows still compiles.
   */
  public DetailRowsBinding(LinearLayout rootView, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, LinearLayout rowOne,
      AppCompatImageButton menuButton, LinearLayout rowTwo,
      AppCompatImageView iconThree, LinearLayout rowThree,
      TextView valueText) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.rowOne = rowOne;
    this.menuButton = menuButton;
    this.rowTwo = rowTwo;
    this.iconThree = iconThree;
    this.rowThree = rowThree;
    this.valueText = valueText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
