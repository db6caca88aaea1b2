/*
 * Splash screen that sends the user onward at launch: without a session it opens login, otherwise
 * it starts a single user-status load in the view model. Results come back through three observed
 * LiveData streams. Network errors are tracked and recorded, a non-null status goes to the
 * onboarding coordinator, and a true frozen flag opens the main screen, carrying conversation ids
 * from the launch intent's extras. One Timer owned by the activity runs the task scheduled on
 * resume and the one scheduled by the retry button; pause cancels both, and destroy cancels the
 * timer.
 */
package com.raltafen.chalkboard.ui

import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.provider.FontRequest
import androidx.core.widget.ContentLoadingProgressBar
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.ui.multiselect.BaseBindingActivity
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.apollographql.apollo.exception.ApolloNetworkException
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.ActivitySplashBinding
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.main.MainActivity
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Timer
import kotlinx.coroutines.launch
import logging.DebugLog
import app.dialog.navigation.AccountCoordinator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.preferences.PreferenceStore
import app.splash.SplashAnimationTask
import app.splash.SplashDelayTask
import app.splash.SplashViewModel
import app.voip.AudioRecorderApi

@Suppress("PrivatePropertyName")
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>(false) {

    /**
     * Assigned in onCreate before any other read, since lateinit would throw on earlier access.
     */
    private lateinit var splashViewModel: SplashViewModel
    /**
     * Scheduled on each resume and kept here so that pause and the next resume can cancel it.
     */
    private var timeoutTask: SplashAnimationTask? = null
    /**
     * Set by the retry button; cancelled on pause and before each new retry.
     */
    private var delayedTask: SplashDelayTask? = null
    /**
     * Shared by both tasks and cancelled only in onDestroy; scheduling on it after that would
     * throw.
     */
    private val splashTimer = Timer()

    private val navigator: AccountCoordinator by inject()
    private val onboardingCoordinator: OnboardingCoordinator by inject()
    private val sessionState: AuthService by inject()
    private val preferences: AudioRecorderApi by inject()
    val chalkboardActions: AnalyticsTracker by inject()
    private val restartActions: ErrorLogger by inject()
    private val deepLinkHandler: PreferenceStore by inject()

    override fun createBinding(): (LayoutInflater) -> ActivitySplashBinding = ActivitySplashBinding::inflate

    fun loadingIndicator(): ContentLoadingProgressBar = requireNotNull(binding).loadingIndicator

    /**
     * Runs the check at once, then replaces any pending delayed task with a new one due after 5000
     * ms, so repeated taps leave only one pending.
     */
    fun retrySessionCheck() {
        checkSessionAndRoute()
        delayedTask?.cancel()
        delayedTask = SplashDelayTask(this@SplashActivity).also {
            splashTimer.schedule(it, 5000)
        }
    }

    fun checkSessionAndRoute() {
        if (!sessionState.isLoggedIn()) {
            // The flag is read once and then cleared, so the unexpected-login event and tag
            // clearing happen at most once each time it is set.
            val actionsEnabled = splashViewModel.settingsDataStore.activeSessionOnlyLogPurposes

            if (actionsEnabled) {
                splashViewModel.settingsDataStore.activeSessionOnlyLogPurposes = false
            }

            if (actionsEnabled) {
                chalkboardActions.trackUnexpectedLoginScreen()
                restartActions.clearTags()
            }
            navigator.openLogin(this)
        } else {
            // Starts loading only when no earlier load is still running
            val splashJob = splashViewModel.splashJob
            if (splashJob == null || !splashJob.isActive) {
                // Launched in the view model's scope, so the load outlives activity recreation;
                // the stored job lets later calls see that it is still running.
                splashViewModel.splashJob = splashViewModel.viewModelScope.launch {
                    splashViewModel.loadUserStatus()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the observers and the session check, which all read this field.
        splashViewModel = getViewModel()
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // Creates the shared instance only once
        val emojiConfig = FontRequestEmojiCompatConfig(
            this,
            FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", emptyList())
        )
        // EmojiCompat.init checks again under its lock, so a second caller keeps the first instance.
        EmojiCompat.init(emojiConfig)
        binding?.apply {
            txtBody.visibility = View.GONE
            btnRestartChalkboard.visibility = View.GONE
            btnContactUS.visibility = View.GONE
            btnRestartChalkboard.setOnClickListener { retrySessionCheck() }
            btnContactUS.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/contact")))
            }
        }

        // Only connection, timeout, unknown-host and Apollo network failures are tracked and
        // recorded; any other error, or null, is ignored.
        splashViewModel.errorData.observe(this) {
            if (it != null && (
                it is ConnectException ||
                    it is SocketTimeoutException ||
                    it is UnknownHostException ||
                    it is ApolloNetworkException
                )
            ) {
                chalkboardActions.trackOfflineSplash()
                DebugLog.getInstance().record(it)
            }
        }
        // Null values are skipped, so routing waits for a loaded status; each extra is null when
        // the intent carries no extras.
        splashViewModel.userStatusData.observe(this) { userStatus ->
            if (userStatus != null) {
                onboardingCoordinator.routeFromSplash(
                    this,
                    userStatus,
                    intent.extras?.getString("conversationId"),
                    intent.extras?.getString("conversationNodeId"),
                    intent.extras?.getString("phoneNumberId")
                )
            }
        }
        // Only an explicit true launches the main screen. The conversationId extra is passed as
        // customerId.
        splashViewModel.frozenData.observe(this) { isFrozen ->
            if (isFrozen == true) {
                MainActivity.launch(
                    activity = this,
                    customerId = intent.extras?.getString("conversationId"),
                    conversationNodeId = intent.extras?.getString("conversationNodeId"),
                    phoneNumberId = intent.extras?.getString("phoneNumberId"),
                    sourceIntent = intent
                )
            }
        }
        // Only app-open attribution is used: an af_dp entry in its data is stored on
        // deepLinkHandler, and the other callbacks do nothing.
        AppsFlyerLib.getInstance().registerConversionListener(this, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {}
            override fun onConversionDataFail(errorMessage: String) {}
            override fun onAppOpenAttribution(conversionData: Map<String, String>) {
                conversionData["af_dp"]?.let {
                    deepLinkHandler.deepLinkUrl = it
                }
            }

            override fun onAttributionFailure(errorMessage: String) {}
        })
    }

    override fun onPause() {
        super.onPause()

        // Both tasks are cancelled and cleared so neither fires while paused; the timer stays
        // usable for onResume.
        delayedTask?.cancel()
        delayedTask = null

        timeoutTask?.cancel()
        timeoutTask = null
    }

    override fun onResume() {
        super.onResume()

        binding?.btnRestartChalkboard?.hideLoading()
        // Cancels any earlier resume task so that only one 10000 ms task is pending.
        timeoutTask?.cancel()

        splashTimer.apply {
            SplashAnimationTask(this@SplashActivity).also {
                this.schedule(it, 10000)
                timeoutTask = it
            }
        }

        // Runs on every resume, so returning to this screen re-checks the session without
        // restarting a load that is still active.
        checkSessionAndRoute()
    }

    override fun onDestroy() {
        splashTimer.cancel()
        super.onDestroy()
    }

    companion object {
        /** Runs the session check again from the timer tasks; it routes the user once the check is done. */
        fun scheduleRedirect(activity: SplashActivity) {
            activity.checkSessionAndRoute()
        }
    }
}
