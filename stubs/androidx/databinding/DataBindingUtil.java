/*
 * Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central): binds an
 * inflated layout through the app's mapper (com.raltafen.chalkboard.DataBinderMapperImpl, as the
 * data-binding compiler's merged mapper would) and its dependencies.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class DataBindingUtil {
  private static List<DataBinderMapper> mappers;

  private DataBindingUtil() {
  }

  private static synchronized List<DataBinderMapper> mappers() {
    if (mappers == null) {
      mappers = new ArrayList<>();
      try {
        add((DataBinderMapper) Class.forName("com.raltafen.chalkboard.DataBinderMapperImpl")
            .getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        // No app mapper in this build: nothing binds.
      }
    }
    return mappers;
  }

  private static void add(DataBinderMapper mapper) {
    mappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      add(dependency);
    }
  }

  /** Returns the binding of the view inflated from layoutId, or null when no mapper knows it. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
      int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }

  /** Inflates layoutId (added to parent when asked) and returns its binding. */
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(null, root, layoutId);
  }
}
