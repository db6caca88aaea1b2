/*
 * Groups a back AppButton, a HeaderView and a RecyclerView under a LinearLayoutCompat root; the
 * constructor takes views that have already been found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.ui.custom.HeaderView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class HeaderListBinding2 implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppButton backButton;

  public final HeaderView headerView;

  public final RecyclerView listView;

  /**
   * Arguments are stored without checks, so a null passed in stays in its field.
   */
  public HeaderListBinding2(
      final LinearLayoutCompat rootView,
      final AppButton backButton,
      final HeaderView headerView,
      final RecyclerView listView
  ) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerView = headerView;
    this.listView = listView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
