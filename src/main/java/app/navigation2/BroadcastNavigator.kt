package app.navigation2

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.raltafen.chalkboard.models.MessagingList

/**
 * Navigator interface for broadcast-related navigation logic.
 */
interface BroadcastNavigator {
    /** Navigate to send to list confirmation dialog. */
    fun navigateToSendToListConfirmation(
        navController: NavController,
        totalMessageCount: Int
    )

    /** Navigate to broadcast composer with list selection handling. */
    fun navigateToBroadcastComposer(
        navController: NavController,
        fragment: LifecycleOwner,
        list: MessagingList?
    )

    /** Navigate to broadcast with list selection handling. */
    fun navigateToBroadcast(
        navController: NavController,
        fragment: LifecycleOwner,
        list: MessagingList?
    )

    /** Navigate back to previous screen. */
    fun navigateBack(navController: NavController)

    /** Navigate back twice in navigation stack. */
    fun navigateBackTwice(navController: NavController)

    /** Navigate to list details. */
    fun navigateToListDetails(navController: NavController, list: MessagingList)

    /** Navigate to list review. */
    fun navigateToListReview(navController: NavController, list: MessagingList)

    /** Navigate to list message thread. */
    fun navigateToListMessage(navController: NavController, list: MessagingList, messageArgs: String?)
}
