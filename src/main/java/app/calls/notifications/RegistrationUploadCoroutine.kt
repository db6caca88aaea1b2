/*
 * Hands a non-null token to the repository's convertRawRecording; a null token is ignored.
 */
package app.calls.notifications

import com.raltafen.chalkboard.notifications.NotificationsMessagingService

suspend fun sendRegistrationToServer(token: String?, service: NotificationsMessagingService) {
    if (token != null) {
        service.repository.convertRawRecording(token)
    }
}
