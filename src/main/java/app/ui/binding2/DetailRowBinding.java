/*
 * Binds an existing row view by looking up five required children by ID and storing them in final
 * fields. bind throws on the first child it cannot find, and getRoot returns the row itself. The
 * constructor does no checks and accepts whatever the caller passes.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltafen.chalkboard.R;

public final class DetailRowBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public DetailRowBinding(ConstraintLayout rootLayout,
      AppCompatImageView iconView, View divider, TextView titleText,
      TextView subtitleText, TextView valueText) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Binds R.layout.item_billing_history. The first missing view is named in the exception.
   */
  public static DetailRowBinding bind(View rootView) {
    // Lookups run in the order divider, iconView, subtitleText, titleText, valueText, and id keeps
    // the ID last tried. For example, if both subtitleText and valueText were missing, the message
    // would name subtitleText.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the views below rootView, not rootView itself.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout, so the bound row's root must be of that type. The
      // constructor's argument order differs from the lookup order.
      return new DetailRowBinding((ConstraintLayout) rootView, iconView, divider, titleText,
          subtitleText, valueText);
    }
    // The resource name has the package:id/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
