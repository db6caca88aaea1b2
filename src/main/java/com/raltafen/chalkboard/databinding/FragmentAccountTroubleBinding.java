/*
 * Wraps the account-trouble layout in an object that holds its LinearLayout root, a TextView and
 * an AppButton. inflate creates the tree and passes it to bind. bind finds both views by id and
 * builds the object only when both exist; otherwise it throws an exception naming the missing id.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_account_trouble: the account-trouble help: try again and the email link.
 */
public final class FragmentAccountTroubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView rather than a button, so any click handling has to be attached by the caller.
   */
  @NonNull
  public final TextView havingIssuesEmail;

  @NonNull
  public final AppButton tryAgainButton;

  /**
   * Private, so instances come only from bind, once both lookups have succeeded.
   */
  private FragmentAccountTroubleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView havingIssuesEmail, @NonNull AppButton tryAgainButton) {
    this.rootView = rootView;
    this.havingIssuesEmail = havingIssuesEmail;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays unattached and its layout_ attributes get no
   * parent layout params.
   */
  @NonNull
  public static FragmentAccountTroubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountTroubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value returned is the layout root, and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_account_trouble, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up havingIssuesEmail before tryAgainButton. If both are absent, the message names
   * havingIssuesEmail.
   */
  @NonNull
  public static FragmentAccountTroubleBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.havingIssuesEmail;
      TextView havingIssuesEmail = ViewBindings.findChildViewById(rootView, id);
      if (havingIssuesEmail == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      AppButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentAccountTroubleBinding((LinearLayout) rootView, havingIssuesEmail, tryAgainButton);
    }
    // Converts the id into its full package:type/entry resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
