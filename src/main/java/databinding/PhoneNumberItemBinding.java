/*
 * Gives typed access to the phone_number_item layout: its FrameLayout root, a selection indicator
 * and an avatar image. Three inflate overloads narrow down to the three-argument form, which
 * inflates the tree and passes it to bind. bind finds both children by id or throws, naming the
 * first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.phone_number_item.
 */
public final class PhoneNumberItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View selectionIndicator;

  @NonNull
  public final ImageView avatarImage;

  private PhoneNumberItemBinding(@NonNull FrameLayout rootView,
      @NonNull View selectionIndicator,
      @NonNull ImageView avatarImage) {
    this.rootView = rootView;
    this.selectionIndicator = selectionIndicator;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent only supplies layout parameters; this form never attaches the view.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding separately means the binding's root is the inflated
    // FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.phone_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberItemBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.selectionIndicator;
      // selectionIndicator is typed as a plain View, so a view of any class with this id satisfies
      // the lookup.
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      return new PhoneNumberItemBinding((FrameLayout) rootView, selectionIndicator, avatarImage);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
