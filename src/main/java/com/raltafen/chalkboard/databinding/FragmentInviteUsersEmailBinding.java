/*
 * Binds the invite-by-email step: a close icon, one email FormField and a continue button, which
 * bind looks up in that order before throwing for the first absent one. The constructor fills two
 * alias fields from its arguments rather than from lookups. rootLayout is the root itself and
 * inputField is the email field, so each pair refers to one object, and a change made through
 * either name shows in both. Only the three-argument inflate exists here.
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
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.FormField;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * View binding for R.layout.fragment_invite_users_email.
 */
public final class FragmentInviteUsersEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FormField emailAddressInput;

  @NonNull
  public final AppButton continueBtn;

  /** The same field as {@link #emailAddressInput}, under the name the step's handlers read. */
  @NonNull
  public final FormField inputField;

  /**
   * Four parameters feed six fields, and no argument exists for the two aliases, so there is no
   * separate rootLayout or inputField lookup.
   */
  private FragmentInviteUsersEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull FormField emailAddressInput, @NonNull AppButton continueBtn) {
    this.rootView = rootView;
    // Not found by id: getRoot() and rootLayout return the same object.
    this.rootLayout = rootView;
    this.closeBtn = closeBtn;
    this.emailAddressInput = emailAddressInput;
    this.continueBtn = continueBtn;
    this.inputField = emailAddressInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteUsersEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root itself for bind; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_invite_users_email, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteUsersEmailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after the block it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.emailAddressInput;
      FormField emailAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressInput == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      AppButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // when all three children exist.
      return new FragmentInviteUsersEmailBinding((LinearLayout) rootView, closeBtn, emailAddressInput, continueBtn);
    }
    // Reached only when a lookup returned null; the resource name of that id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
