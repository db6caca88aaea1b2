/*
 * Wraps the block-list layout in an object that holds its LinearLayout root, a HeaderView, an
 * AppButton and a RecyclerView. inflate builds the tree and hands it to bind. bind finds the three
 * views by id and constructs the object only when all exist; otherwise it throws an exception
 * naming the first missing id.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.raltafen.chalkboard.ui.custom.HeaderView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_block_list.
 */
public final class FragmentBlockListBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own HeaderView, so the layout must use that class at this id for the lookup
   * to return it.
   */
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final AppButton btnBlockNumber;

  @NonNull
  public final RecyclerView lstBlockedNumbers;

  private FragmentBlockListBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView headerView,
      @NonNull AppButton btnBlockNumber,
      @NonNull RecyclerView lstBlockedNumbers) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.btnBlockNumber = btnBlockNumber;
    this.lstBlockedNumbers = lstBlockedNumbers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is left unattached and its layout_ attributes get no
   * parent layout params.
   */
  @NonNull
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned, and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_block_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks headerView, btnBlockNumber and lstBlockedNumbers in that order. If the header and the
   * list are both missing, the exception names headerView.
   */
  @NonNull
  public static FragmentBlockListBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // The lookup result is assigned to the HeaderView type, so a different view class at this id
      // would throw ClassCastException.
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.btnBlockNumber;
      AppButton btnBlockNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockNumber == null) {
        break missingId;
      }

      id = R.id.lstBlockedNumbers;
      RecyclerView lstBlockedNumbers = ViewBindings.findChildViewById(rootView, id);
      if (lstBlockedNumbers == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentBlockListBinding((LinearLayout) rootView, headerView, btnBlockNumber, lstBlockedNumbers);
    }
    // Converts the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
