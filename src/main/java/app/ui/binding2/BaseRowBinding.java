/*
 * Abstract data binding for a layout whose only exposed view is the label TextView, which the
 * constructor stores once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRowBinding extends ViewDataBinding {
  public final TextView label;

  public BaseRowBinding(Object bindingComponent, View root,
      TextView label) {
    super(0, root, bindingComponent);
    this.label = label;
  }
}
