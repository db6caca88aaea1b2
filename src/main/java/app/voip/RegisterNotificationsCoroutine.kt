/*
 * Sends a new push token to the server through a GraphQL mutation, then records whether a
 * registration update is pending, and does nothing when logged out.
 */
package app.voip

import app.graphql.UpdateFirebaseTokenMutation
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

class RegisterNotificationsCoroutine(
        private val handler: TokenHandlerImpl,
        private val token: String
) {
  suspend operator fun invoke() {
    if (!handler.dataService.isLoggedIn()) {
      return
    }
    try {
      val updateFirebaseToken = UpdateFirebaseTokenMutation(token)
      val response = handler.dataService.getApolloClient().mutate(updateFirebaseToken).await()
      // GraphQL errors count as failure: the first is thrown so the catch reports and rethrows it,
      // leaving settings untouched.
      response.errors?.firstOrNull()?.let { error ->
        throw ApolloErrorException(error)
      }
    } catch (error: Exception) {
      handler.techAnalytics.reportException(error)
      throw error
    }
    handler.techAnalytics.shutdown()
    handler.settings.run {
      // A pending update stays pending; otherwise it becomes pending only when the token differs
      // from the last one stored.
      if (!twilioRegistrationUpdatePending) {
        twilioRegistrationUpdatePending = token != lastFirebaseToken
      }
      lastFirebaseToken = token
    }
  }
}
