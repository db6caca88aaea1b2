/*
 * Declares the data-binding views of the profile edit screen: the avatar with its initials and
 * photo buttons, three FormFields, the change-email and change-number buttons, a save button and
 * an included banner binding. inflate() passes layout inflation to DataBindingUtil, which creates
 * the concrete binding for the layout and fills these final fields through the constructor, which
 * only stores them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public abstract class ProfileEditBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    // Assigned in a static block rather than in the declaration, so it is not a compile-time
    // constant and other classes read its value at run time instead of copying it in.
    DEFAULT_VALUE = 0;
  }

  public final AppCompatImageView avatar;
  public final TextView avatarInitials;
  public final AppButton changeEmailButton;
  public final AppButton changeNumberButton;
  public final ConstraintLayout container;
  public final FormField emailField;
  public final FormField nameField;
  public final FormField phoneField;
  /**
   * The binding of the included banner layout, so its icon, message and setters are reached
   * through this field rather than as direct views.
   */
  public final BannerBinding bannerBinding;
  public final TextView removePhotoButton;
  public final AppButton saveButton;
  public final AppButton selectPhotoButton;

  public ProfileEditBinding(Object _bindingComponent, View _root,
      AppCompatImageView avatar, TextView avatarInitials, AppButton changeEmailButton,
      AppButton changeNumberButton, ConstraintLayout container, FormField emailField,
      FormField nameField, FormField phoneField, BannerBinding bannerBinding,
      TextView removePhotoButton, AppButton saveButton, AppButton selectPhotoButton) {
    super(1, _root, _bindingComponent);
    this.avatar = avatar;
    this.avatarInitials = avatarInitials;
    this.changeEmailButton = changeEmailButton;
    this.changeNumberButton = changeNumberButton;
    this.container = container;
    this.emailField = emailField;
    this.nameField = nameField;
    this.phoneField = phoneField;
    this.bannerBinding = bannerBinding;
    this.removePhotoButton = removePhotoButton;
    this.saveButton = saveButton;
    this.selectPhotoButton = selectPhotoButton;
  }

    /** Inflates R.layout.fragment_update_profile (added to parent when asked) and returns its binding. */
    public static ProfileEditBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, so its result is cast to ProfileEditBinding here; a
        // layout whose binding is a different class would fail with ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater,
                com.raltafen.chalkboard.R.layout.fragment_update_profile, parent, attachToParent);
    }

    public static ProfileEditBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from XML cannot be turned into layout
        // params and are dropped.
        return inflate(inflater, null, false);
    }
}
