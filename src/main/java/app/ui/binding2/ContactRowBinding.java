/*
 * Holds typed references to a ConstraintLayout root and the views inside it, from an image and two
 * texts to dividers, an action row, a nested RecyclerView and a text for the empty case. It only
 * stores what its constructor receives, so every view must be found before construction; getRoot()
 * returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ContactRowBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView avatar;
  public final TextView nameText;
  public final View divider;
  public final TextView phoneText;
  public final LinearLayout actionsRow;
  /**
   * A list nested inside this layout; nothing here gives it an adapter, so it shows no items until
   * a caller sets one.
   */
  public final RecyclerView list;
  public final View footerDivider;
  /**
   * A text a caller can show in place of list, for example when it has no items; nothing in this
   * class changes its visibility.
   */
  public final TextView emptyText;

  public ContactRowBinding(
      ConstraintLayout root,
      AppCompatImageView avatar,
      TextView nameText,
      View divider,
      TextView phoneText,
      LinearLayout actionsRow,
      RecyclerView list,
      View footerDivider,
      TextView emptyText) {
    this.root = root;
    this.avatar = avatar;
    this.nameText = nameText;
    this.divider = divider;
    this.phoneText = phoneText;
    this.actionsRow = actionsRow;
    this.list = list;
    this.footerDivider = footerDivider;
    this.emptyText = emptyText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
