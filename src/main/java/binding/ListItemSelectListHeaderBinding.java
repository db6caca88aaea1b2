/*
 * Wraps the phonebook list header's inflated layout. It has no child views to look up, so inflate
 * casts the root straight to a LinearLayout without a bind step.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.list_item_select_list_header, the header row above the phonebook's
 * lists (nothing in it is bound).
 */
public final class ListItemSelectListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemSelectListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the header root itself, even when a parent is
    // given. Attaching on request needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_select_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ListItemSelectListHeaderBinding((LinearLayout) root);
  }
}
