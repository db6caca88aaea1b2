/*
 * Wraps the view_search_bar layout in a binding that holds its FrameLayout root, the clear icon
 * and the SearchEditText input. inflate creates the tree without attaching it, optionally adds it
 * to the parent, and then calls bind, which resolves both children by id. A binding exists only
 * when both are present; otherwise a NullPointerException names the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.searchbars.SearchEditText;

/**
 * View binding for R.layout.view_search_bar: SearchBar's input and its clear/search icon.
 */
public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both child fields are fixed at construction and point into the tree under rootView.
   */
  @NonNull
  public final AppCompatImageView imgClearEditText;

  @NonNull
  public final SearchEditText searchEditText;

  private SearchBarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgClearEditText,
      @NonNull SearchEditText searchEditText) {
    this.rootView = rootView;
    this.imgClearEditText = imgClearEditText;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's layout_ attributes are not applied, and the caller must
    // place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.imgClearEditText;
      AppCompatImageView imgClearEditText = ViewBindings.findChildViewById(rootView, id);
      if (imgClearEditText == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // The lookup is typed as SearchEditText, so a view of another class with this id fails here
      // with ClassCastException.
      SearchEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      return new SearchBarBinding((FrameLayout) rootView, imgClearEditText, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
