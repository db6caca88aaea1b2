/*
 * Holds a ConstraintLayout root for a searchable list: a SearchEditText with a clear button, an
 * add AppButton, a ProgressBar and a RecyclerView, each passed once to the constructor and kept
 * final. Callers reach the views through the fields and attach the whole layout with getRoot().
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.searchbars.SearchEditText;

public final class SearchListBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageButton clearButton;
  public final AppButton addButton;
  public final ProgressBar progress;
  public final RecyclerView list;
  public final SearchEditText searchField;

  public SearchListBinding(
      ConstraintLayout root,
      AppCompatImageButton clearButton,
      AppButton addButton,
      ProgressBar progress,
      RecyclerView list,
      SearchEditText searchField) {
    this.root = root;
    this.clearButton = clearButton;
    this.addButton = addButton;
    this.progress = progress;
    this.list = list;
    this.searchField = searchField;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
