package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.shell_multi_select_back_header_one_bottom_button.
 */
public final class ShellMultiSelectBackHeaderOneBottomButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView txtPageTitle;

  @NonNull
  public final TextView additionalHeaderButton;

  @NonNull
  public final FrameLayout contents;

  private ShellMultiSelectBackHeaderOneBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header,
      @NonNull AppCompatImageView backButton,
      @NonNull TextView txtPageTitle,
      @NonNull TextView additionalHeaderButton,
      @NonNull FrameLayout contents) {
    this.rootView = rootView;
    this.header = header;
    this.backButton = backButton;
    this.txtPageTitle = txtPageTitle;
    this.additionalHeaderButton = additionalHeaderButton;
    this.contents = contents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShellMultiSelectBackHeaderOneBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShellMultiSelectBackHeaderOneBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shell_multi_select_back_header_one_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShellMultiSelectBackHeaderOneBottomButtonBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.txtPageTitle;
      TextView txtPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle == null) {
        break missingId;
      }

      id = R.id.additionalHeaderButton;
      TextView additionalHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalHeaderButton == null) {
        break missingId;
      }

      id = R.id.contents;
      FrameLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      return new ShellMultiSelectBackHeaderOneBottomButtonBinding((ConstraintLayout) rootView, header, backButton, txtPageTitle, additionalHeaderButton, contents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
