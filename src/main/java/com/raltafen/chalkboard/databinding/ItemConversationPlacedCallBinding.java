/*
 * Binds the item_conversation_placed_call layout: a ConstraintLayout root holding one required
 * TextView, labelText. inflate builds the view and hands it to bind. bind either wraps the root
 * and labelText in a new binding or throws a NullPointerException naming R.id.labelText.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.item_conversation_placed_call: a placed call in the thread (TimestampViewHolder): its time.
 */
public final class ItemConversationPlacedCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  /**
   * Private, so every instance comes from bind with labelText already checked for null.
   */
  private ItemConversationPlacedCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationPlacedCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the addView call
    // below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_conversation_placed_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root under which R.id.labelText resolves to a TextView, but the root itself must
   * be a ConstraintLayout.
   */
  @NonNull
  public static ItemConversationPlacedCallBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemConversationPlacedCallBinding((ConstraintLayout) rootView, labelText);
    }
    // Because labelText is the only id checked, reaching this point always means R.id.labelText,
    // given as a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
