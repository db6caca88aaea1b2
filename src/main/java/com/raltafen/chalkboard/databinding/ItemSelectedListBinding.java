/*
 * Binds an inflated item_selected_list row to its listName text and clearList image. The inflate
 * overloads produce the root view and pass it to bind. bind looks up both children by id and
 * either returns a binding that holds them with the LinearLayout root, or throws naming the first
 * id it could not find.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for R.layout.item_selected_list.
 */
public final class ItemSelectedListBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listName;

  @NonNull
  public final ImageView clearList;

  private ItemSelectedListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listName,
      @NonNull ImageView clearList) {
    this.rootView = rootView;
    this.listName = listName;
    this.clearList = clearList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent given but false passed, the returned view is the layout's root rather than
    // the parent, and bind relies on that to cast it.
    View root = inflater.inflate(R.layout.item_selected_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedListBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.listName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.clearList;
      ImageView clearList = ViewBindings.findChildViewById(rootView, id);
      if (clearList == null) {
        break missingId;
      }

      return new ItemSelectedListBinding((LinearLayout) rootView, listName, clearList);
    }
    // This line is reached only through break, so id holds listName or clearList, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
