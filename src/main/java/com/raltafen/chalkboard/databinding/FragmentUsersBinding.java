/*
 * Binds the users screen layout: the ConstraintLayout root, the invite button and title, two
 * progress bars and the users RecyclerView. Only the three-argument inflate exists, so callers
 * always supply a parent and the attach flag. bind looks up five child views in order and throws
 * on the first one that is missing. When it succeeds, every field is non-null.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_users: the workspace users list (the list is the header's scrolling
 * container, svLayout), the invite row and two progress bars (the list's and the invite check's).
 */
public final class FragmentUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView inviteUsersButton;

  @NonNull
  public final TextView inviteUsersTitle;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The field is bound from the layout's svLayout ID, not from an ID named usersList.
   */
  @NonNull
  public final RecyclerView usersList;

  private FragmentUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView inviteUsersButton, @NonNull TextView inviteUsersTitle,
      @NonNull ProgressBar loadingProgressBar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView usersList) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.inviteUsersButton = inviteUsersButton;
    this.inviteUsersTitle = inviteUsersTitle;
    this.loadingProgressBar = loadingProgressBar;
    this.progressBar = progressBar;
    this.usersList = usersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so after break missingId it names the first view that is
    // absent.
    int id;
    missingId: {
      id = R.id.inviteUsersButton;
      AppCompatImageView inviteUsersButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteUsersButton == null) {
        break missingId;
      }

      id = R.id.inviteUsersTitle;
      TextView inviteUsersTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteUsersTitle == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RecyclerView is looked up by svLayout. Renaming that layout ID means changing this
      // line.
      id = R.id.svLayout;
      RecyclerView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. That one cast object fills both rootView and
      // rootLayout.
      return new FragmentUsersBinding((ConstraintLayout) rootView, inviteUsersButton, inviteUsersTitle,
          loadingProgressBar, progressBar, usersList);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
