/*
 * Binds the suspended-account layout into final typed fields: four AppButton actions, an image,
 * and header and message TextViews under a LinearLayout root. Callers inflate through either
 * overload or hand an already inflated view to bind. bind checks all seven ids in a fixed order
 * before calling the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_sub_ended_acc_suspended: the ended-subscription / suspended-account gate.
 */
public final class DialogSubEndedAccSuspendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnContactUS;

  @NonNull
  public final AppButton btnDeleteAccount;

  @NonNull
  public final AppButton btnLogout;

  @NonNull
  public final AppButton btnMainCTA;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMessage;

  private DialogSubEndedAccSuspendedBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnContactUS,
      @NonNull AppButton btnDeleteAccount,
      @NonNull AppButton btnLogout,
      @NonNull AppButton btnMainCTA,
      @NonNull AppCompatImageView image,
      @NonNull TextView txtHeader,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnContactUS = btnContactUS;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.btnMainCTA = btnMainCTA;
    this.image = image;
    this.txtHeader = txtHeader;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubEndedAccSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false leaves the root detached and without parent layout
    // params; callers must place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubEndedAccSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind always runs on
    // the layout's own root, not on parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sub_ended_acc_suspended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubEndedAccSuspendedBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Checks run through the four buttons first, then the image, header and message. If
      // btnLogout and txtMessage are both missing, only btnLogout is reported.
      id = R.id.btnContactUS;
      AppButton btnContactUS = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUS == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      AppButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnMainCTA;
      AppButton btnMainCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnMainCTA == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Eight arguments are passed in constructor order. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new DialogSubEndedAccSuspendedBinding((LinearLayout) rootView, btnContactUS, btnDeleteAccount, btnLogout, btnMainCTA, image, txtHeader, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the first missing view, such as a name
    // ending in id/btnLogout, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
