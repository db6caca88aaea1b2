/*
 * Data-binding class for the user role screen: it maps the inflated tree into an array of views,
 * hands them to the base class fields, and sets up an included banner. The static tables tell
 * mapBindings where each view and the included layout go in that array; the constructor then links
 * the banner, registers this binding on the root view and calls invalidateAll. From then on
 * pendingFlags records what is dirty, executeBindings applies and clears it, and
 * hasPendingBindings and invalidateAll also forward to the banner's own binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltafen.chalkboard.ui.custom.BannerType;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.buttons.RadioButton;

public final class UserSettingsBinding extends UserSettingsBindingBase {
    /**
     * Sized to the same count of 12 passed to mapBindings; slot 1, the ConstraintLayout read from
     * objArr[1], includes view_banner, whose binding is placed at index 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray VIEW_ID_MAP;
    public long pendingFlags;

    static {
        String[] strArr = {"view_banner"};
        int[] iArr = {2};
        int[] iArr2 = {com.raltafen.chalkboard.R.layout.view_banner};
        INCLUDES.layouts[1] = strArr;
        INCLUDES.indexes[1] = iArr;
        INCLUDES.layoutIds[1] = iArr2;

        // Each entry gives the array index that mapBindings fills for that view id, for example
        // backButton maps to 4, which the constructor reads from objArr[4].
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.raltafen.chalkboard.R.id.header, 3);
        VIEW_ID_MAP.put(com.raltafen.chalkboard.R.id.backButton, 4);
        VIEW_ID_MAP.put(com.raltafen.chalkboard.R.id.txtPageTitle, 5);
        VIEW_ID_MAP.put(com.raltafen.chalkboard.R.id.userSettingsTitle, 6);
        VIEW_ID_MAP.put(com.raltafen.chalkboard.R.id.userRadioButton, 7);
        VIEW_ID_MAP.put(com.raltafen.chalkboard.R.id.adminRadioButton, 8);
        VIEW_ID_MAP.put(com.raltafen.chalkboard.R.id.clOwnerRadioButton, 9);
        VIEW_ID_MAP.put(com.raltafen.chalkboard.R.id.ownerRadioButton, 10);
        VIEW_ID_MAP.put(com.raltafen.chalkboard.R.id.btnSave, 11);

    }

    public UserSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns the array of 12 slots filled from INCLUDES and VIEW_ID_MAP, which
        // the private constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, INCLUDES, VIEW_ID_MAP));
    }

    private UserSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The indexes must match VIEW_ID_MAP and INCLUDES: 8 is adminRadioButton, 4 backButton, 11
        // btnSave, 9 clOwnerRadioButton, 2 the included banner, 10 ownerRadioButton and 7
        // userRadioButton.
        super(bindingComponent,
                view,
                (RadioButton) objArr[8],
                (AppCompatImageView) objArr[4],
                (AppButton) objArr[11],
                (ConstraintLayout) objArr[9],
                (BannerBinding) objArr[2],
                (ConstraintLayout) objArr[1],
                (RadioButton) objArr[10],
                (RadioButton) objArr[7]
        );
        pendingFlags = -1;

        // Links the included banner's binding back to this one.
        if (super.bannerBinding != null) {
            super.bannerBinding.mContainingBinding = this;
        }

        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        super.header.setTag((Object) null);

        // Storing this binding under the data binding tag key lets the library map the root view
        // back to this binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so an invalidation that arrives while
        // bindings run sets fresh flags for the next pass instead of being wiped.
        long j;
        synchronized (this) {
            j = pendingFlags;
            pendingFlags = 0;
        }
        // Bit 2 is the one invalidateAll sets; when present the banner is set to the INFO type
        // with the owner-permission message as its title.
        if ((j & 2) != 0) {
            super.bannerBinding.setBannerType(BannerType.INFO);
            super.bannerBinding.setTitle(mRoot.getResources().getString(com.raltafen.chalkboard.R.string.owner_permission_required_message));
        }
        // Runs the banner's own pending bindings after any values were pushed into it above.
        executeBindingsOn(super.bannerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }

        // Only consulted when this binding has nothing pending, so the result is true when either
        // level has work left.
        return super.bannerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with 2, the bit executeBindings checks, before the banner
            // is invalidated and a rebind is requested.
            pendingFlags = 2;
        }
        super.bannerBinding.invalidateAll();
        requestRebind();
    }
}
