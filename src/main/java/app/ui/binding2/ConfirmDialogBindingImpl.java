/*
 * Concrete binding for the destructive-confirmation layout that turns a Confirm.Destructive into
 * the header text, the warning banner and the submit button labels. The constructor maps the six
 * views, links the included banner and calls invalidateAll. setConfirmation and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits
 * under the object's lock and writes only the views those bits cover.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltafen.chalkboard.routing.Confirm;
import com.raltafen.chalkboard.ui.custom.BannerType;
import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ConfirmDialogBindingImpl extends ConfirmDialogBinding {

    /**
     * Six binding slots: 0 is the root, 1 and 2 are the message text and submit button, 3 is the
     * included banner, and 4 and 5 are the views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    // 0x2: confirmation changed, 0x4: everything invalidated
    public long mDirtyFlags = -1L;
    static {
        String[] layouts = {"view_banner"};
        // The banner layout is included inside slot 0's view, and its binding lands in slot 3.
        int[] indexes = {3};
        int[] layoutIds = {com.raltafen.chalkboard.R.layout.view_banner};
        sIncludes.layouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raltafen.chalkboard.R.id.fieldValidation, 4);
        sViewsWithIds.put(com.raltafen.chalkboard.R.id.btnCancel, 5);
    }

    public ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppButton) bindings[5]
            , (AppButton) bindings[2]
            , (FormField) bindings[4]
            , (BannerBinding) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tags that held layout markers on these views, now that mapBindings has placed
        // them in slots.
        this.submitButton.setTag(null);
        // Linking the included banner to this binding lets the banner's rebind requests go through
        // the outer binding.
        ViewDataBinding binding = this.bannerBinding;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        // Registers this binding on the root under the data-binding tag, where the library looks
        // up an existing binding for a view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full bind; it also replaces the all-ones initial value of
        // mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setConfirmation that arrives
        // during binding sets a fresh bit, which the next pass handles rather than losing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Confirm.Destructive confirmation = mConfirmation;
        // 0x6 is 0x2 | 0x4, so a full invalidation also pushes the text: flags 0x4 give 0x4, flags
        // 0x2 give 0x2, and flags 0 leave all views untouched.
        long confirmationDirty = 0x6L & dirtyFlags;
        String message;
        String bannerText;
        String buttonText;
        if (confirmationDirty != 0L && confirmation != null) {
            message = confirmation.getHeader();
            bannerText = confirmation.getWarning();
            buttonText = confirmation.getConfirmLabel();
        } else {
            // A dirty but null confirmation sets all three texts to null, so the old values are
            // cleared rather than kept.
            message = null;
            buttonText = null;
            bannerText = null;
        }
        if (confirmationDirty != 0L) {
            // The confirm label is used both as the normal button text and as the button's
            // loading-state text.
            this.submitButton.setButtonTextViewText(buttonText);
            this.submitButton.setLoadingTextViewText(buttonText);
            this.bannerBinding.setMessage(bannerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
        // The banner type is constant, so it is set only on a full invalidation and never on a
        // confirmation change alone.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.bannerBinding.setBannerType(BannerType.WARNING);
        }
        // Runs any bindings pending in the included banner, including the message and type just
        // set.
        executeBindingsOn(this.bannerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the banner still has work; the banner is
            // checked outside the lock.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: an earlier 0x2 bit is dropped, and the 0x4 bit alone still makes
            // executeBindings write the confirmation text.
            mDirtyFlags = 0x4L;
        }
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setConfirmation(Confirm.Destructive Confirmation) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees the
        // bit also sees the new value.
        this.mConfirmation = Confirmation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyChange tells any registered property-change callbacks that all properties changed;
        // requestRebind then schedules executeBindings.
        notifyChange();
        requestRebind();
    }
}
