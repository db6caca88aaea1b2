/*
 * Binds item_create_template_button, a layout whose root is itself a TextView, so the binding
 * holds only that root and exposes no child fields. The inflate overloads inflate detached,
 * optionally attach, and call bind, which does no id lookups, only a null check and a cast.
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
import android.widget.TextView;

/**
 * View binding for R.layout.item_create_template_button (the "create template" row).
 */
public final class ItemCreateTemplateButtonBinding implements ViewBinding {
  /**
   * Both the root and the row's only content; getRoot returns it already typed as TextView.
   */
  @NonNull
  private final TextView rootView;

  private ItemCreateTemplateButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateTemplateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateTemplateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no children to find, the inflated view's own class decides success: it must be a
    // TextView for bind's cast.
    View root = inflater.inflate(R.layout.item_create_template_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateTemplateButtonBinding bind(@NonNull View rootView) {
    // Needed because no lookup below dereferences rootView; without it a null argument would pass
    // the cast and create a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the layout's top element is not a TextView.
    return new ItemCreateTemplateButtonBinding((TextView) rootView);
  }
}
