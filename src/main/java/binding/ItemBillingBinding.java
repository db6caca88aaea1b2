/*
 * Binds one current-plan row of the billing screen. Inflate creates the row's layout and passes it
 * to bind, which finds the separator and both text views by id and throws with the missing view's
 * resource name if one is absent. The binding then holds those views for whoever fills the row.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.item_billing: a line of the current plan: title, value and a separator.
 */
public final class ItemBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtCurrentPlanTitle;

  @NonNull
  public final TextView txtCurrentPlanValue;

  private ItemBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator,
      @NonNull TextView txtCurrentPlanTitle,
      @NonNull TextView txtCurrentPlanValue) {
    this.rootView = rootView;
    this.separator = separator;
    this.txtCurrentPlanTitle = txtCurrentPlanTitle;
    this.txtCurrentPlanValue = txtCurrentPlanValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation has no container to resolve the root's layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the row's own root rather than the parent,
    // which lets bind cast it.
    View root = inflater.inflate(R.layout.item_billing, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtCurrentPlanTitle;
      TextView txtCurrentPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPlanTitle == null) {
        break missingId;
      }

      id = R.id.txtCurrentPlanValue;
      TextView txtCurrentPlanValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPlanValue == null) {
        break missingId;
      }

      // The cast requires item_billing's root to be a ConstraintLayout.
      return new ItemBillingBinding((ConstraintLayout) rootView, separator, txtCurrentPlanTitle, txtCurrentPlanValue);
    }
    // Reached only through a break. For example, a layout without txtCurrentPlanValue ends here
    // with that id's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
