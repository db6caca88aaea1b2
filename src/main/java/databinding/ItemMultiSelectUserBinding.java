/*
 * Binds item_multi_select_user, a ConstraintLayout row with avatar, initials, name, status, two
 * "added" labels, a select button and a separator. inflate inflates the row detached, attaches it
 * only on request, and calls bind. bind looks up eight ids in a fixed order into an array and
 * throws on the first missing one. It then casts each array slot by position into the
 * constructor's parameters, so the ids list and the casts must stay in the same order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.CBVectorImageView;

/**
 * View binding for R.layout.item_multi_select_user: one row of the multi-select list (a user or a number).
 */
public final class ItemMultiSelectUserBinding implements ViewBinding {
  /**
   * ConstraintLayout root returned by getRoot; bind's cast requires this top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addedIconLabel;

  @NonNull
  public final TextView addedLabel;

  @NonNull
  public final CBVectorImageView avatar;

  @NonNull
  public final TextView avatarInitials;

  @NonNull
  public final AppCompatImageView selectUserButton;

  /**
   * Plain View, so the layout may use any class for it; bind passes views[5] without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userStatus;

  private ItemMultiSelectUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addedIconLabel, @NonNull TextView addedLabel,
      @NonNull CBVectorImageView avatar, @NonNull TextView avatarInitials,
      @NonNull AppCompatImageView selectUserButton, @NonNull View separator,
      @NonNull TextView userName, @NonNull TextView userStatus) {
    this.rootView = rootView;
    this.addedIconLabel = addedIconLabel;
    this.addedLabel = addedLabel;
    this.avatar = avatar;
    this.avatarInitials = avatarInitials;
    this.selectUserButton = selectUserButton;
    this.separator = separator;
    this.userName = userName;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_multi_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSelectUserBinding bind(@NonNull View rootView) {
    // Position in this array is the contract with the cast list below. For example, index 2 is
    // avatar and is cast to CBVectorImageView.
    int[] ids = {R.id.addedIconLabel, R.id.addedLabel, R.id.avatar, R.id.avatarInitials,
        R.id.selectUserButton, R.id.separator, R.id.userName, R.id.userStatus};
    View[] views = new View[ids.length];
    // The first id without a view ends bind with a NullPointerException that carries that id's
    // resource name; no partial binding is built.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Casts by index after all eight lookups succeed; a view whose class differs from its slot's
    // cast, or a non-ConstraintLayout root, throws ClassCastException.
    return new ItemMultiSelectUserBinding((ConstraintLayout) rootView, (TextView) views[0],
        (TextView) views[1], (CBVectorImageView) views[2], (TextView) views[3],
        (AppCompatImageView) views[4], views[5], (TextView) views[6], (TextView) views[7]);
  }
}
