/*
 * Binds the item_conversation_received_call layout: a LinearLayout root holding one required
 * TextView stored as progressBar. inflate builds the view and passes it to bind. bind returns a
 * binding if that view is present, and otherwise throws a NullPointerException naming
 * R.id.progressBar.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.item_conversation_received_call: an answered incoming call in the thread (LabelViewHolder): its time.
 */
public final class ItemConversationReceivedCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView even though the id is R.id.progressBar. Any view under that id that is
   * not a TextView makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView progressBar;

  private ItemConversationReceivedCallBinding(@NonNull LinearLayout rootView, @NonNull TextView progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationReceivedCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses parent only for layout params. The root joins parent only through the explicit addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_conversation_received_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since the return statement casts it after the single lookup.
   */
  @NonNull
  public static ItemConversationReceivedCallBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.progressBar;
      TextView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemConversationReceivedCallBinding((LinearLayout) rootView, progressBar);
    }
    // The only id checked is R.id.progressBar, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
