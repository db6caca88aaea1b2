/*
 * Binds the item_conversation_review_request layout, a ConstraintLayout root holding a single
 * required TextView, titleText. inflate builds the view and hands it to bind. bind returns a
 * binding if titleText is present under the root, and otherwise throws a NullPointerException
 * naming R.id.titleText.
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
 * View binding for R.layout.item_conversation_review_request: a review request sent in the thread (TextOnlyViewHolder): its time.
 */
public final class ItemConversationReviewRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after confirming titleText is present.
   */
  private ItemConversationReviewRequestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationReviewRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. With attachToParent true, the
    // addView call does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_conversation_review_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two conditions must hold: R.id.titleText resolves to a TextView under rootView, and rootView
   * is a ConstraintLayout. Otherwise bind throws a NullPointerException or a ClassCastException.
   */
  @NonNull
  public static ItemConversationReviewRequestBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemConversationReviewRequestBinding((ConstraintLayout) rootView, titleText);
    }
    // id can only be R.id.titleText here, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
