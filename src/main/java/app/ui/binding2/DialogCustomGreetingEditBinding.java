/*
 * inflate always inflates without attaching, adds the root to the parent itself when asked, and
 * hands the root to bind. bind either wraps the four required children or throws, naming the first
 * id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_custom_greeting_edit: a custom greeting's name field with save, delete and close.
 */
public final class DialogCustomGreetingEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppButton btnDelete;

  @NonNull
  public final AppButton btnSave;

  @NonNull
  public final FormField fieldVoicemailName;

  /**
   * The constructor is private, so bind is the only way to build an instance, which guarantees
   * that none of the fields is null.
   */
  private DialogCustomGreetingEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull AppButton btnDelete,
      @NonNull AppButton btnSave,
      @NonNull FormField fieldVoicemailName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.fieldVoicemailName = fieldVoicemailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogCustomGreetingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so nothing is attached and the XML layout parameters go
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomGreetingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes the inflater return the root itself, not
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_custom_greeting_edit, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomGreetingEditBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Lookups run in a fixed order, so when several views are absent the exception names btnClose
    // before btnDelete, btnSave or fieldVoicemailName.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the views below rootView, not rootView itself.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fieldVoicemailName;
      FormField fieldVoicemailName = ViewBindings.findChildViewById(rootView, id);
      if (fieldVoicemailName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new DialogCustomGreetingEditBinding((LinearLayout) rootView, btnClose, btnDelete, btnSave, fieldVoicemailName);
    }
    // getResourceName returns the package:type/entry form, so the exception message reads, for
    // example, "Missing required view with ID: <package>:id/btnSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
