/*
 * Binds fragment_templates, a LinearLayout holding a HeaderView, an AppButton action button, a
 * divider and a RecyclerView list. The inflate overloads produce the detached tree, attach it only
 * if asked, and delegate to bind. bind resolves the four ids in declaration order and throws
 * NullPointerException for the first one it cannot find. A binding is built only when all four
 * resolve, so its fields are non-null for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import com.raltafen.chalkboard.ui.custom.HeaderView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_templates (a number's templates).
 */
public final class FragmentTemplatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final AppButton actionButton;

  /**
   * Typed only as View, so the layout may use any view class for this id without changing the
   * binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  private FragmentTemplatesBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView header,
      @NonNull AppButton actionButton,
      @NonNull View divider,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.header = header;
    this.actionButton = actionButton;
    this.divider = divider;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment; the caller is responsible for placing getRoot
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attachment waits for the addView
    // below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatesBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Lookups run header, actionButton, divider, list. Example: a layout lacking both divider and
    // list reports only divider, since the block exits at the first miss.
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded; a non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentTemplatesBinding((LinearLayout) rootView, header, actionButton, divider, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
