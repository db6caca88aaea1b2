/*
 * Wraps R.layout.fragment_manage_sessions, whose FrameLayout root must contain the RecyclerView
 * with id recyclerView. The one-argument inflate delegates with no parent and no attaching, and
 * the three-argument form inflates and optionally attaches. Both end in bind, which looks the list
 * up and throws if it is absent.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_manage_sessions: the list of signed-in sessions on the manage-sessions screen.
 */
public final class FragmentManageSessionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentManageSessionsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates the root without layout params from any container and
    // leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params; when attachToParent is true,
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSessionsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a FrameLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new FragmentManageSessionsBinding((FrameLayout) rootView, recyclerView);
    }
    // For example, if no recyclerView exists, getResourceName yields a name of the form
    // package:id/recyclerView, and it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
