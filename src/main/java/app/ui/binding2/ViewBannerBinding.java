/*
 * Binds a banner view: setTitle, setBannerType and setMessage store their values and raise one
 * shared dirty bit under the binding's lock. executeBindings later writes the text, the icon and
 * the root's background color from those values. The same bit drives hasPendingBindings and
 * invalidateAll.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.BannerType;

/**
 * The data binding of R.layout.view_banner: an icon for the banner's type and one line of text,
 * the title when one is set, else the message.
 */
public final class ViewBannerBinding extends BannerBinding {
  /**
   * Starts fully set; invalidateAll in the constructor leaves it at the single bit the setters
   * use.
   */
  private long mDirtyFlags = -1L;

  public ViewBannerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ViewBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    icon.setTag(null);
    messageView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty so the first executeBindings fills the views even if no setter is
    // ever called.
    invalidateAll();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    markDirty();
  }

  @Override
  public void setBannerType(BannerType bannerType) {
    this.bannerType = bannerType;
    markDirty();
  }

  @Override
  public void setMessage(String message) {
    this.message = message;
    markDirty();
  }

  private void markDirty() {
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared together under the lock, so a setter call made during binding
    // sets the bit again and is picked up by the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if (dirtyFlags == 0L) {
      return;
    }
    // A non-null title takes the line over the message. For example, a null title with message
    // "Saved" and type SUCCESS shows "Saved" with ic_check on the ice background.
    TextViewBindingAdapter.setText(messageView, title != null ? title : message);
    int iconRes;
    int colorRes;
    if (bannerType == BannerType.WARNING) {
      iconRes = R.drawable.ic_exclamation_circle_filled_3;
      colorRes = R.color.blush;
    } else if (bannerType == BannerType.ERROR) {
      iconRes = R.drawable.ic_exclamation_circle_filled;
      colorRes = R.color.blush;
    } else if (bannerType == BannerType.SUCCESS) {
      iconRes = R.drawable.ic_check;
      colorRes = R.color.ice;
    } else {
      iconRes = R.drawable.ic_info_circle2;
      colorRes = R.color.ice;
    }
    icon.setImageResource(iconRes);
    getRoot().setBackgroundResource(colorRes);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
