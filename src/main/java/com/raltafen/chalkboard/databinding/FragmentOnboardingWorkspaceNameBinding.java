/*
 * Binds R.layout.fragment_onboarding_workspace_name, whose root is a ScrollView rather than a
 * LinearLayout. Its required children are the btnContinue AppButton and the fieldBusinessName
 * FormField. Both inflate overloads build the tree and hand its root to bind, which finds
 * btnContinue and then fieldBusinessName, throwing at the first one missing. getRoot returns the
 * ScrollView typed as such.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_onboarding_workspace_name: the onboarding workspace-name screen's name field and continue button.
 */
public final class FragmentOnboardingWorkspaceNameBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the layout's root; bind casts to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppButton btnContinue;

  @NonNull
  public final FormField fieldBusinessName;

  private FragmentOnboardingWorkspaceNameBinding(@NonNull ScrollView rootView,
      @NonNull AppButton btnContinue, @NonNull FormField fieldBusinessName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.fieldBusinessName = fieldBusinessName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWorkspaceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false for attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWorkspaceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView attaches only on request, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_workspace_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWorkspaceNameBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.fieldBusinessName;
      FormField fieldBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (fieldBusinessName == null) {
        break missingId;
      }

      // A layout whose root is not a ScrollView passes the child lookups yet fails on this cast.
      return new FragmentOnboardingWorkspaceNameBinding((ScrollView) rootView, btnContinue, fieldBusinessName);
    }
    // If fieldBusinessName is absent, id holds R.id.fieldBusinessName and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
