/*
 * Runs the app's main screen: a header with the selected business number, the bottom navigation
 * bound to a NavController, and a banner that mirrors the current VoIP call. In onPostCreate the
 * activity wires view-model and call-state LiveData to UI updates, takes the NavController from
 * the fragment container, and hands audio, volume and notification objects to the injected call
 * handler. Each call-state change goes through handleCallState, which picks a banner layout or a
 * navigation step for the current destination. onResume consumes one-shot intent extras, removing
 * each once used so a later resume does not repeat it, and clears cached data after a long
 * absence. The companion launch builds the intent those extras come from.
 */
package com.raltafen.chalkboard.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.CallInvite
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.models.DrawerOption
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.routing.ShowInCallFullScreenReason
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel
import app.main.MainViewModel
import kotlinx.coroutines.launch
import app.voip.AnalyticsConfig
import app.voip.VoipCallHandler
import app.analytics.AnalyticsTracker
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.binding2.BottomNavScreenBinding
import permissions.PermissionChecker
import permissions.PermissionConstants
import vm.ApolloClientProvider
import app.repository.ConversationRepository
import app.repository.ListsRepository
import app.repository.PagedCustomerRepository
import app.navigation2.CallNavigator
import app.navigation2.ChatNavigator
import app.navigation2.DeepLinkDestinations
import app.navigation2.ErrorNavigator
import app.navigation2.ProfileNavigator
import app.dialog.navigation.AppAndSystemCoordinator
import app.ui.multiselect.DrawerViewModel
import app.ui.multiselect.BaseBindingActivity
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Main screen. Holds the header, the bottom navigation and the in-call banner.
 */

class MainActivity : BaseBindingActivity<BottomNavScreenBinding>(true) {
    /**
     * Set on every onResume and unregistered in onPause, so keyboard events only reach the view
     * model while the activity is resumed.
     */
    var unregistrar: Unregistrar? = null
    /**
     * Assigned through Koin's getViewModel in onCreate; it is lateinit, so any access before
     * onCreate throws.
     */
    lateinit var mainViewModel: MainViewModel
    /**
     * Assigned in onPostCreate from the NavHostFragment; handleCallState and onResume check
     * isInitialized before some uses, while the other methods assume it is already set.
     */
    lateinit var navController: NavController
    lateinit var paymentSheet: PaymentSheet

    private val appCoordinator: AppAndSystemCoordinator by inject()

    private val chatNavigator: ChatNavigator by inject()

    private val profileNavigator: ProfileNavigator by inject()

    val errorNavigator: ErrorNavigator by inject()

    val dialogNavigator: DialogNavigator by inject()

    private val callNavigator: CallNavigator by inject()

    /**
     * The activity gives this handler its AudioSwitch, saved volume stream and NotificationManager
     * in onPostCreate and releases them in onDestroy; its callState LiveData drives the banner.
     */
    val voipCallHandler: VoipCallHandler by inject()

    val logOutCurrentSessionDialogViewModel: LogOutCurrentSessionDialogViewModel by inject()

    private val conversationRepository: ConversationRepository by inject()

    val permissionChecker: PermissionChecker by inject()

    private val apolloClientProvider: ApolloClientProvider by inject()

    private val listsRepository: ListsRepository by inject()

    private val dataService: PagedCustomerRepository by inject()

    private val analyticsTracker: AnalyticsTracker by inject()

    private val analyticsConfig: AnalyticsConfig by inject()

    /**
     * Scoped to this activity; showSwitchNumberOptions writes the drawer's title and the user's
     * role into it before the drawer opens, and reads the chosen option back from it.
     */
    val navViewModel by viewModels<DrawerViewModel>()

    /**
     * Starts at construction time and is moved forward at the end of each onResume, so the gap
     * between two resumes decides whether caches are cleared.
     */
    var lastResumeTime = Date()

    /**
     * Holds only the newest auto-hide timer; the reset posted by a timer runs only while that
     * timer is still the one held here.
     */
    private var autoHideTimer: Timer? = null

    /**
     * The launchers are created in property initializers, which run during construction, before
     * the activity is started as registerForActivityResult requires; their result callbacks ignore
     * the grant map.
     */
    val requestPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    val additionalPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    /**
     * Launched from onStart whenever any required permission is missing.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    /**
     * Registers a fresh launcher on each call, and the given onSuccess runs whenever a result
     * arrives, whichever permissions were granted.
     */
    private val permissionLauncherFactory: (() -> Unit) -> ActivityResultLauncher<Array<String>> = { onSuccess ->
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onSuccess() }
    }

    override fun createBinding(): (LayoutInflater) -> BottomNavScreenBinding = BottomNavScreenBinding::inflate

    /**
     * Turns the handler's current call state into a banner or a navigation step. The banner is
     * hidden before navController exists and on the three in-call destinations. Ringing,
     * connecting and connected states show a return button. Ended and failed states hide
     * themselves after three seconds. States not listed leave the banner as it is.
     */
    fun handleCallState() {
        if (!::navController.isInitialized) {
            hideCallBanner()
            return
        }
        val destinationId = navController.currentDestination?.id
        // The in-call screens show the call themselves, so the banner stays hidden there
        if (destinationId == R.id.inCallKeypadDialog || destinationId == R.id.audioDeviceSelector
            || destinationId == R.id.inCallFullScreenFragment
        ) {
            hideCallBanner()
            return
        }
        when (voipCallHandler.callState.value) {
            null, CallState.INCOMING_CALL_REJECTED, CallState.NONE -> hideCallBanner()
            // Arguments are title, isConnected, name, showRetry, showReturn, autoHide and colour,
            // so a disconnect shows the call-ended text on carbon with no buttons and schedules
            // its own reset.
            CallState.DISCONNECT -> showCallBanner(
                R.string.call_ended, false, voipCallHandler.customerName, false, false, true, R.color.carbon
            )
            CallState.INCOMING_CALL, CallState.RINGING -> showCallBanner(
                R.string.ringing, false, voipCallHandler.customerName, false, true, false, R.color.lightGreen
            )
            CallState.CONNECTING -> showCallBanner(
                R.string.connecting, false, voipCallHandler.customerName, false, true, false, R.color.lightGreen
            )
            // Every connected and warning state shows the same banner: no title, the running
            // chronometer, and a return button.
            CallState.CONNECTED, CallState.WARNING_BOTH, CallState.WARNING_NONE, CallState.WARNING_POOR_NETWORK,
            CallState.WARNING_CONSTANT_AUDIO_LEVEL -> showCallBanner(
                null, true, voipCallHandler.customerName, false, true, false, R.color.lightGreen
            )
            CallState.RECONNECTING -> showCallBanner(
                R.string.reconnecting, false, voipCallHandler.customerName, false, true, false, R.color.lightGreen
            )
            CallState.FAILURE -> showCallBanner(
                R.string.call_failed, false, voipCallHandler.customerName, true, false, true, R.color.lightRed
            )
            // Only asks for a token refresh; the banner is left unchanged, and the refresh gets
            // the last fragment this activity's manager holds.
            CallState.FAILURE_REFRESH_TOKEN -> {
                val fragment = supportFragmentManager.fragments.lastOrNull()
                // With no fragment present, nothing is refreshed and the state stays as it is.
                if (fragment != null) {
                    voipCallHandler.refreshAccessToken(fragment)
                }
            }
            CallState.FAILURE_LINE_BUSY -> showCallBanner(
                R.string.line_busy, false, voipCallHandler.customerName, true, false, true, R.color.lightRed
            )
            CallState.FAILURE_DECLINED -> showCallBanner(
                R.string.call_ended, false, voipCallHandler.customerName, false, false, true, R.color.carbon
            )
            // The state is reset before navigating, so the reset state is what the following
            // banner updates see.
            CallState.FAILURE_FORBIDDEN -> {
                voipCallHandler.resetCallState()
                callNavigator.navigateToCallAction(navController, null)
            }
            else -> {}
        }
    }

    /**
     * Does nothing when binding is null. Visibility, text, listeners and the auto-hide timer are
     * set anew on every call, so each call fully replaces the previous banner.
     */
    fun showCallBanner(title: Int?, isConnected: Boolean, customerName: String?, showRetry: Boolean, showReturn: Boolean, autoHide: Boolean, @ColorRes colorRes: Int) {
        binding?.let { screen ->
            screen.callBannerView.let {
                it.root.visibility = View.VISIBLE
                it.txtCustomer.apply {
                    text = customerName
                    visibility = if (customerName != null) View.VISIBLE else View.GONE
                }

                it.txtState.apply {
                    if (title != null) {
                        visibility = View.VISIBLE
                        text = getString(title)
                    } else {
                        visibility = View.GONE
                        text = null
                    }
                }

                // This overrides the title-based visibility set just above, so txtState ends up
                // visible whenever the call is not connected, with empty text when title is null.
                it.txtState.visibility = if (!isConnected) View.VISIBLE else View.GONE

                if (isConnected) {
                    // Chronometer counts from base in the SystemClock.elapsedRealtime timebase, so
                    // callStartTime is read as such a value.
                    it.chronometer.apply {
                        visibility = View.VISIBLE
                        base = voipCallHandler.callStartTime
                        start()
                    }
                } else {
                    it.chronometer.apply {
                        visibility = View.GONE
                        stop()
                    }
                }

                it.btnRetry.visibility = if (showRetry) View.VISIBLE else View.GONE
                // A listener is attached only when the button is shown; a hidden button keeps any
                // listener from an earlier banner but cannot be tapped.
                if (showRetry) {
                    // The listener goes on the retry button itself.
                    it.btnRetry.setOnClickListener { onRetryClicked() }
                }

                it.btnReturnToCall.visibility = if (showReturn) View.VISIBLE else View.GONE
                if (showReturn) {
                    it.btnReturnToCall.setOnClickListener { onReturnClicked() }
                }

                // Dropping the old timer first means a failure followed within three seconds by a
                // new ringing banner does not reset the new call.
                autoHideTimer?.cancel()
                autoHideTimer = null
                if (autoHide) {
                    // Each auto-hiding banner starts its own Timer; a newer banner or hiding the
                    // banner cancels it, so the reset only follows the state that scheduled it.
                    val timer = Timer()
                    autoHideTimer = timer
                    // run executes on the Timer's own background thread after 3000 ms, so the
                    // reset is posted to the main looper; the identity check drops it if a newer
                    // banner or hideCallBanner replaced the timer after the task had already
                    // fired.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            val mainLooper = Looper.getMainLooper()
                            // When no main looper is returned, the reset runs directly on the
                            // timer thread.
                            if (mainLooper == null) {
                                voipCallHandler.resetCallState()
                            } else {
                                Handler(Looper.getMainLooper()).post {
                                    if (autoHideTimer === timer) voipCallHandler.resetCallState()
                                }
                            }
                        }
                    }, 3000)
                }

                it.root.setBackgroundColor(ContextCompat.getColor(this, colorRes))
            }
        }
    }


    /**
     * Cancelling here stops a pending auto-hide from resetting the call state after the banner has
     * already been hidden, for example when the user opens an in-call screen.
     */
    fun hideCallBanner() {
        autoHideTimer?.cancel()
        autoHideTimer = null
        binding?.callBannerView?.root?.visibility = View.GONE
    }

    /**
     * Restores the header and the ice status-bar colour whenever the view model signals
     * statusBarReset.
     */
    fun showDefaultStatusBar() {
        binding?.header?.visibility = View.VISIBLE
        window.statusBarColor = getColor(R.color.ice)
    }

    /**
     * Each call adds an observer to selectedOption; optionSelected removes them after the first
     * non-null choice, so a null value keeps the observer waiting.
     */
    fun showSwitchNumberOptions() {
        val title = getString(R.string.switch_number_question)
        navViewModel.searchQuery = title
        navViewModel.userRole = mainViewModel.currentUser.value?.role
        navViewModel.selectedOption.observe(this, ::optionSelected)
        dialogNavigator.showDrawer(navController)
    }

    /**
     * Switches the active number, then removes all this activity's observers on selectedOption so
     * a later option does not switch the number again, and confirms with a snackbar.
     */
    private fun optionSelected(option: DrawerOption?) {
        if (option == null) return
        mainViewModel.selectPhoneNumber(option.itemId)
        navViewModel.selectedOption.removeObservers(this)
        navViewModel.selectedOptionData.postValue(null)
        val rootView = binding?.root as View
        dialogNavigator.showSnackbar(rootView, getString(R.string.number_switched), null)
    }

    /**
     * Canceled and Completed take no action here; only a failure is surfaced, as an error dialog
     * built from the sheet's throwable.
     */
    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {}
            is PaymentSheetResult.Completed -> {}
            is PaymentSheetResult.Failed -> {
                val error = paymentSheetResult.error
                errorNavigator.showErrorDialog(navController, error, ErrorDialogFactory.fromThrowable(error, null))
            }
        }
    }

    /**
     * Bound to the retry button, which is shown only for failed and busy calls.
     */
    private fun onRetryClicked() = voipCallHandler.retryRemoteCall()

    /**
     * Bound to the return button, which reopens the full-screen call view.
     */
    private fun onReturnClicked() = callNavigator.navigateToInCallFullScreen(navController, ShowInCallFullScreenReason.RETURN)

  /**
   * Three cases: drawers and dialogs that overlay a screen return early, leaving the bar as the
   * screen below set it; the listed detail and full-screen destinations always hide it; all others
   * show it unless hideNav is set. Keyboard changes only update hideNav, which takes effect on the
   * next call here.
   */
  fun updateNavVisibility(id:Int) {
      val nav = binding?.navView ?: return
      when (id) {
          R.id.CBOptionDrawer,
          R.id.destructiveConfirmDrawer,
          R.id.dialogFragment,
          R.id.simpleConfirmDialogFragment -> return
          R.id.accountDetailsFragment,
          R.id.accountTroubleFragment,
          R.id.addPhoneNumberDetailsFragment,
          R.id.addPhoneNumberUsersFragment,
          R.id.audioDeviceSelector,
          R.id.auto_reply_fragment,
          R.id.billingsFragment,
          R.id.blockListFragment,
          R.id.blocking_dialog,
          R.id.chatDetailsFragment,
          R.id.confirmDeleteListDialog,
          R.id.confirmationDialog,
          R.id.contactNumberSelectorDialog,
          R.id.contactViewer,
          R.id.customerDetailsFragment,
          R.id.customerProfileDialog,
          R.id.documentAttachmentOptions,
          R.id.fragmentOffline,
          R.id.inCallFullScreenFragment,
          R.id.inviteUserNumbersFragment,
          R.id.inviteUsersEmailFragment,
          R.id.inviteUsersRoleFragment,
          R.id.listDetailsDialog,
          R.id.listNameDialog,
          R.id.manageSessionsFragment,
          R.id.multiSelectContactsImportCompletedFragment,
          R.id.multiSelectContactsImportDialog,
          R.id.multiSelectContactsImportFailedFragment,
          R.id.pdfViewer,
          R.id.pdfViewerOptions,
          R.id.phoneNumberDetailsFragment,
          R.id.phoneNumberSettingsFragment,
          R.id.phoneNumberUsersFragment,
          R.id.phoneNumbersFragment,
          R.id.photoViewer,
          R.id.photoViewerOptions,
          R.id.profileFragment,
          R.id.selectCustomerDialog,
          R.id.selectListDialog,
          R.id.sendChatToListComposeFragment,
          R.id.sendToListConfirmationFragment,
          R.id.sendToListIntroSplashFragment,
          R.id.settingsFragment,
          R.id.subEndedAccSuspendedDialog,
          R.id.templatesFragment,
          R.id.unblocking_dialog,
          R.id.updateProfileFragment,
          R.id.updateRequiredFragment,
          R.id.userPhoneNumbersFragment,
          R.id.userRoleFragment,
          R.id.usersFragment,
          R.id.usersManagementFragment,
          R.id.videoViewer,
          R.id.videoViewerOptions,
          R.id.voicemailFragment,
          R.id.webView,
          R.id.workingHoursFragment,
          R.id.workspaceDetailsFragment -> setNavVisible(nav, false)
          else -> setNavVisible(nav, !mainViewModel.hideNav)
      }
  }

    /**
     * Hiding is immediate, with alpha set to 0 so that a later show fades in from transparent;
     * showing fades alpha to 1 over 200 ms and makes the bar visible as the fade starts.
     */
    fun setNavVisible(nav: BottomNavigationView, visible: Boolean) {
        if (!visible) {
            nav.visibility = View.GONE
            nav.alpha = 0f
        } else {
            nav.animate().alpha(1f).setDuration(200L).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    nav.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Any Exception from the default back handling is recorded instead of crashing the app; that
     * back press then has no further effect.
     */
    override fun onBackPressed() { try { super.onBackPressed() } catch (npe: Exception) { logCrash(npe) } }

    /**
     * Logs the selected bottom-nav item and back-stack depth as a breadcrumb before recording the
     * exception, so the report shows the navigation state at the time.
     */
    private fun logCrash(npe: Exception) {
        FirebaseCrashlytics.getInstance().log("onBackPressed:: bottom nav selection ${binding?.navView?.selectedItemId}, count  ${supportFragmentManager.backStackEntryCount}")
        FirebaseCrashlytics.getInstance().recordException(npe)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet is built in onCreate with onPaymentSheetResult as its result callback.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
        mainViewModel = getViewModel()
        mainViewModel.start()

        // Fires on every layout of the window; when the bottom edge grows, for example from 1200
        // to 2000 px as a resized window regains the keyboard's space, a focused EditText loses
        // focus.
        window.decorView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom < bottom && this.currentFocus is EditText) {
                this.currentFocus?.clearFocus()
            }
        }
    }

    /**
     * The call-state observer is registered before navController is assigned further down, which
     * is why handleCallState checks isInitialized before using it.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        mainViewModel.statusBarReset.observe(this) {
            showDefaultStatusBar()
        }
        mainViewModel.businessPhoneNumber.observe(this) {
            binding?.txtBusinessPhoneNumber?.text = it
        }
        mainViewModel.currentUser.observe(this) {
            navViewModel.userRole = it?.role
        }
        mainViewModel.navigationEvent.observe(this) {
            updateNavVisibility(it)
        }
        voipCallHandler.callState.observe(this) {
            handleCallState()
        }

        mainViewModel.inCallEvent.observe(this) {
            callNavigator.navigateToInCallFullScreen(navController, ShowInCallFullScreenReason.RETURN)
        }

        mainViewModel.switchNumberEvent.observe(this) {
            showSwitchNumberOptions()
        }

        // Passes the user's role and standard subscription status as arguments; either is null
        // when the user or that entitlement data is absent.
        binding?.btnSettings?.setOnClickListener {
            navController.navigate(R.id.settingsFragment, androidx.core.os.bundleOf("userRole" to mainViewModel.currentUser.value?.role, "userSubscriptionEntitlementStatus" to mainViewModel.currentUser.value?.business?.subscriptionEntitlements?.standard?.status))
        }
        binding?.switchNumber?.setOnClickListener {
            showSwitchNumberOptions()
        }
        binding?.txtBusinessPhoneNumber?.setOnClickListener {
            showSwitchNumberOptions()
        }


        // Needs a NavHostFragment in R.id.fragmentContainer; any other fragment there makes this
        // cast throw.
        navController = (supportFragmentManager
                .findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController

        binding?.let { screen ->
            screen.navView.setupWithNavController(navController)

            // Every destination change re-evaluates bottom-nav visibility, alongside
            // navigationEvent from the view model.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                updateNavVisibility(destination.id)

            }
        }

        mainViewModel.refresh()
        mainViewModel.observeUpdates()

        val handler = voipCallHandler
        // Collected in lifecycleScope, so collection stops when the activity is destroyed.
        lifecycleScope.launch { handler.observeCallEvents() }
        handler.audioSwitch = AudioSwitch(applicationContext)
        // The current stream is saved so onDestroy can restore it; switching to STREAM_VOICE_CALL
        // makes the volume keys control call volume while this activity is in front.
        handler.savedVolumeStream = volumeControlStream
        volumeControlStream = AudioManager.STREAM_VOICE_CALL
        handler.notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        handler.resetCallState()
    }

    override fun onResume() {
        super.onResume()

        // The update prompt needs the NavController, so it is skipped if onPostCreate has not yet
        // run.
        if (::navController.isInitialized) {
            appCoordinator.promptAppUpdate(navController)

        }

        val me = ChalkboardApplication.instance
        if (me != null) {
            me.isInForeground = true
        }
        // Clear cached data after more than 15 minutes away
        val now = Date()
        // Integer division truncates: a gap of 960,000 ms gives 16 minutes and clears the
        // customer, conversation and list repositories and the Apollo cache, while 15 minutes 59
        // seconds gives 15 and keeps them.
        val difference = now.time - lastResumeTime.time
        val minutesPassed = difference / (60 * 1000)

        if (minutesPassed > 15) {
            dataService.invalidate()
            conversationRepository.invalidate()
            listsRepository.invalidate()
            apolloClientProvider.clearCache()
        }

        lastResumeTime = now

        // getInt returns 0 when the extra is absent; removing it means the open is tracked once
        // per notification launch.
        if (intent?.extras?.getInt("LaunchFromNotification") == 1) {
            analyticsTracker.trackPushNotificationOpened()
            intent.removeExtra("LaunchFromNotification")
        }

        val phoneNumberId = intent?.extras?.getString("phoneNumberId")



        // Selected once, then removed so later resumes with the same intent do not switch the
        // number back.
        if (phoneNumberId != null) {
            mainViewModel.selectPhoneNumber(phoneNumberId)

            intent.removeExtra("phoneNumberId")
        }

        val customerId = intent?.extras?.getString("conversationId")

        val conversationNodeId = intent?.extras?.getString("conversationNodeId")

        // An opened conversation takes precedence over the call actions below
        var conversationOpened = false
        // Both extras are required; if only one is present, nothing is opened and that extra stays
        // in the intent.
        if (customerId != null && conversationNodeId != null) {
            chatNavigator.openConversation(navController, customerId, conversationNodeId)
            intent.removeExtra("conversationId")
            intent.removeExtra("conversationNodeId")
            conversationOpened = true
        }

        if (!conversationOpened) {
            val callIntent = intent
            if (callIntent != null && callIntent.action != null) {
                val action = callIntent.action
                val callInvite = callIntent.getParcelableExtra<CallInvite>("INCOMING_CALL_INVITE")
                if (callInvite != null) {
                    // Falls back to notification id 1 when the extra is missing.
                    val notificationId = callIntent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 1)
                    // ACTION_ACCEPT answers the call; ACTION_FCM_TOKEN does nothing; both incoming
                    // actions register the invite, select the line named in its custom parameters
                    // and set INCOMING_CALL, and only the notification variant also opens the
                    // full-screen view.
                    when (action) {
                        "ACTION_ACCEPT" -> voipCallHandler.acceptIncomingCall(this, notificationId, callInvite)
                        "ACTION_FCM_TOKEN" -> {}
                        "ACTION_INCOMING_CALL_NOTIFICATION" -> {
                            val handler = voipCallHandler
                            handler.handleIncomingCall(notificationId, callInvite)
                            handler.userPhoneNumberRepository.setSelectedPhoneNumber(callInvite.customParameters["cb_to_phone_number_id"])
                            handler.callState.value = CallState.INCOMING_CALL
                            callNavigator.navigateToInCallFullScreen(navController, ShowInCallFullScreenReason.RETURN)
                        }
                        "ACTION_INCOMING_CALL" -> {
                            val handler = voipCallHandler
                            handler.handleIncomingCall(notificationId, callInvite)
                            handler.userPhoneNumberRepository.setSelectedPhoneNumber(callInvite.customParameters["cb_to_phone_number_id"])
                            handler.callState.value = CallState.INCOMING_CALL
                        }
                    }
                    // The invite extras are removed whatever the action was, while the action
                    // string stays, so a later resume finds no invite and skips this block.
                    callIntent.removeExtra("INCOMING_CALL_INVITE")
                    callIntent.removeExtra("INCOMING_CALL_NOTIFICATION_ID")
                }
            }

            val ongoingIntent = intent
            if (ongoingIntent != null && ongoingIntent.action != null) {
                val action = ongoingIntent.action
                // Runs for any non-null action but acts only on ACTION_ONGOING_CALL, remembering
                // its notification id for the handler.
                val notificationId = ongoingIntent.getIntExtra("ONGOING_CALL_NOTIFICATION_ID", 1)
                // The action is cleared once handled, so later resumes with this intent do not
                // open the full-screen call again.
                if (action == "ACTION_ONGOING_CALL") {
                    ongoingIntent.action = null
                    voipCallHandler.ongoingCallNotificationId = notificationId
                    callNavigator.navigateToInCallFullScreen(navController, ShowInCallFullScreenReason.RETURN)
                }
            }
        }

        // Only the billing link is acted on, and it is cleared before navigating so it opens once;
        // any other stored link is left untouched.
        val billingLink = mainViewModel.settings.deepLinkUrl
        if (billingLink != null) {
            if (billingLink == "sampleapp.example://billing") {
                mainViewModel.settings.deepLinkUrl = null
                navController.navigate(DeepLinkDestinations.manageBillingLink(true), null, null)
            }


        }

        // The listener only sets hideNav; the bar itself changes on the next destination or
        // navigation event.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                mainViewModel.hideNav = isOpen
            }
        })
    }

    override fun onPause() {
        super.onPause()

        // Mirrors the true set in onResume, so the application sees the app as foreground only
        // between resume and pause.
        if (ChalkboardApplication.instance != null) {
            ChalkboardApplication.instance!!.isInForeground = false
        }

        unregistrar?.unregister()
    }

    override fun onStart() {
        super.onStart()

        // Asked on every start while any required permission is missing, so a denial leads to
        // another request the next time the activity starts.
        if (!permissionChecker.hasPermissions(this, *PermissionConstants.requiredPermissions)) {
            permissionLauncher.launch(PermissionConstants.requiredPermissions)
        }

    }

    override fun onDestroy() {

        // Stops audio routing, restores the saved volume stream, releases sounds and resets the
        // call state before the activity is torn down.
        val me = voipCallHandler
        if (me.audioSwitch != null) {
            me.audioSwitch!!.stop()
        }
        volumeControlStream = me.savedVolumeStream
        me.soundPoolManager.release()
        me.resetCallState()

        super.onDestroy()
    }

    /**
     * setIntent makes the onResume that follows read the new extras instead of the ones from the
     * first launch.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    companion object Launcher {

    /**
     * Does nothing when activity is null. CLEAR_TOP with SINGLE_TOP reuses a running MainActivity
     * through onNewIntent and clears anything above it. The explicit ids are put after the copied
     * extras, so they replace copied values with the same key. The splash activity then finishes.
     */
    fun launch(activity: SplashActivity?, customerId: String?, conversationNodeId: String?, phoneNumberId: String?, sourceIntent: Intent?) {

        if (activity != null) {
            val intent = Intent(activity, MainActivity::class.java).apply {

                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

                if (sourceIntent != null) {
                    // Carries over the original intent's action and extras
                    action = sourceIntent.action
                    sourceIntent.extras?.let { putExtras(it) }
                }
                phoneNumberId?.let { putExtra("phoneNumberId", it) }

                customerId?.let { putExtra("conversationId", it) }

                conversationNodeId?.let { putExtra("conversationNodeId", it) }

            }
            activity.startActivity(intent)
            activity.finish()
        }
    }
    }
}
