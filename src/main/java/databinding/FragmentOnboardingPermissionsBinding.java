/*
 * Gives typed access to the permission step's allow and skip buttons, icon and illustration
 * images, and rationale and title texts under a LinearLayout root. The two inflate overloads chain
 * into bind, which resolves all six ids and only then calls the private constructor. A binding
 * therefore exists only once every view was found. All fields are final, so the same views serve
 * for the binding's whole life.
 */
package databinding;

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
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_onboarding_permissions: the onboarding permission request: icon, title, rationale, illustration, allow and skip buttons.
 */
public final class FragmentOnboardingPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnAllowAccess;

  @NonNull
  public final AppButton btnSkip;

  @NonNull
  public final ImageView imgPermissionIcon;

  @NonNull
  public final ImageView imgPermissionIllustration;

  @NonNull
  public final TextView txtRationale;

  @NonNull
  public final TextView txtTitle;

  private FragmentOnboardingPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnAllowAccess,
      @NonNull AppButton btnSkip,
      @NonNull ImageView imgPermissionIcon,
      @NonNull ImageView imgPermissionIllustration,
      @NonNull TextView txtRationale,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAllowAccess = btnAllowAccess;
    this.btnSkip = btnSkip;
    this.imgPermissionIcon = imgPermissionIcon;
    this.imgPermissionIllustration = imgPermissionIllustration;
    this.txtRationale = txtRationale;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and built without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate's return value as the layout root rather than parent, which
    // is what bind expects. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_onboarding_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPermissionsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Six lookups run in a fixed order: buttons, then images, then texts. If imgPermissionIcon
      // and txtTitle are both missing, imgPermissionIcon is the one named.
      id = R.id.btnAllowAccess;
      AppButton btnAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAccess == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.imgPermissionIcon;
      ImageView imgPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionIcon == null) {
        break missingId;
      }

      id = R.id.imgPermissionIllustration;
      ImageView imgPermissionIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionIllustration == null) {
        break missingId;
      }

      id = R.id.txtRationale;
      TextView txtRationale = ViewBindings.findChildViewById(rootView, id);
      if (txtRationale == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookups. Casting a root that
      // is not a LinearLayout throws ClassCastException.
      return new FragmentOnboardingPermissionsBinding((LinearLayout) rootView, btnAllowAccess, btnSkip, imgPermissionIcon, imgPermissionIllustration, txtRationale, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:id/name string, so a missing txtRationale yields a
    // message ending in id/txtRationale.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
