package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.searchbars.SearchBar;

/**
 * View binding for R.layout.content_multi_select.
 */
public final class ContentMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchBar searchEditText;

  @NonNull
  public final RecyclerView itemsPreviewRecyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayoutCompat selectAllRow;

  @NonNull
  public final AppCompatImageView selectAllButton;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final LinearLayoutCompat noItems;

  @NonNull
  public final AppCompatImageView noItemsIcon;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final LinearLayoutCompat noMatches;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final AppButton mainBottomButton;

  private ContentMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchBar searchEditText,
      @NonNull RecyclerView itemsPreviewRecyclerView,
      @NonNull View separator,
      @NonNull LinearLayoutCompat selectAllRow,
      @NonNull AppCompatImageView selectAllButton,
      @NonNull TextView selectAllText,
      @NonNull RecyclerView itemsRecyclerView,
      @NonNull LinearLayoutCompat noItems,
      @NonNull AppCompatImageView noItemsIcon,
      @NonNull TextView noItemsText,
      @NonNull LinearLayoutCompat noMatches,
      @NonNull ProgressBar loadingIndicator,
      @NonNull View bottomSeparator,
      @NonNull AppButton mainBottomButton) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.itemsPreviewRecyclerView = itemsPreviewRecyclerView;
    this.separator = separator;
    this.selectAllRow = selectAllRow;
    this.selectAllButton = selectAllButton;
    this.selectAllText = selectAllText;
    this.itemsRecyclerView = itemsRecyclerView;
    this.noItems = noItems;
    this.noItemsIcon = noItemsIcon;
    this.noItemsText = noItemsText;
    this.noMatches = noMatches;
    this.loadingIndicator = loadingIndicator;
    this.bottomSeparator = bottomSeparator;
    this.mainBottomButton = mainBottomButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMultiSelectBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.searchEditText;
      SearchBar searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.itemsPreviewRecyclerView;
      RecyclerView itemsPreviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsPreviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.selectAllRow;
      LinearLayoutCompat selectAllRow = ViewBindings.findChildViewById(rootView, id);
      if (selectAllRow == null) {
        break missingId;
      }

      id = R.id.selectAllButton;
      AppCompatImageView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.selectAllText;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.noItems;
      LinearLayoutCompat noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.noItemsIcon;
      AppCompatImageView noItemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noItemsIcon == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.noMatches;
      LinearLayoutCompat noMatches = ViewBindings.findChildViewById(rootView, id);
      if (noMatches == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.mainBottomButton;
      AppButton mainBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomButton == null) {
        break missingId;
      }

      return new ContentMultiSelectBinding((ConstraintLayout) rootView, searchEditText, itemsPreviewRecyclerView, separator, selectAllRow, selectAllButton, selectAllText, itemsRecyclerView, noItems, noItemsIcon, noItemsText, noMatches, loadingIndicator, bottomSeparator, mainBottomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
