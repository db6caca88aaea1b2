/*
 * Wraps the root of an inflated item_no_message layout. The layout exposes no child views, so
 * binding is only a type check on the root.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.item_no_message: the thread's row for a message of no known type (PlaceHolderViewHolder).
 */
public final class ItemNoMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemNoMessageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_no_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMessageBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so the cast is the only check: a root that is not a
    // ConstraintLayout throws ClassCastException.
    return new ItemNoMessageBinding((ConstraintLayout) rootView);
  }
}
