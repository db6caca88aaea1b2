package com.raltafen.chalkboard

import android.app.Application
import android.content.Context
import app.graphql.AppModules
import app.graphql.defineModules
import app.voip.CurrentActivityTracker
import org.koin.android.ext.koin.androidContext
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import com.raltafen.chalkboard.workers.ConversationsBackgroundFetchWorker
import com.raltafen.chalkboard.workers.UpdateFirebaseTokenWorker
import java.util.concurrent.TimeUnit
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The manifest's application: holds the application context that the app's classes read, and starts
 * Koin with the app's own modules (the definitions whose classes are still left out of the build wait in
 * app/graphql/AppModulePending.kt).
 */
class ChalkboardApplication : Application() {

    /** Set by MainActivity on resume and pause. */
    var isInForeground = false

    val appInBackground: Boolean
        get() = !isInForeground

    private lateinit var activityTracker: CurrentActivityTracker

    override fun onCreate() {
        super.onCreate()
        instance = this
        stopKoin()
        startKoin {
            androidContext(this@ChalkboardApplication)
            modules(defineModules(), AppModules.appModule)
        }
        // Made at once, so that it sees the first activity start.
        activityTracker = GlobalContext.get().get()
        // Without the library's start-up provider, WorkManager is set up here, making the app's
        // workers through Koin; a process sets it up once.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).build())
        }
        // The background work: the fetch of new conversations every 15 minutes (one schedule, kept across starts; its
        // first run waits a period, so it doesn't race the list's own load at the start), and the push token sent once
        // a start (both workers end at once while no one is signed in).
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("ConversationsBackgroundFetchWorker", ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequestBuilder<ConversationsBackgroundFetchWorker>(15, TimeUnit.MINUTES).setInitialDelay(15, TimeUnit.MINUTES).build())
        WorkManager.getInstance(this).enqueueUniqueWork("UpdateFirebaseTokenWorker", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(UpdateFirebaseTokenWorker::class.java))
    }

    companion object {
        var instance: ChalkboardApplication? = null
            private set

        val appContext: Context?
            @JvmName("appContextProperty") get() = instance

        val context: Context?
            @JvmName("contextProperty") get() = instance

        fun appContext(): Context? = instance

        fun applicationContext(): Context? = instance

        fun getContext(): Context? = instance

        fun getAppContext(): Context? = instance

        fun application(): Application? = instance
    }

    object ApplicationContextProvider {
        val context: Context?
            @JvmName("contextProperty") get() = instance

        fun appContext(): Context? = instance

        fun applicationContext(): Context? = instance

        fun getAppContext(): Context? = instance

        fun getContext(): Context? = instance

        /** The resumed activity, or null between screens. */
        fun currentContext(): Context? = instance?.activityTracker?.currentActivity
    }
}
