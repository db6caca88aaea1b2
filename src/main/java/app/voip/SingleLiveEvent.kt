package app.voip

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] that only notifies the observer of a *new* value once.
 *
 * N.B. only one observer will be notified of changes; registering several logs a warning.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by each setValue and cleared by the first wrapper that delivers it, so a value reaches
     * one observer once.
     */
    private val hasPendingValue = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // A redelivery on lifecycle restart, or a second observer, finds the flag false and is
        // skipped.
        super.observe(owner, Observer { value ->
            if (hasPendingValue.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    /**
     * postValue also ends here on the main thread, so it marks a value pending too.
     */
    override fun setValue(value: T?) {
        this.hasPendingValue.set(true)
        super.setValue(value)
    }

    /** Fires the event without a value, for events that carry none. */
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
