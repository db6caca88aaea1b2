package app.autoreply

import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogViewModel
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType
import app.graphql.SettingsAutoReplyQuery
import com.apollographql.apollo.coroutines.await

/**
 * Loads the auto-reply text for the given type. It runs on the IO dispatcher, so the live data is
 * posted to the main thread.
 */
internal class FetchAutoReplyTextWorker(private val model: AutoReplyTextDialogViewModel, private val type: AutoReplyType) {
  suspend fun run() {
    model.loading.postValue(true)
    val call = model.dataService.getApolloClient().query(SettingsAutoReplyQuery(model.phoneNumberNodeId)).await()
    val errors = call.errors
    if (errors != null) {
      // Only the first GraphQL error is thrown; any others are dropped.
      errors.firstOrNull()?.let { error -> throw ApolloErrorException(error) }
    }

    val data = call.data
    val node = data?.node
    model.replyText = node?.id ?: ""
    // The missed-call type reads the phone number's auto-reply message, and every other type reads
    // the out-of-hours message. The result is null if any link in the chain is missing.
    model.textUpdates.postValue(if (type == AutoReplyType.MISSED_CALL) {
      node?.asPhoneNumber?.autoReply?.autoReplyMessage
    } else {
      node?.asPhoneNumber?.workingHours?.settings?.outOfHoursAutoReplyMessage
    })
  }
}
