/*
 * Tracks the activity that is currently resumed by listening to application lifecycle callbacks.
 * Resuming sets it and pausing clears it, so the value is null between screens and while nothing
 * is in the foreground.
 */
package app.voip

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle

class CurrentActivityTracker(application: Application) {
    /**
     * The field holds an Activity, which is why the static-field-leak lint is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    var currentActivity: Activity? = null
        private set

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(resumed: Activity) {
                currentActivity = resumed
            }
            override fun onActivityPaused(paused: Activity) {
                currentActivity = null
            }
            override fun onActivityDestroyed(destroyed: Activity) {}
            override fun onActivityCreated(created: Activity, savedInstanceState: Bundle?) {}
            override fun onActivitySaveInstanceState(saved: Activity, outState: Bundle) {}
            override fun onActivityStarted(started: Activity) {}
            override fun onActivityStopped(stopped: Activity) {}
        })
    }
}
