/*
 * Wraps the quick drawer layout in an object that holds its LinearLayout root, an
 * AppCompatImageView close button, a title TextView, a ProgressBar and a FrameLayout for contents.
 * inflate builds the tree and passes it to bind. bind looks up the four views by id and creates
 * the object only if all of them exist; otherwise it throws an exception naming the first missing
 * view.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.drawer_quick: the drawer shell: close button, title, progress bar and the contents slot (R.id.contents)
 */
public final class DrawerQuickBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as FrameLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final FrameLayout contents;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DrawerQuickBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull TextView title,
      @NonNull ProgressBar progressBar,
      @NonNull FrameLayout contents) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.title = title;
    this.progressBar = progressBar;
    this.contents = contents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is unattached and its layout_ attributes get no parent
   * layout params.
   */
  @NonNull
  public static DrawerQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the drawer's root and not parent.
    View root = inflater.inflate(R.layout.drawer_quick, parent, false);
    // Manual attach. A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnClose, title, progressBar and contents in that order. If title and contents are both
   * missing, the exception names title.
   */
  @NonNull
  public static DrawerQuickBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // contents is checked last, so it is reported only when the other three were found.
      id = R.id.contents;
      FrameLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DrawerQuickBinding((LinearLayout) rootView, btnClose, title, progressBar, contents);
    }
    // Gets the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
