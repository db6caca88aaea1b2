/*
 * Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central): maps a layout
 * id and its inflated view to the data binding generated for that layout.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId);

  /** The mappers of the libraries whose layouts this one's layouts include. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
