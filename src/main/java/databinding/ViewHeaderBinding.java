/*
 * Binds the view_header layout: a LinearLayout root plus eight child views. These cover the back
 * and menu buttons, the logo and title containers, the profile image and a ConstraintLayout row.
 * inflate builds the tree and passes it to bind, which looks up each child by id in declaration
 * order. The private constructor is called only when all eight are found; the first missing one
 * ends the lookup and is reported by resource name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.view_header: HeaderView's content: back and menu buttons, the title or the logo, the profile image.
 */
public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null, set once by the constructor from bind's
   * lookups.
   */
  @NonNull
  public final AppCompatImageView backImageButton;

  /**
   * logoImageView and logoLayout are separate fields. Each is found by its own id anywhere below
   * the root, not only among its direct children.
   */
  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final ImageButton menuImageButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  private ViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backImageButton,
      @NonNull ImageView logoImageView,
      @NonNull LinearLayout logoLayout,
      @NonNull ImageButton menuImageButton,
      @NonNull ImageView profileImage,
      @NonNull ConstraintLayout rowTwo,
      @NonNull LinearLayout titleLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageButton = backImageButton;
    this.logoImageView = logoImageView;
    this.logoLayout = logoLayout;
    this.menuImageButton = menuImageButton;
    this.profileImage = profileImage;
    this.rowTwo = rowTwo;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the header is inflated without layout parameters from any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. attachToParent true adds the root
    // afterwards, and then parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.backImageButton;
      AppCompatImageView backImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.menuImageButton;
      ImageButton menuImageButton = ViewBindings.findChildViewById(rootView, id);
      if (menuImageButton == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      // rowTwo must be a ConstraintLayout. The assignment casts whatever view carries this id, so
      // a view of another class throws ClassCastException.
      ConstraintLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is of another class fails
      // here even after every child was found.
      return new ViewHeaderBinding((LinearLayout) rootView, backImageButton, logoImageView, logoLayout, menuImageButton, profileImage, rowTwo, titleLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
