/*
 * Shows the profile screen in a header-plus-content layout, sends the view model's live data to
 * renderer and handler observers, and attaches click listeners to its rows. The view model is
 * resolved in onCreateView so that onViewCreated and onResume can use it later. Each time the
 * screen resumes, it fetches the user data again and rebuilds the notification label from the
 * current system notification settings, since that label is never stored.
 */
package com.raltafen.chalkboard.ui.main.profile

import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import app.clicks.DispatchingClickListener
import app.clicks2.ClickDispatcher
import app.deleteaccount.OnClickDispatcher
import app.dialog.navigation.AppAndSystemNavigator
import app.navigation2.ProfileNavigation
import app.navigation2.ProfileNavigator
import app.navigation2.SettingsNavigator
import app.profile.ProfileActionClickListener
import app.profile.ProfileErrorHandler
import app.profile.ProfileHelpHandler
import app.profile.ProfileNotificationClickListener
import app.profile.ProfileSubscriptionClickListener
import app.profile.ProfileUserInfoRenderer
import app.profile.ProfileViewModel
import app.ui.multiselect.HeaderFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentProfileBinding
import com.raltafen.chalkboard.databinding.FragmentProfileHeaderBinding
import com.raltafen.chalkboard.routing.DialogNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : HeaderFragment<FragmentProfileHeaderBinding, FragmentProfileBinding>(R.id.svLayout) {

    val profileNavigator by inject<ProfileNavigator>()
    val profileNavigation by inject<ProfileNavigation>()
    val settingsNavigator by inject<SettingsNavigator>()
    val appAndSystemNavigator by inject<AppAndSystemNavigator>()
    val navigator by inject<DialogNavigator>()

    override val headerInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileHeaderBinding =
        FragmentProfileHeaderBinding::inflate
    override val contentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding =
        FragmentProfileBinding::inflate
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileViewModel: ProfileViewModel
    override val headerTitle: String? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading value forces the lazy delegate at once, so this property is set before the
        // parent builds the view and before onViewCreated registers observers on it.
        profileViewModel = viewModel<ProfileViewModel>().value
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the user data and the notification label are fresh after
        // returning from another screen or from system settings.
        profileViewModel.fetchUserData()
        updateNotificationStatus()
        // The context check skips the status bar update when the fragment has no context.
        context?.let {
            requireActivity().window.statusBarColor = it.getColor(R.color.white)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // rebuilt view does not collect duplicate observers.
        profileViewModel.business.observe(viewLifecycleOwner, Observer(ProfileUserInfoRenderer(this)))
        profileViewModel.errorEvent.observe(viewLifecycleOwner, Observer(ProfileErrorHandler(this)))
        profileViewModel.typeformUrlData.observe(viewLifecycleOwner, Observer(ProfileHelpHandler(this)))

        shellBinding?.backgroundImage?.visibility = View.GONE
        headerBinding?.secondIconView?.setOnClickListener(ProfileNotificationClickListener(this, 1))

        contentBinding?.titleView?.text = getString(R.string.app_version_title, profileViewModel.appVersion)
        // Sets the label as soon as the view exists; onResume computes it again afterwards.
        updateNotificationStatus()

        contentBinding?.run {
            rowLayout3.setOnClickListener(ProfileActionClickListener(this@ProfileFragment, 0))
            detailsLayout.setOnClickListener(ProfileSubscriptionClickListener(this@ProfileFragment, 0))
            labelView.setOnClickListener(ProfileNotificationClickListener(this@ProfileFragment, 0))
            rowLayout2.setOnClickListener(ClickDispatcher(1, this@ProfileFragment))
            actionButton.setOnClickListener(DispatchingClickListener(27, this@ProfileFragment))
            rowLayout1.setOnClickListener(OnClickDispatcher(7, this@ProfileFragment))

            headerLayout.setOnClickListener(ProfileActionClickListener(this@ProfileFragment, 1))
            contentLayout.setOnClickListener(ProfileSubscriptionClickListener(this@ProfileFragment, 1))
        }
    }

    /**
     * Does nothing when contentBinding is null, so calling it with no view present is a no-op.
     */
    private fun updateNotificationStatus() {
        contentBinding?.run {
            val notificationManager = NotificationManagerCompat.from(requireContext())
            // Enabled only from Android O on, when there is no channel or some channel and its group are not blocked
            val isNotificationEnabled =
                notificationManager.areNotificationsEnabled() &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    (notificationManager.notificationChannels.isEmpty() ||
                        notificationManager.notificationChannels.any { channel ->
                            channel.importance != NotificationManager.IMPORTANCE_NONE &&
                                (Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
                                    notificationManager.getNotificationChannelGroup(channel.group)
                                        ?.isBlocked != true)
                        })
            // Example: on API 28, channels A at IMPORTANCE_NONE and B in a blocked group give
            // disabled; if B's group is not blocked, enabled. On API 26 and 27 the group check is
            // skipped, and below API 26 the label always reads disabled.
            valueView.text =
                if (isNotificationEnabled) getString(R.string.enabled) else getString(R.string.disabled)
        }
    }
}
