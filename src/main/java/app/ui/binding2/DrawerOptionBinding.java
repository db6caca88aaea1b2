/*
 * bind checks for the four children one at a time, wraps them in a binding whose root must be a
 * LinearLayout, or throws a NullPointerException built from the resource name of the first child
 * it could not find. inflate never attaches during inflation and leaves adding to the parent to
 * its own code.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.drawer_option: the option drawer: title, options list, an empty state and add-number.
 */
public final class DrawerOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton addNewNumberButton;

  @NonNull
  public final LinearLayout noOptionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Reachable only through bind, which passes each view only after it has been found, so the
   * public fields are never null.
   */
  private DrawerOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton addNewNumberButton,
      @NonNull LinearLayout noOptionLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addNewNumberButton = addNewNumberButton;
    this.noOptionLayout = noOptionLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The view given to bind, even when inflate has added it to a parent.
    return rootView;
  }

  @NonNull
  public static DrawerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the drawer without a container, so the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root rather than the parent because the attach flag is
    // false. The parent is still used to build layout parameters when it is present.
    View root = inflater.inflate(R.layout.drawer_option, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerOptionBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Breaking out of the block at the first lookup that returns null leaves id holding that
    // view's resource id for the message below.
    missingId: {
      id = R.id.addNewNumberButton;
      AppButton addNewNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewNumberButton == null) {
        break missingId;
      }

      id = R.id.noOptionLayout;
      LinearLayout noOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOptionLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The list view is only located here. Its adapter and layout manager are set elsewhere.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, even when all
      // four children exist.
      return new DrawerOptionBinding((LinearLayout) rootView, addNewNumberButton, noOptionLayout, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as "<package>:id/title", which identifies
    // which required child the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
