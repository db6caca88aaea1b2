/*
 * Turns a MediaPlayer's completion event into a call to a Kotlin Function0, posted to the main
 * thread when a main looper exists.
 */
package app.voip;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * May be null; the direct path then returns without calling anything.
     */
    public final Function0 callback;

    public PlayerCompletionListener(Function0 callback) {
        this.callback = callback;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        // Without a main looper the callback runs directly on the current thread.
        if (Looper.getMainLooper() == null) {
            Function0 function0 = this.callback;
            if (function0 != null) {
                function0.invoke();
                return;
            }
            return;
        }
        // A new Handler per event queues the callback, so it runs later on the main thread, not
        // inside onCompletion.
        new Handler(Looper.getMainLooper()).post(new MediaPlayerHelper.CallbackRunnable(this.callback));
    }
}
