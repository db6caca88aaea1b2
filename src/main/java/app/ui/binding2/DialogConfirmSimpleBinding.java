/*
 * DataBindingUtil.inflate returns the binding class generated for dialog_confirm_simple.
 * Subclasses such as DialogConfirmSimpleBindingImpl fill in the buttons and implement setConfirm
 * so the two text views update.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raltafen.chalkboard.routing.Confirm;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * Subclasses implement setConfirm. confirm is a public mutable field, unlike the final button
 * references.
 */
public abstract class DialogConfirmSimpleBinding extends ViewDataBinding {
  public final AppButton positiveButton;

  public final AppButton negativeButton;

  /**
   * Assigning this field directly skips the dirty-flag update that setConfirm performs, so the
   * views do not rebind.
   */
  public Confirm.Simple confirm;

  public DialogConfirmSimpleBinding(final Object bindingComponent, final View view,
      final AppButton positiveButton, final AppButton negativeButton) {
    super(0, view, bindingComponent);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  public abstract void setConfirm(Confirm.Simple confirm);

  public static final int DEFAULT_ID = 0;

    /** Inflates R.layout.dialog_confirm_simple (added to parent when asked) and returns its binding. */
    public static DialogConfirmSimpleBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the inflated root is added
        // to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater,
                com.raltafen.chalkboard.R.layout.dialog_confirm_simple, parent, attachToParent);
    }

    public static DialogConfirmSimpleBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }
}
