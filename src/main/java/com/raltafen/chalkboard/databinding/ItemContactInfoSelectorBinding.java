/*
 * Maps the item_contact_info_selector layout onto four fields: title, content, selectInfoButton
 * and separator. The inflate overloads create the layout and delegate to bind. bind resolves the
 * ids in order and builds the binding only if every lookup succeeded. Otherwise it reports the
 * first missing id in a NullPointerException.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for R.layout.item_contact_info_selector.
 */
public final class ItemContactInfoSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  /**
   * An ImageView, so any view under this id that is not an ImageView makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final ImageView selectInfoButton;

  /**
   * Typed as plain View, so any kind of view under R.id.separator satisfies bind.
   */
  @NonNull
  public final View separator;

  private ItemContactInfoSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView content,
      @NonNull ImageView selectInfoButton,
      @NonNull View separator) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.selectInfoButton = selectInfoButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactInfoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root with only the layout params set in the XML,
    // and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactInfoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false. When attachToParent is true, the explicit addView on a
    // required non-null parent attaches the root instead.
    View root = inflater.inflate(R.layout.item_contact_info_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all four ids are present under rootView and rootView itself is a
   * LinearLayout.
   */
  @NonNull
  public static ItemContactInfoSelectorBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.selectInfoButton;
      ImageView selectInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (selectInfoButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemContactInfoSelectorBinding((LinearLayout) rootView, title, content, selectInfoButton, separator);
    }
    // Here id holds the first id whose lookup returned null, and it is turned into a resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
