/*
 * Holds the views of a searchable list layout: a LinearLayoutCompat root, an AppBarLayout, a
 * search input with its icon and cancel text, a RecyclerView with an empty text and a progress
 * container, and filter, sort and bottom bars. Every reference is final and set once, and getRoot
 * returns the LinearLayoutCompat root. Nothing here inflates, checks or wires the views, so
 * listeners and adapters must be attached by whatever code holds the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.raltafen.chalkboard.ui.custom.searchbars.SearchEditText;

import androidx.viewbinding.ViewBinding;

public final class SearchListBinding3 implements ViewBinding {
  public final LinearLayoutCompat rootLayout;

  public final AppBarLayout appBar;

  public final LinearLayoutCompat filterBar;

  public final AppCompatImageView searchIcon;

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  public final FrameLayout progressContainer;

  public final LinearLayoutCompat sortBar;

  public final LinearLayoutCompat bottomBar;

  public final LinearLayout listLayout;

  public final ConstraintLayout contentLayout;

  public final SearchEditText searchInput;

  public final AppCompatTextView cancelText;

  public final View divider;

  /**
   * rootLayout, filterBar, sortBar and bottomBar are all LinearLayoutCompat, so a call that swaps
   * any two of them compiles. The argument order matches the field declarations.
   */
  public SearchListBinding3(LinearLayoutCompat rootLayout, AppBarLayout appBar,
      LinearLayoutCompat filterBar, AppCompatImageView searchIcon,
      TextView emptyText, RecyclerView recyclerView,
      FrameLayout progressContainer, LinearLayoutCompat sortBar,
      LinearLayoutCompat bottomBar, LinearLayout listLayout,
      ConstraintLayout contentLayout, SearchEditText searchInput,
      AppCompatTextView cancelText, View divider) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.filterBar = filterBar;
    this.searchIcon = searchIcon;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.progressContainer = progressContainer;
    this.sortBar = sortBar;
    this.bottomBar = bottomBar;
    this.listLayout = listLayout;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.cancelText = cancelText;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
