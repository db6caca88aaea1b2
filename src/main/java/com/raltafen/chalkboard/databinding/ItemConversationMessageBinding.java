/*
 * Binds the seven views of the item_conversation_message layout to fields: the bubble, a footer
 * container, avatar, attachment icon, date text, delivery status image and delivery error badge.
 * The single inflate method inflates the layout, attaches it only when asked, and passes the root
 * to bind. bind checks the seven ids one after another and returns a binding only when all are
 * present. The first absent id ends the checks and is reported in a NullPointerException.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.Badge;
import com.raltafen.chalkboard.ui.custom.ChatBubble;

/**
 * View binding for R.layout.item_conversation_message: a text message row of the thread (MessageViewHolder2).
 */
public final class ItemConversationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The project's ChatBubble type. findChildViewById is generic, so a view of another class under
   * R.id.bubble fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ChatBubble bubble;

  /**
   * Held as a LinearLayout, a container distinct from the views inside it, which are looked up
   * separately.
   */
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView deliveryStatusImageView;

  /**
   * The project's Badge type, resolved last. It is reported as missing only if the six views
   * before it were all found.
   */
  @NonNull
  public final Badge deliveryErrorBadge;

  /**
   * Eight non-null views, supplied only by bind, which has already checked each one.
   */
  private ItemConversationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ChatBubble bubble,
      @NonNull LinearLayout footer,
      @NonNull ImageView avatar,
      @NonNull ImageView attachmentIcon,
      @NonNull TextView dateTextView,
      @NonNull ImageView deliveryStatusImageView,
      @NonNull Badge deliveryErrorBadge) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.footer = footer;
    this.avatar = avatar;
    this.attachmentIcon = attachmentIcon;
    this.dateTextView = dateTextView;
    this.deliveryStatusImageView = deliveryStatusImageView;
    this.deliveryErrorBadge = deliveryErrorBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike some bindings, this class offers only this three-argument form. Callers must pass
   * attachToParent, and a non-null parent when it is true.
   */
  @NonNull
  public static ItemConversationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent still shapes its layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.item_conversation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is missing R.id.footer, say, fails with id equal to R.id.footer, whatever else is
   * also missing later in the order.
   */
  @NonNull
  public static ItemConversationMessageBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.bubble;
      ChatBubble bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.attachmentIcon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.deliveryStatusImageView;
      ImageView deliveryStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusImageView == null) {
        break missingId;
      }

      id = R.id.deliveryErrorBadge;
      Badge deliveryErrorBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryErrorBadge == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of any other class throws
      // ClassCastException only after all seven lookups succeed.
      return new ItemConversationMessageBinding((LinearLayout) rootView, bubble, footer, avatar, attachmentIcon, dateTextView, deliveryStatusImageView, deliveryErrorBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
