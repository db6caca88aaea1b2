/*
 * Binds item_template, a LinearLayout row with a separator, title and message texts and an edit
 * TextView. The inflate overloads inflate detached, attach only if asked, and delegate to bind.
 * bind resolves the four ids in order and throws NullPointerException naming the first absent one.
 * A binding is created only when all four resolve, so its fields are non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for R.layout.item_template (a template row).
 */
public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only its id ties it to the layout.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtTemplateTitle;

  @NonNull
  public final TextView txtTemplateMessage;

  /**
   * A TextView, not a Button; any click handling is set on it by the caller.
   */
  @NonNull
  public final TextView btnEdit;

  private ItemTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull View separator,
      @NonNull TextView txtTemplateTitle,
      @NonNull TextView txtTemplateMessage,
      @NonNull TextView btnEdit) {
    this.rootView = rootView;
    this.separator = separator;
    this.txtTemplateTitle = txtTemplateTitle;
    this.txtTemplateMessage = txtTemplateMessage;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the separate addView requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Example: a layout that has separator and txtTemplateTitle but lacks txtTemplateMessage exits
    // with id equal to R.id.txtTemplateMessage, and btnEdit is never looked up.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtTemplateTitle;
      TextView txtTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTemplateTitle == null) {
        break missingId;
      }

      id = R.id.txtTemplateMessage;
      TextView txtTemplateMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTemplateMessage == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a non-LinearLayout root throws
      // ClassCastException.
      return new ItemTemplateBinding((LinearLayout) rootView, separator, txtTemplateTitle, txtTemplateMessage, btnEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
