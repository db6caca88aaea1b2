/*
 * Wraps a ProfileEditBinding inflated for the profile screen and presents it as this subclass,
 * adding the avatar title and a second name for the name field. The wrapped form does the
 * data-binding work. executeBindings, hasPendingBindings and invalidateAll all forward to it, so
 * the state set on form drives what is shown.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.binding2.ProfileEditBinding;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.FormField;

/**
 * Binding of R.layout.fragment_update_profile as UpdateProfileFragment names it: the data binding
 * ProfileEditBinding (whose impl maps the layout) plus the avatar's title and the name field under
 * the name the fragment edits it by.
 */
public final class FragmentUpdateProfileBinding extends ProfileEditBinding {
  @NonNull
  public final TextView avatarTitle;

  @NonNull
  public final FormField editableField;

  /**
   * This is the binding that the pending-binding calls forward to. Every view handed to super
   * comes from it.
   */
  private final ProfileEditBinding form;

  private FragmentUpdateProfileBinding(@NonNull ProfileEditBinding form) {
    super(null, form.getRoot(), form.avatar, form.avatarInitials, form.changeEmailButton,
        form.changeNumberButton, form.container, form.emailField, form.nameField, form.phoneField,
        form.bannerBinding, form.removePhotoButton, form.saveButton, form.selectPhotoButton);
    this.form = form;
    // This view is found with findViewById on the form's root. It does not go through the
    // missing-view check that the bind methods in the other bindings use.
    this.avatarTitle = form.getRoot().findViewById(R.id.avatarTitle);
    // This is the same FormField object as nameField, reachable under a second name.
    this.editableField = form.nameField;
  }

  @NonNull
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists, so callers always pass a parent and the attach
    // flag.
    return new FragmentUpdateProfileBinding(ProfileEditBinding.inflate(inflater, parent, attachToParent));
  }

  @Override
  protected void executeBindings() {
    // Runs form's pending bindings, not any of this wrapper's own.
    form.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    return form.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    form.invalidateAll();
  }
}
