/*
 * Keeps typed references to a FrameLayout root and fourteen children: a SearchEditText, search and
 * clear icons, a RecyclerView, a SwipeRefreshLayout, empty and count text views, a shadow view and
 * six LinearLayouts. The constructor takes all fifteen views already found and stores them
 * unchecked, and nothing else here touches them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltafen.chalkboard.ui.custom.searchbars.SearchEditText;

import androidx.viewbinding.ViewBinding;

public final class SearchListBinding2 implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout headerLayout;

  public final LinearLayout searchLayout;

  public final AppCompatImageView searchIcon;

  public final TextView emptyView;

  public final RecyclerView listView;

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final LinearLayout filterLayout;

  public final SearchEditText searchEditText;

  public final LinearLayout clearLayout;

  public final AppCompatImageView clearIcon;

  public final TextView countView;

  /**
   * shadowView is a plain View, typed no more narrowly.
   */
  public final View shadowView;

  /**
   * Six parameters are LinearLayout: header, search, top, bottom, filter and clear. Their
   * positions alone decide which field each lands in, and a swap still compiles.
   */
  public SearchListBinding2(
      final FrameLayout rootView,
      final LinearLayout headerLayout,
      final LinearLayout searchLayout,
      final AppCompatImageView searchIcon,
      final TextView emptyView,
      final RecyclerView listView,
      final LinearLayout topLayout,
      final LinearLayout bottomLayout,
      final SwipeRefreshLayout refreshLayout,
      final LinearLayout filterLayout,
      final SearchEditText searchEditText,
      final LinearLayout clearLayout,
      final AppCompatImageView clearIcon,
      final TextView countView,
      final View shadowView
  ) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.searchLayout = searchLayout;
    this.searchIcon = searchIcon;
    this.emptyView = emptyView;
    this.listView = listView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.refreshLayout = refreshLayout;
    this.filterLayout = filterLayout;
    this.searchEditText = searchEditText;
    this.clearLayout = clearLayout;
    this.clearIcon = clearIcon;
    this.countView = countView;
    this.shadowView = shadowView;
  }

  @Override
  public final View getRoot() {
    // Returns the FrameLayout root passed to the constructor.
    return rootView;
  }

}
