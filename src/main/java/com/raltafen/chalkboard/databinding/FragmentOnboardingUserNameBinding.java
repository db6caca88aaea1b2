/*
 * Binds R.layout.fragment_onboarding_user_name: a LinearLayout root with the btnContinue AppButton
 * and the fieldName FormField. inflate creates the tree from the layout and calls bind, which
 * resolves btnContinue before fieldName and throws, naming the first one absent. Otherwise, the
 * private constructor stores both views with the root in final fields.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_onboarding_user_name: the onboarding user-name screen's name field and continue button.
 */
public final class FragmentOnboardingUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnContinue;

  @NonNull
  public final FormField fieldName;

  private FragmentOnboardingUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnContinue, @NonNull FormField fieldName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.fieldName = fieldName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call; attaching, when asked for, happens through
    // addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingUserNameBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.fieldName;
      FormField fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a LinearLayout.
      return new FragmentOnboardingUserNameBinding((LinearLayout) rootView, btnContinue, fieldName);
    }
    // With btnContinue missing, the block exits at the first check, id equals R.id.btnContinue,
    // and fieldName is never looked up before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
