/*
 * Binds the chats screen. An inflate call produces the view tree from the layout, and bind
 * resolves the seven child views the screen drives: the refresh wrapper, the list, the two
 * shadows, the empty state with its text and the new-chat button. Every field is final and set
 * once by the private constructor. Only bind calls that constructor, and only after every lookup
 * has succeeded, so a caller holding a binding can use each field without null checks. The root is
 * exposed through getRoot rather than as a public field.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_chats: the chats list with pull to refresh, empty state and the new-chat button
 */
public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView chats;

  @NonNull
  public final View topShadow;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final FloatingActionButton btnNewChat;

  private FragmentChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView chats,
      @NonNull View topShadow,
      @NonNull View bottomShadow,
      @NonNull LinearLayout emptyState,
      @NonNull TextView emptyTextView,
      @NonNull FloatingActionButton btnNewChat) {
    this.rootView = rootView;
    this.pullToRefresh = pullToRefresh;
    this.chats = chats;
    this.topShadow = topShadow;
    this.bottomShadow = bottomShadow;
    this.emptyState = emptyState;
    this.emptyTextView = emptyTextView;
    this.btnNewChat = btnNewChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach: the inflater has no container from which to
   * build the root's layout parameters, and nothing is added anywhere.
   */
  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters that
    // suit that parent, without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    // The view is added only on request; with attachToParent true, parent must be non-null or this
    // call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names only the
      // first; pullToRefresh is reported before chats.
      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.chats;
      RecyclerView chats = ViewBindings.findChildViewById(rootView, id);
      if (chats == null) {
        break missingId;
      }

      id = R.id.topShadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.btnNewChat;
      FloatingActionButton btnNewChat = ViewBindings.findChildViewById(rootView, id);
      if (btnNewChat == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; bind on any other root type throws
      // ClassCastException, even when all seven children are found.
      return new FragmentChatsBinding((ConstraintLayout) rootView, pullToRefresh, chats, topShadow, bottomShadow, emptyState, emptyTextView, btnNewChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
