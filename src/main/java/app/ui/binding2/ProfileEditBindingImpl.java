/*
 * Connects the profile edit layout to its binding fields and keeps the included banner in step.
 * Static tables tell mapBindings() where each of the 14 views sits, the constructor casts the
 * resulting array into the parent's fields, and pendingFlags records what must be rebound.
 * invalidateAll() marks the banner-type bit and asks for a rebind; executeBindings() later takes
 * and clears the flags under the lock and, if that bit was set, sets the banner to WARNING before
 * running the banner's own bindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.BannerType;
import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ProfileEditBindingImpl extends ProfileEditBinding {
  /**
   * 14 is the number of slots in the bindings array; the included-layout tables are indexed by the
   * slot of the view that holds the include.
   */
  public static final ViewDataBinding.IncludedLayouts VIEW_INCLUDES =
      new ViewDataBinding.IncludedLayouts(14);

  public static final SparseIntArray VIEW_IDS;

  static {
    // Slot 1, the ConstraintLayout container, includes view_banner, whose binding goes into slot 2
    // and reaches the parent as bannerBinding.
    VIEW_INCLUDES.layouts[1] = new String[] {"view_banner"};
    VIEW_INCLUDES.indexes[1] = new int[] {2};
    VIEW_INCLUDES.layoutIds[1] = new int[] {R.layout.view_banner};
    VIEW_IDS = new SparseIntArray();
    // Maps view ids to slots 3 through 13; slots 0 to 2 hold the root, the container and the
    // banner binding.
    VIEW_IDS.put(R.id.editTextName, 3);
    VIEW_IDS.put(R.id.editTextEmail, 4);
    VIEW_IDS.put(R.id.changeEmailButton, 5);
    VIEW_IDS.put(R.id.editTextPhoneNumber, 6);
    VIEW_IDS.put(R.id.changeNumberButton, 7);
    VIEW_IDS.put(R.id.avatarTitle, 8);
    VIEW_IDS.put(R.id.avatar, 9);
    VIEW_IDS.put(R.id.avatarInitials, 10);
    VIEW_IDS.put(R.id.selectPhotoButton, 11);
    VIEW_IDS.put(R.id.removePhotoButton, 12);
    VIEW_IDS.put(R.id.saveButton, 13);
  }

  /**
   * Starts with every bit set. The constructor's call to invalidateAll() then replaces it with 0x2, the
   * banner-type bit.
   */
  public long pendingFlags = -1L;

  public ProfileEditBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14, VIEW_INCLUDES, VIEW_IDS));
  }

  private ProfileEditBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The argument order follows the parent constructor, not slot order; for example slot 4
    // (editTextEmail) becomes emailField while slot 3 (editTextName) becomes nameField.
    super(_bindingComponent, _root, (AppCompatImageView) bindings[9], (TextView) bindings[10], (AppButton) bindings[5], (AppButton) bindings[7], (ConstraintLayout) bindings[1], (FormField) bindings[4], (FormField) bindings[3], (FormField) bindings[6], (BannerBinding) bindings[2], (TextView) bindings[12], (AppButton) bindings[13], (AppButton) bindings[11]);
    // The avatar title view is only type-checked; no field keeps it.
    TextView avatarTitle = (TextView) bindings[8];
    // Clears the tag on the container once mapping is done, and the root layout's tag below, so
    // both start from null for later setTag use.
    container.setTag(null);
    if (bannerBinding != null) {
      // Linking the banner to this binding lets a change inside the banner route its rebind
      // request through this enclosing binding.
      bannerBinding.mContainingBinding = this;
    }
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Storing this under the dataBinding tag lets DataBindingUtil.getBinding(root) find this
    // binding from the view later.
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, after bannerBinding has been set, because invalidateAll() calls into the banner.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means work is pending here; otherwise the included banner is asked, so its
      // pending changes also count.
      if (pendingFlags != 0) {
        return true;
      }
    }
    if (bannerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Marks the banner-type bit dirty and resets the banner as well, before requestRebind() runs.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      pendingFlags = 0x2L;
    }
    // The banner is invalidated too, so its own values are reapplied in the same rebind pass.
    bannerBinding.invalidateAll();
    // requestRebind schedules executeBindings() to run later instead of running it now.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one synchronized block means an invalidation arriving
    // during the rest of this method sets bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // Set by invalidateAll(), so the banner type goes back to WARNING after a full invalidation;
    // flags of 0x2 lead to setBannerType(WARNING), flags of 0 skip it.
    if ((dirtyFlags & 0x2L) != 0) {
        bannerBinding.setBannerType(BannerType.WARNING);
    }
    // Runs the banner's own pending bindings after its type has been set, so it shows the new
    // value in the same pass.
    executeBindingsOn(bannerBinding);
  }
}
