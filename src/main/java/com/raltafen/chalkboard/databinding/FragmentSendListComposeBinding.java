/*
 * Gives typed access to the send-list compose layout, whose root is a LinearLayout. It binds a
 * back button, a body layout, an illustration, two text fields, a send button and an included item
 * layout. The inflate overloads end in the three-argument form, which inflates, optionally
 * attaches, then calls bind. bind looks up six plain views by id, then finds the included layout's
 * root and turns it into a nested ItemSendListBinding. The binding is built only when all seven
 * lookups succeed; the first one that fails is named in the exception.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_send_list_compose.
 */
public final class FragmentSendListComposeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final AppCompatImageView sendIllustration;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final EditText messageLocalNumberEditText;

  @NonNull
  public final AppButton sendButton;

  /**
   * Holds a nested binding rather than a view; its views are reached through this object's own
   * fields.
   */
  @NonNull
  public final ItemSendListBinding sendListItem;

  /**
   * Only bind calls this, with six found views and a nested binding built from the seventh.
   */
  private FragmentSendListComposeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backButton,
      @NonNull LinearLayout bodyLayout,
      @NonNull AppCompatImageView sendIllustration,
      @NonNull EditText messageEditText,
      @NonNull EditText messageLocalNumberEditText,
      @NonNull AppButton sendButton,
      @NonNull ItemSendListBinding sendListItem) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bodyLayout = bodyLayout;
    this.sendIllustration = sendIllustration;
    this.messageEditText = messageEditText;
    this.messageLocalNumberEditText = messageLocalNumberEditText;
    this.sendButton = sendButton;
    this.sendListItem = sendListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendListComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendListComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back for bind.
    View root = inflater.inflate(R.layout.fragment_send_list_compose, parent, false);
    // A true attachToParent requires a non-null parent to call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendListComposeBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Lookups run in this order. If backButton and sendButton were both missing, the message
      // would name backButton only.
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.sendIllustration;
      AppCompatImageView sendIllustration = ViewBindings.findChildViewById(rootView, id);
      if (sendIllustration == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageLocalNumberEditText;
      EditText messageLocalNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageLocalNumberEditText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendListItem;
      // Typed as plain View because only the included layout's root is needed here; its own
      // children are bound by the nested binding.
      View sendListItemView = ViewBindings.findChildViewById(rootView, id);
      if (sendListItemView == null) {
        break missingId;
      }
      // Runs only after the included root was found. It binds that root's subtree as a separate
      // binding, so its lookups belong to ItemSendListBinding.
      ItemSendListBinding sendListItem = ItemSendListBinding.bind(sendListItemView);

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentSendListComposeBinding((LinearLayout) rootView, backButton, bodyLayout, sendIllustration, messageEditText, messageLocalNumberEditText, sendButton, sendListItem);
    }
    // Only reached through a break; id is the first of the seven lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
