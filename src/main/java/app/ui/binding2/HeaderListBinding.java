/*
 * Keeps a ConstraintLayout root with a HeaderView, a RecyclerView, a divider view and an
 * AppButton, each set once by the constructor; getRoot() returns the root while callers fill the
 * list and handle the button.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.HeaderView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class HeaderListBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppButton actionButton;
  public final HeaderView header;
  public final RecyclerView list;
  public final View divider;

  public HeaderListBinding(
      ConstraintLayout root,
      AppButton actionButton,
      HeaderView header,
      RecyclerView list,
      View divider) {
    this.root = root;
    this.actionButton = actionButton;
    this.header = header;
    this.list = list;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
