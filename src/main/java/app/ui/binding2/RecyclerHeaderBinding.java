/*
 * View binding for a ConstraintLayout root with a RecyclerView and a header image; the constructor
 * stores them unchanged, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHeaderBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView itemList;

  public final AppCompatImageView headerIcon;

  /**
   * The list comes before the icon in the parameter order.
   */
  public RecyclerHeaderBinding(ConstraintLayout rootView,
      RecyclerView itemList, AppCompatImageView headerIcon) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.headerIcon = headerIcon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
