/*
 * Binds the item_conversation_review_received layout: a LinearLayout root with an
 * AppCompatImageView named divider and three TextViews, titleText, subtitleText and
 * writeReplyButton. inflate builds the layout and calls bind. bind looks the ids up in that order.
 * It returns a binding only when all four are found, and otherwise throws a NullPointerException
 * naming the first one missing.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.item_conversation_review_received: a review received in the thread (ReviewViewHolder): the platform's logo, the rating, the time, the reply button.
 */
public final class ItemConversationReviewReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view under R.id.divider must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A TextView, so callers attach behaviour to it through the ordinary View and TextView methods.
   */
  @NonNull
  public final TextView writeReplyButton;

  private ItemConversationReviewReceivedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView divider, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView writeReplyButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.writeReplyButton = writeReplyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationReviewReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching. The parent, if given, supplies layout params, and the
    // addView below attaches only on request, then requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_conversation_review_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * divider is checked first, so a layout without it is reported as missing divider even if the
   * three text views are also absent.
   */
  @NonNull
  public static ItemConversationReviewReceivedBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.writeReplyButton;
      TextView writeReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReplyButton == null) {
        break missingId;
      }

      // Runs only after the four lookups have all returned non-null, and casts the root to
      // LinearLayout.
      return new ItemConversationReviewReceivedBinding((LinearLayout) rootView, divider, titleText, subtitleText, writeReplyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
