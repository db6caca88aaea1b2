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
 * View binding for R.layout.shell_multi_select_x_header_two_bottom_button.
 */
public final class ShellMultiSelectXHeaderTwoBottomButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final TextView txtPageTitle;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final TextView headerMessage;

  @NonNull
  public final FrameLayout contents;

  @NonNull
  public final TextView additionalBottomButton;

  private ShellMultiSelectXHeaderTwoBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header,
      @NonNull AppCompatImageView closeBtn,
      @NonNull TextView txtPageTitle,
      @NonNull AppCompatImageView headerIcon,
      @NonNull TextView headerMessage,
      @NonNull FrameLayout contents,
      @NonNull TextView additionalBottomButton) {
    this.rootView = rootView;
    this.header = header;
    this.closeBtn = closeBtn;
    this.txtPageTitle = txtPageTitle;
    this.headerIcon = headerIcon;
    this.headerMessage = headerMessage;
    this.contents = contents;
    this.additionalBottomButton = additionalBottomButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShellMultiSelectXHeaderTwoBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShellMultiSelectXHeaderTwoBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shell_multi_select_x_header_two_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShellMultiSelectXHeaderTwoBottomButtonBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.txtPageTitle;
      TextView txtPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerMessage;
      TextView headerMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerMessage == null) {
        break missingId;
      }

      id = R.id.contents;
      FrameLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.additionalBottomButton;
      TextView additionalBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalBottomButton == null) {
        break missingId;
      }

      return new ShellMultiSelectXHeaderTwoBottomButtonBinding((ConstraintLayout) rootView, header, closeBtn, txtPageTitle, headerIcon, headerMessage, contents, additionalBottomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
