/*
 * Gives typed access to the views of the chat options dialog: a close control and three buttons,
 * each with its own FrameLayout. Both inflate overloads pass the inflated root to bind. bind
 * checks seven ids in declaration order and builds the holder only when every one is found below
 * the root. All fields are final and assigned once, so after bind returns no field can be null.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_chat_options: a conversation's options (customer, block, delete).
 */
public final class DialogChatOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain TextView, unlike the three AppButton fields, so any TextView subclass with
   * this id binds here.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final AppButton btnBlockNumber;

  /**
   * The layouts and buttons are separate fields with separate ids; bind requires the layout to be
   * present in addition to the button it holds.
   */
  @NonNull
  public final FrameLayout blockButtonLayout;

  @NonNull
  public final AppButton deleteButton;

  @NonNull
  public final FrameLayout deleteButtonLayout;

  @NonNull
  public final AppButton editCustomerButton;

  @NonNull
  public final FrameLayout editCustomerLayout;

  private DialogChatOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClose,
      @NonNull AppButton btnBlockNumber,
      @NonNull FrameLayout blockButtonLayout,
      @NonNull AppButton deleteButton,
      @NonNull FrameLayout deleteButtonLayout,
      @NonNull AppButton editCustomerButton,
      @NonNull FrameLayout editCustomerLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnBlockNumber = btnBlockNumber;
    this.blockButtonLayout = blockButtonLayout;
    this.deleteButton = deleteButton;
    this.deleteButtonLayout = deleteButtonLayout;
    this.editCustomerButton = editCustomerButton;
    this.editCustomerLayout = editCustomerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent and
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's own root; the manual addView
    // below then attaches it, which dereferences parent and so needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chat_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatOptionsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // The lookups run in this fixed order, so the first absent id decides the message: if
    // deleteButton and editCustomerButton are both absent, the exception names deleteButton,
    // because it is checked at the fourth step and editCustomerButton only at the sixth.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnBlockNumber;
      AppButton btnBlockNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockNumber == null) {
        break missingId;
      }

      id = R.id.blockButtonLayout;
      FrameLayout blockButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockButtonLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      AppButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteButtonLayout;
      FrameLayout deleteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonLayout == null) {
        break missingId;
      }

      id = R.id.editCustomerButton;
      AppButton editCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerButton == null) {
        break missingId;
      }

      id = R.id.editCustomerLayout;
      FrameLayout editCustomerLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new DialogChatOptionsBinding((LinearLayout) rootView, btnClose, btnBlockNumber, blockButtonLayout, deleteButton, deleteButtonLayout, editCustomerButton, editCustomerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
