/*
 * Inflates the back-header layout, checks its required children by ID, then wraps the title, back
 * button and extra button together with the root. inflate is the only way shown to build one with
 * checked views, and it throws if any required view is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BackHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextView extraButton;

  public final AppCompatImageView backButton;

  public final TextView titleText;

  public BackHeaderBinding(ConstraintLayout rootLayout, TextView extraButton,
      AppCompatImageView backButton, TextView titleText) {
    this.rootLayout = rootLayout;
    this.extraButton = extraButton;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflation passes false for attaching so the parent can still supply layout parameters. The
   * view is added afterwards only when attachToParent is true.
   */
  public static BackHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shell_multi_select_back_header_one_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    // id always holds the ID being looked up, so a break out of the block leaves the missing
    // view's ID for the error message.
    int id;
    missingId: {
      id = R.id.additionalHeaderButton;
      TextView extraButton = (TextView) ViewBindings.findChildViewById(root, id);
      if (extraButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      // The contents view and the header below must be present, yet neither is stored in the
      // binding.
      id = R.id.contents;
      if (ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.txtPageTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new BackHeaderBinding((ConstraintLayout) root, extraButton, backButton, titleText);
    }
    // getResourceName gives the full package:id/name form. For example, if backButton is missing,
    // id is R.id.backButton and the message ends with id/backButton.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
