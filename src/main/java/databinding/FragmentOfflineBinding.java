/*
 * Binds the offline screen's check-again AppButton and close icon under a LinearLayout root; these
 * are the only two views it looks up. Either inflate overload leads to bind, which fails fast with
 * a named NullPointerException if a view is absent. Otherwise the private constructor stores both
 * final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_offline: the offline screen: close, message and check-again.
 */
public final class FragmentOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnCheckForConnection;

  @NonNull
  public final AppCompatImageView btnClose;

  private FragmentOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnCheckForConnection,
      @NonNull AppCompatImageView btnClose) {
    this.rootView = rootView;
    this.btnCheckForConnection = btnCheckForConnection;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind was given; getRoot never creates or re-inflates anything.
    return rootView;
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own LinearLayout, which bind casts. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // If both views are absent, btnCheckForConnection is reported, because it is looked up
      // first.
      id = R.id.btnCheckForConnection;
      AppButton btnCheckForConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckForConnection == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Only these two ids are required; any other views the layout holds are reachable only
      // through getRoot.
      return new FragmentOfflineBinding((LinearLayout) rootView, btnCheckForConnection, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
