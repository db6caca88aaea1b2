/*
 * Binds item_search_bar, a FrameLayout wrapping a single SearchBar exposed as searchbar. The
 * inflate overloads inflate detached, optionally attach, and pass the root to bind. bind finds
 * that one child or throws NullPointerException naming it, then casts the root to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.searchbars.SearchBar;

/**
 * View binding for R.layout.item_search_bar: the search bar row at the top of the chats list
 */
public final class ItemSearchBarBinding implements ViewBinding {
  /**
   * FrameLayout root, returned by getRoot; bind requires the top element to be this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchBar searchbar;

  private ItemSearchBarBinding(@NonNull FrameLayout rootView,
      @NonNull SearchBar searchbar) {
    this.rootView = rootView;
    this.searchbar = searchbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBarBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // With a single lookup, any failure here names R.id.searchbar.
    missingId: {
      id = R.id.searchbar;
      SearchBar searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      // Runs only once searchbar is found; a root of another class throws ClassCastException.
      return new ItemSearchBarBinding((FrameLayout) rootView, searchbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
