/*
 * Collects the views of a form dialog for creating or editing a message template, on a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind walks an id
 * array in order, storing each view found in a parallel array and throwing at the first absent id.
 * It then casts the stored views by position into the constructor. The array order and the cast
 * positions must agree for each view to reach its own field.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * Holds references into one inflated form layout with two FormField inputs and two AppButtons
 * under a ConstraintLayout root.
 */
public final class DialogCreateMessageTemplateBinding implements ViewBinding {
  /**
   * Public and returned by getRoot; it is typed ConstraintLayout, so bind's cast fails with
   * ClassCastException for any other root type.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView btnClose;

  public final AppButton btnSave;

  public final AppButton btnDelete;

  public final FormField fieldTemplateContent;

  public final FormField fieldTemplateName;

  /**
   * A generic TextView with no more specific id name; it is required like every other field.
   */
  public final TextView textView;

  /**
   * btnSave/btnDelete and fieldTemplateContent/fieldTemplateName are adjacent same-type pairs.
   * Swapping either pair compiles but binds the wrong view.
   */
  public DialogCreateMessageTemplateBinding(ConstraintLayout rootLayout,
      AppCompatImageView btnClose, AppButton btnSave,
      AppButton btnDelete, FormField fieldTemplateContent,
      FormField fieldTemplateName, TextView textView) {
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.btnDelete = btnDelete;
    this.fieldTemplateContent = fieldTemplateContent;
    this.fieldTemplateName = fieldTemplateName;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static DialogCreateMessageTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach false the returned view is the layout root that bind needs; attaching is then
    // done with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_message_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds R.layout.dialog_create_message_template; a missing view is named in the exception. */
  public static DialogCreateMessageTemplateBinding bind(View rootView) {
    // The order here fixes the indices used below: 0 is btnClose, 1 btnSave, 2 btnDelete, 3
    // fieldTemplateContent, 4 fieldTemplateName, 5 textView; reordering this array without
    // changing the casts binds the wrong views or fails a cast.
    int[] ids = {R.id.btnClose, R.id.btnSave, R.id.btnDelete, R.id.fieldTemplateContent,
        R.id.fieldTemplateName, R.id.textView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first null, so if both btnDelete and textView are absent only
      // btnDelete, at index 2, is named.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The types are checked only here, after every id has been found; a view with the right id but
    // the wrong class fails with ClassCastException, not with the missing-view message.
    return new DialogCreateMessageTemplateBinding((ConstraintLayout) rootView,
        (AppCompatImageView) views[0], (AppButton) views[1], (AppButton) views[2],
        (FormField) views[3], (FormField) views[4], (TextView) views[5]);
  }
}
