/*
 * Abstract data binding for the destructive-confirmation layout, exposing the cancel and submit
 * buttons, the input field, the included banner binding and the message text. It also holds the
 * Confirm.Destructive variable that a concrete subclass turns into view text. Callers get an
 * instance from inflate and then call setConfirmation; the view fields are fixed at construction
 * and never reassigned.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltafen.chalkboard.routing.Confirm;
import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Current confirmation; the concrete subclass reads it each time its bindings run, and it may be
   * null.
   */
  public Confirm.Destructive mConfirmation;

  public final AppButton cancelButton;

  public final AppButton submitButton;

  public final FormField inputField;

  public final BannerBinding bannerBinding;

  public final TextView messageText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ConfirmDialogBinding(Object _bindingComponent, View _root,
      AppButton cancelButton, AppButton submitButton,
      FormField inputField, BannerBinding bannerBinding, TextView messageText) {
    super(1, _root, _bindingComponent);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.bannerBinding = bannerBinding;
    this.messageText = messageText;
  }

  /**
   * ConfirmDialogBindingImpl stores the value, marks it dirty and schedules a rebind rather than
   * writing the views at once.
   */
  public abstract void setConfirmation(Confirm.Destructive confirmation);

    /** Inflates R.layout.drawer_confirm_destructive (added to parent when asked) and returns its binding. */
    public static ConfirmDialogBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater,
                com.raltafen.chalkboard.R.layout.drawer_confirm_destructive, parent, attachToParent);
    }

    /**
     * Passes a null parent with no attach, so the returned root is detached and gets no layout
     * params from any parent.
     */
    public static ConfirmDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
