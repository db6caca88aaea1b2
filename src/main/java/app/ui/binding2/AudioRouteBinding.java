/*
 * Data-binding base for an audio device row: it keeps the icon, title and subtitle views and
 * declares variables for an AudioDevice and a speaker flag, whose abstract setters a subclass
 * implements to push them into the views. inflate goes through DataBindingUtil, which returns the
 * concrete binding for item_audio_device.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.twilio.audioswitch.AudioDevice;

public abstract class AudioRouteBinding extends ViewDataBinding {
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public final AppCompatImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public AudioDevice audioDevice;

    public Boolean speakerOn;

    public AudioRouteBinding(Object bindingComponent, View root,
            AppCompatImageView iconView, TextView titleView, TextView subtitleView) {
        // The 0 tells ViewDataBinding there are no observable fields to watch.
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setAudioDevice(AudioDevice audioDevice);

    public abstract void setSpeakerOn(Boolean speakerOn);

    /** Inflates R.layout.item_audio_device (added to parent when asked) and returns its binding. */
    public static AudioRouteBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater,
                com.raltafen.chalkboard.R.layout.item_audio_device, parent, attachToParent);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent.
     */
    public static AudioRouteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
