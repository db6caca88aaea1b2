/*
 * Binds the close icon, the description text and the number list of a dialog for choosing one of a
 * contact's numbers. The inflate overloads create the layout and hand its root to bind. bind looks
 * up the three ids in order and builds the holder, or throws naming the first absent id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for R.layout.dialog_contact_number_select.
 */
public final class DialogContactNumberSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, not a button type, so taps must be handled through a click listener on the
   * image.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView numberDescription;

  /**
   * bind leaves this RecyclerView without an adapter or layout manager; callers must supply both
   * before the list shows entries.
   */
  @NonNull
  public final RecyclerView numberList;

  private DialogContactNumberSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull TextView numberDescription,
      @NonNull RecyclerView numberList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.numberDescription = numberDescription;
    this.numberList = numberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactNumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root itself; with attachToParent true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_contact_number_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactNumberSelectBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // If numberDescription is absent, numberList is never looked up and the message names
    // numberDescription, whatever the state of numberList.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.numberDescription;
      TextView numberDescription = ViewBindings.findChildViewById(rootView, id);
      if (numberDescription == null) {
        break missingId;
      }

      id = R.id.numberList;
      RecyclerView numberList = ViewBindings.findChildViewById(rootView, id);
      if (numberList == null) {
        break missingId;
      }

      // Built only when all three views are present; the cast requires a LinearLayout root.
      return new DialogContactNumberSelectBinding((LinearLayout) rootView, btnClose, numberDescription, numberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
