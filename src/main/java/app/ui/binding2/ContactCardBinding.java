/*
 * Binds an already inflated view tree. bind looks up ten required children by id under the given
 * root and passes them, with the root cast to ConstraintLayout, to the constructor, whose final
 * fields give typed access to two text views, an avatar, several icons and an inner layout. The
 * lookups run one after another, and the first absent id stops bind with a NullPointerException
 * naming that id, so a binding returned by bind holds no null child. The constructor can also be
 * called directly with views found elsewhere, and then checks nothing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView nameView;

  public final TextView numberView;

  public final AppCompatImageView callIcon;

  public final ConstraintLayout infoLayout;

  public final AppCompatImageView actionIcon;

  public final ShapeableImageView avatarView;

  public final AppCompatImageView statusIcon;

  public final AppCompatImageView typeIcon;

  public final AppCompatImageView menuIcon;

  public final AppCompatImageView starIcon;

  /**
   * Arguments land in fields as passed; unlike bind, nothing here rejects a null.
   */
  public ContactCardBinding(
      final ConstraintLayout rootView,
      final TextView nameView,
      final TextView numberView,
      final AppCompatImageView callIcon,
      final ConstraintLayout infoLayout,
      final AppCompatImageView actionIcon,
      final ShapeableImageView avatarView,
      final AppCompatImageView statusIcon,
      final AppCompatImageView typeIcon,
      final AppCompatImageView menuIcon,
      final AppCompatImageView starIcon
  ) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.numberView = numberView;
    this.callIcon = callIcon;
    this.infoLayout = infoLayout;
    this.actionIcon = actionIcon;
    this.avatarView = avatarView;
    this.statusIcon = statusIcon;
    this.typeIcon = typeIcon;
    this.menuIcon = menuIcon;
    this.starIcon = starIcon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Binds R.layout.item_attachment (a pending attachment of the thread's composer, AttachmentAdapter). */
  public static ContactCardBinding bind(View rootView) {
    // findChildViewById searches the root's children for the id and returns null when none
    // matches. Its generic result is cast at this assignment, so a view with this id but a
    // different class throws ClassCastException instead of the missing-view error.
    TextView nameView = ViewBindings.findChildViewById(rootView, com.raltafen.chalkboard.R.id.nameView);
    if (nameView == null) {
      // The message is built only on failure, through getResourceName, which turns the numeric id
      // into its package:type/name form.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.raltafen.chalkboard.R.id.nameView));
    }
    TextView numberView = ViewBindings.findChildViewById(rootView, com.raltafen.chalkboard.R.id.numberView);
    if (numberView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.raltafen.chalkboard.R.id.numberView));
    }
    AppCompatImageView callIcon = ViewBindings.findChildViewById(rootView, com.raltafen.chalkboard.R.id.callIcon);
    if (callIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.raltafen.chalkboard.R.id.callIcon));
    }
    // infoLayout is a ConstraintLayout found under the ConstraintLayout root; the two are kept in
    // separate fields.
    ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, com.raltafen.chalkboard.R.id.infoLayout);
    if (infoLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.raltafen.chalkboard.R.id.infoLayout));
    }
    AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, com.raltafen.chalkboard.R.id.actionIcon);
    if (actionIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.raltafen.chalkboard.R.id.actionIcon));
    }
    // avatarView must be a ShapeableImageView, the Material image view class, not the
    // AppCompatImageView used for the icons around it.
    ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, com.raltafen.chalkboard.R.id.avatarView);
    if (avatarView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.raltafen.chalkboard.R.id.avatarView));
    }
    AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, com.raltafen.chalkboard.R.id.statusIcon);
    if (statusIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.raltafen.chalkboard.R.id.statusIcon));
    }
    AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, com.raltafen.chalkboard.R.id.typeIcon);
    if (typeIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.raltafen.chalkboard.R.id.typeIcon));
    }
    AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, com.raltafen.chalkboard.R.id.menuIcon);
    if (menuIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.raltafen.chalkboard.R.id.menuIcon));
    }
    // starIcon is checked last, so when several ids are missing the error names the earliest one
    // in this sequence, starting from nameView.
    AppCompatImageView starIcon = ViewBindings.findChildViewById(rootView, com.raltafen.chalkboard.R.id.starIcon);
    if (starIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.raltafen.chalkboard.R.id.starIcon));
    }
    // All ten children are non-null by this point. The root cast expects the top-level view to be
    // a ConstraintLayout and throws ClassCastException otherwise.
    return new ContactCardBinding((ConstraintLayout) rootView, nameView, numberView, callIcon, infoLayout, actionIcon, avatarView, statusIcon, typeIcon, menuIcon, starIcon);
  }
}
