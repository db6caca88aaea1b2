/*
 * Binds the log-out-all row. Inflate creates item_logout_all without attaching it and adds it to
 * the parent if asked. Bind then finds its single button text view and throws with the id's
 * resource name if that view is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.item_logout_all: the row that logs out every other session.
 */
public final class ItemLogoutAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView logoutAllButton;

  private ItemLogoutAllBinding(@NonNull FrameLayout rootView, @NonNull TextView logoutAllButton) {
    this.rootView = rootView;
    this.logoutAllButton = logoutAllButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoutAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and has no container to take layout parameters
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoutAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the root's layout parameters, while the
    // returned view stays the row's root.
    View root = inflater.inflate(R.layout.item_logout_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoutAllBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.logoutAllButton;
      TextView logoutAllButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutAllButton == null) {
        break missingId;
      }

      // The cast holds only while item_logout_all's root is a FrameLayout.
      return new ItemLogoutAllBinding((FrameLayout) rootView, logoutAllButton);
    }
    // Only a missing logoutAllButton reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
