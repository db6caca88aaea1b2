package app.ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding shared by two layouts; {@code variant} tells which of the held views is the root.
 */
public final class NoResultsBinding implements androidx.viewbinding.ViewBinding {
  // 0: ConstraintLayout root, 1: LinearLayout root
  public final int variant;

  public final LinearLayout rootView;

  /**
   * Holds the ConstraintLayout root in variant 0 and the AppButton in variant 1, which is why the
   * field is typed as ViewGroup.
   */
  public final ViewGroup clearFiltersButton;

  public final TextView titleText;

  public NoResultsBinding(ConstraintLayout layout, TextView titleText, LinearLayout rootView) {
    variant = 0;
    this.clearFiltersButton = layout;
    this.titleText = titleText;
    this.rootView = rootView;
  }

  /**
   * Inflates {@code item_no_results.xml} against {@code parent} without attaching it.
   */
  public static NoResultsBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    View root = inflater.inflate(R.layout.item_no_results, parent, false);
    // id always names the lookup in progress, so the exception reports the first view whose lookup
    // came back null.
    int id = R.id.clearFiltersButton;
    AppButton clearFiltersButton = (AppButton) ViewBindings.findChildViewById(root, R.id.clearFiltersButton);
    if (clearFiltersButton != null) {
      id = R.id.imageView5;
      // The image is only checked for presence. It is not kept in the binding.
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imageView5) != null) {
        id = R.id.titleTextView;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.titleTextView);
        if (titleText != null) {
          // Uses the LinearLayout constructor, so a binding built by inflate is always variant 1.
          return new NoResultsBinding((LinearLayout) root, clearFiltersButton, titleText);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    // Variant 0 returns the ConstraintLayout held in clearFiltersButton, not rootView.
    switch (variant) {
      case 0:
        return (ConstraintLayout) clearFiltersButton;
      default:
        return rootView;
    }
  }

  public NoResultsBinding(LinearLayout rootView, AppButton clearFiltersButton, TextView titleText) {
    variant = 1;
    this.rootView = rootView;
    this.clearFiltersButton = clearFiltersButton;
    this.titleText = titleText;
  }

  /**
   * The same for callers that hold the parent as a ViewGroup: the row's parent is its
   * RecyclerView, and the row is never attached here.
   */
  public static NoResultsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, (RecyclerView) parent);
  }
}
