/*
 * Concrete data binding for a simple confirm dialog: it maps the layout's views once, then copies
 * the header and warning of a Confirm.Simple into the title and message TextViews. setConfirm and
 * invalidateAll set bits in dirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits under the object lock and writes text only when one is set. The two buttons
 * are handed to the superclass instead of kept here.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.raltafen.chalkboard.routing.Confirm;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class DialogConfirmSimpleBindingImpl extends DialogConfirmSimpleBinding {
    /**
     * Maps the two button ids to binding slots 3 and 4, which mapBindings fills by searching the
     * view tree.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.raltafen.chalkboard.R.id.btnCancel, 3);
        sViewsWithIds.put(com.raltafen.chalkboard.R.id.btnConfirm, 4);
    }

    /**
     * Bit 1 means the confirm value changed, bit 2 means everything was invalidated; -1 marks all
     * bits until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    public final TextView titleView;

    public final TextView messageView;

    public DialogConfirmSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // mapBindings fills a 5-slot array: slots 0 to 2 hold the root and the two TextViews,
        // slots 3 and 4 the buttons named in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogConfirmSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (AppButton) bindings[4], (AppButton) bindings[3]);
        LinearLayoutCompat mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        messageView = (TextView) bindings[2];
        messageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Confirm.Simple confirmBind = confirm;
        String confirmBindHeader = null;
        String confirmBindWarning = null;
        if ((dirtyFlags & 3) != 0L) {
            if (confirmBind != null) {
                confirmBindHeader = confirmBind.getHeader();
                confirmBindWarning = confirmBind.getWarning();
            }
        }
        if ((dirtyFlags & 3) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, confirmBindHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(messageView, confirmBindWarning);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setConfirm(Confirm.Simple Confirm) {
        this.confirm = Confirm;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
