/*
 * Binds item_current_session, a LinearLayout row with a subtitle text, a logout TextView and a
 * separator view. The inflate overloads build the row detached, attach it only on request, and
 * delegate to bind. bind finds the three children in order and throws NullPointerException naming
 * the first one not found, so a returned binding always has all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.item_current_session: this device's session: last activity, its log-out button and separator.
 */
public final class ItemCurrentSessionBinding implements ViewBinding {
  /**
   * LinearLayout root; bind's cast requires the layout to have this top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final View separator;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ItemCurrentSessionBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewSubtitle, @NonNull TextView logoutButton, @NonNull View separator) {
    this.rootView = rootView;
    this.textViewSubtitle = textViewSubtitle;
    this.logoutButton = logoutButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment so layout params still come from parent; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_current_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentSessionBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Example: if textViewSubtitle resolves but logoutButton does not, id is R.id.logoutButton at
    // the break and separator is never searched.
    missingId: {
      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Built only after all lookups succeed; a top element other than LinearLayout throws
      // ClassCastException here.
      return new ItemCurrentSessionBinding((LinearLayout) rootView, textViewSubtitle, logoutButton, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
