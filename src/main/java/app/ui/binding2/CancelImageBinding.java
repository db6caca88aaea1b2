/*
 * Data-binding class for a row whose only bound value is its label text. The constructor maps the
 * layout's views into a three-slot array, registers itself on the root view and marks everything
 * dirty. executeBindings later takes the dirty bits under the object lock and writes the label.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltafen.chalkboard.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CancelImageBinding extends BaseRowBinding {
  /**
   * Maps R.id.imageViewCancel to slot 2 of the array that mapBindings fills. Slot 0 is cast to the
   * root ConstraintLayout and slot 1 to the label TextView.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewCancel, 2)
    ;
  }

  public CancelImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CancelImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        );
    // Starts with every bit set. The invalidateAll call at the end of the constructor narrows it
    // to 0x2 and requests a rebind.
    this.mDirtyFlags = -1;
    this.label.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a concurrent invalidateAll either
    // lands before the copy or leaves a fresh bit for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // 0x3 covers both flag bits. The 0x2 set by invalidateAll passes (0x2 & 0x3 = 0x2), so the
    // label text is written.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.label, null);
    }
  }
}
