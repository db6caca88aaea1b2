/*
 * Pairs a FrameLayout root with the RecyclerView inside it, so a caller sets the list's adapter
 * and adds the root through getRoot().
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding {
  public final FrameLayout root;

  public final RecyclerView list;

  public FrameListBinding(FrameLayout root, RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
