/*
 * Binds an inflated item_send_list row to three text views: listName, listCount and
 * viewListButton. Callers get it from inflate, which creates the root and hands it to bind, or by
 * calling bind on a view they already have. bind checks the three ids in that order and fails with
 * NullPointerException on the first one missing, so every field of a returned binding is non-null.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for R.layout.item_send_list.
 */
public final class ItemSendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView listCount;

  /**
   * Declared as TextView, so the view found under this id must be a TextView or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView viewListButton;

  private ItemSendListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listName,
      @NonNull TextView listCount,
      @NonNull TextView viewListButton) {
    this.rootView = rootView;
    this.listName = listName;
    this.listCount = listCount;
    this.viewListButton = viewListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true, addView below needs
    // it to be non-null.
    View root = inflater.inflate(R.layout.item_send_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendListBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.listName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.listCount;
      TextView listCount = ViewBindings.findChildViewById(rootView, id);
      if (listCount == null) {
        break missingId;
      }

      id = R.id.viewListButton;
      TextView viewListButton = ViewBindings.findChildViewById(rootView, id);
      if (viewListButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two of the same-typed text views here
      // would still compile but would bind the wrong fields.
      return new ItemSendListBinding((LinearLayout) rootView, listName, listCount, viewListButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
