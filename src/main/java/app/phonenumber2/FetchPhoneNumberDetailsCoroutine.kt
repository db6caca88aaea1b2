/*
 * Loads one phone number's details over GraphQL and copies them into the view model. The node's id
 * and its stored avatar keys go into plain fields, while the name, the icon choices and the colour
 * choices go into live data. An error in the response, or one thrown by the call, is posted to the
 * view model's error event instead. The in-flight count that the caller acquired is released in
 * every case.
 */
package app.phonenumber2

import app.business.model.PhoneNumberIconMapper
import app.business.model.mapColorIconColors
import app.graphql.FetchPhoneNumberDetailsQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.apollographql.apollo.coroutines.await
import inflight.InFlightTracker

internal class FetchPhoneNumberDetailsCoroutine(private val viewModel: PhoneNumberDetailsViewModel) {

    suspend fun invokeSuspend() {
        try {
            val response = viewModel.dataService.getApolloClient()
                .query(FetchPhoneNumberDetailsQuery(viewModel.phoneNumber)).await()

            // Only the first GraphQL error is raised, and throwing it skips every view model
            // update below.
            response.errors
                ?.firstOrNull()
                ?.let {
                    throw ApolloErrorException(it)
                }

            val data: FetchPhoneNumberDetailsQuery.Data? = response.data
            val phoneNumber = data?.node?.asPhoneNumber
            // name receives the node's id, not its display name; the update mutation later sends
            // it as phoneNumberId.
            viewModel.name = phoneNumber?.id ?: ""
            viewModel.mutableName.postValue(phoneNumber?.name ?: "")
            viewModel.avatarIcon = phoneNumber?.avatarIcon?.key
            viewModel.avatarColour = phoneNumber?.avatarColour?.key
            // postValue is used because this runs on the IO dispatcher; a missing icon group posts
            // null.
            viewModel.mutableAvatars.postValue(
                data?.phoneNumberAvatars?.icons?.let {
                    PhoneNumberIconMapper.toPhoneNumberIconListFromGroups(it)
                }
            )
            viewModel.mutableColours.postValue(
                data?.phoneNumberAvatars?.colours?.let {
                    mapColorIconColors(it)
                }
            )
        } catch (e: Exception) {
            viewModel.errorEvent.postValue(e)
        } finally {
            InFlightTracker.release()
        }
    }
}
