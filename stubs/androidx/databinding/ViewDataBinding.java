/*
 * Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central): the base of
 * the app's generated data bindings. mapBindings finds a layout's bound views by their tags
 * ("layout/<name>_0" on the root, "binding_<n>" on views without an id), by the ids the binding
 * lists, and binds included layouts through DataBindingUtil; rebinding is posted to the root view.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
  protected final View mRoot;

  protected final DataBindingComponent mBindingComponent;

  /** The binding that includes this one; it runs this one's bindings with its own. */
  public ViewDataBinding mContainingBinding;

  private boolean mRebindPosted;

  private final Runnable mRebindRunnable = () -> {
    synchronized (this) {
      mRebindPosted = false;
    }
    executePendingBindings();
  };

  protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
    this.mRoot = root;
    this.mBindingComponent = (DataBindingComponent) bindingComponent;
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  protected abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  public abstract void invalidateAll();

  /** Runs the pending bindings now (the including binding's when there is one). */
  public void executePendingBindings() {
    if (mContainingBinding != null) {
      mContainingBinding.executePendingBindings();
    } else if (hasPendingBindings()) {
      executeBindings();
    }
  }

  /** Runs an included binding's pending bindings from the binding that includes it. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    if (other.hasPendingBindings()) {
      other.executeBindings();
    }
  }

  /** Schedules executePendingBindings on the root view's thread, once per batch of changes. */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (mRebindPosted) {
        return;
      }
      mRebindPosted = true;
    }
    mRoot.post(mRebindRunnable);
  }

  /** Tells observers that a bound value changed; the app registers none. */
  public void notifyChange() {
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    Object tag = view.getTag();
    int index = -1;
    if (tag instanceof String) {
      String text = (String) tag;
      if (isRoot && text.startsWith("layout")) {
        index = parseIndex(text, text.lastIndexOf('_') + 1);
      } else if (text.startsWith("binding_")) {
        index = parseIndex(text, "binding_".length());
      }
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    String[] included = includes != null && index >= 0 && index < includes.layouts.length
        ? includes.layouts[index] : null;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      int include = included == null ? -1 : includedLayout(child, included);
      if (include >= 0) {
        bindings[includes.indexes[index][include]] =
            DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
      } else {
        mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
      }
    }
  }

  /** The position in layouts of the layout that child's root tag names, or -1. */
  private static int includedLayout(View child, String[] layouts) {
    Object tag = child.getTag();
    if (!(tag instanceof String)) {
      return -1;
    }
    String text = (String) tag;
    for (int i = 0; i < layouts.length; i++) {
      if (text.startsWith("layout/" + layouts[i] + "_")) {
        return i;
      }
    }
    return -1;
  }

  private static int parseIndex(String text, int start) {
    int value = 0;
    if (start >= text.length()) {
      return -1;
    }
    for (int i = start; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      value = value * 10 + (c - '0');
    }
    return value;
  }

  /** For each bound parent (by index), the layouts it includes and where their bindings go. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }
  }
}
