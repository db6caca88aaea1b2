package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the outer ConstraintLayout, not infoLayout. The avatar is a ShapeableImageView,
 * and the five icons are AppCompatImageView.
 */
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
   * Eleven parameters, five of them AppCompatImageView and two TextView, so a misordered call
   * compiles. Arguments must follow this exact order. None is null-checked.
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

}
