/*
 * Binds one audio device row: setAudioDevice and setSpeakerOn store their values and flag the
 * binding dirty, and executeBindings later copies them into the title text, the subtitle's
 * visibility and the icon. A single dirty bit, guarded by the binding's own lock, is shared by the
 * setters, invalidateAll, hasPendingBindings and executeBindings.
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
import com.twilio.audioswitch.AudioDevice;

/**
 * The data binding of R.layout.item_audio_device: one audio route with its name; the route in use
 * shows the speaker icon and a check line.
 */
public final class ItemAudioDeviceBinding extends AudioRouteBinding {
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit this
   * class uses, and any nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public ItemAudioDeviceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemAudioDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    iconView.setTag(null);
    titleView.setTag(null);
    subtitleView.setTag(null);
    // Tagging the root with this binding lets the data binding library look the binding up from
    // the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setAudioDevice(AudioDevice audioDevice) {
    this.audioDevice = audioDevice;
    markDirty();
  }

  @Override
  public void setSpeakerOn(Boolean speakerOn) {
    this.speakerOn = speakerOn;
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if (dirtyFlags == 0L) {
      return;
    }
    // A null speakerOn counts as not in use, so the subtitle is hidden and the first speaker icon
    // is shown.
    boolean inUse = Boolean.TRUE.equals(speakerOn);
    TextViewBindingAdapter.setText(titleView, audioDevice != null ? audioDevice.getName() : null);
    subtitleView.setVisibility(inUse ? View.VISIBLE : View.GONE);
    iconView.setImageResource(inUse ? R.drawable.ic_audio_device_speaker_2
        : R.drawable.ic_audio_device_speaker_1);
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
