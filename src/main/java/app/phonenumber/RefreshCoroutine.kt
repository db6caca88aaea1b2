/*
 * Fetches one phone number by node id through the Apollo client and spreads the response across
 * the view model's LiveData: details, users, auto-reply, voicemail and working-hours status.
 * refreshCoroutine runs the fetch on the IO dispatcher, then reads user status, and sends failures
 * other than cancellation to errors. refreshDataCoroutine writes only through postValue, which may
 * be called from a background thread.
 */
package app.phonenumber

import app.graphql.FetchPhoneNumberByNodeIdQuery
import app.business.model.BusinessPhoneNumber
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import conversation.UserFragment
import inflight.InFlightTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.apollographql.apollo.coroutines.await

/**
 * Loads the phone number details off the main thread, then the user status.
 * The tracker is released in both the success and the error path.
 */
internal suspend fun PhoneNumberUsersViewModel.refreshCoroutine() {
    try {
        withContext(Dispatchers.IO) {
            refreshDataCoroutine()
        }
        // userStatus is set only if the fetch returned without throwing; on failure it keeps its
        // previous value.
        userStatus = userStatusChecker.fetchUserStatus()
        // The release appears in both paths. A cancellation is an Exception here, so it is also
        // caught and released, then rethrown instead of posted to errors.
        InFlightTracker.release()
    } catch (e: Exception) {
        InFlightTracker.release()
        if (e is CancellationException) throw e
        // Failures such as ApolloErrorException from the fetch end here and are not thrown to the
        // caller.
        errors.postValue(e)
    }
}

private suspend fun PhoneNumberUsersViewModel.refreshDataCoroutine() {
    // A null currentPhoneNumber becomes an empty node id, so the query is still sent.
    val query = FetchPhoneNumberByNodeIdQuery(nodeId = currentPhoneNumber.orEmpty())
    val response = dataService.getApolloClient().query(query).await()
    // Only the first GraphQL error becomes the exception; when any error is present, nothing below
    // runs and no LiveData is posted.
    response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }

    val data = response.data

    // phoneNumber is null if data, node or asPhoneNumber is null; every read below uses safe
    // calls, so such a response still posts an empty model.
    val phoneNumber = data?.node?.asPhoneNumber
    // Missing strings fall back to empty strings, except title, which stays nullable; the last two
    // positional arguments are always null and 0.
    val businessPhoneNumber = BusinessPhoneNumber(
        id = phoneNumber?.id.orEmpty(),
        nodeId = phoneNumber?.nodeId.orEmpty(),
        title = phoneNumber?.name,
        number = phoneNumber?.identityDisplay.orEmpty(),
        icon = phoneNumber?.avatarIcon?.androidDrawableDataB64.orEmpty(),
        backgroundColor = phoneNumber?.avatarColour?.background.orEmpty(),
        foregroundColor = phoneNumber?.avatarColour?.foreground.orEmpty(),
        null,
        0,
    )
    pendingDetails.postValue(businessPhoneNumber)

    // With no phoneNumber or no edges, null is posted instead of an empty list. isLoggedIn is true
    // only where the edge id equals data.me.id; for example, me.id "7" marks only user "7".
    // Typename strings are set by hand for the nested fragment objects.
    mutableUsers.postValue(phoneNumber?.users?.edges?.map { edge ->
        UserInBusiness(
            id = edge.node.id,
            nodeId = edge.node.nodeId,
            email = edge.node.email,
            role = edge.node.role,
            status = edge.node.status,
            fullName = edge.node.fullName,
            avatar = edge.node.avatar,
            isLoggedIn = data?.me?.id == edge.node.id,
            phoneNumbers = UserFragment.PhoneNumbers(
                typename = "PhoneNumberConnection",
                totalCount = edge.node.phoneNumbers.totalCount,
                edges = edge.node.phoneNumbers.edges?.map { phoneEdge ->
                    UserFragment.Edge(
                        typename = "PhoneNumberEdge",
                        node = UserFragment.Node(
                            typename = "PhoneNumber",
                            id = phoneEdge.node.id,
                            nodeId = phoneEdge.node.nodeId,
                            identityDisplay = phoneEdge.node.identityDisplay,
                            name = phoneEdge.node.name,
                            avatarIcon = UserFragment.AvatarIcon(
                                typename = "PhoneNumberIconOptions",
                                androidDrawableDataB64 = phoneEdge.node.avatarIcon.androidDrawableDataB64,
                            ),
                            avatarColour = UserFragment.AvatarColour(
                                typename = "PhoneNumberColourOptions",
                                foreground = phoneEdge.node.avatarColour.foreground,
                                background = phoneEdge.node.avatarColour.background,
                            ),
                        ),
                    )
                },
            ),
        )
    })
    // The auto-reply value goes to addUsersResult, or null when phoneNumber is null.
    addUsersResult.postValue(phoneNumber?.autoReply)
    dialogEvents.postValue(phoneNumber?.voicemail)
    // A null phoneNumber or workingHours posts a null status.
    workingHoursStatus.postValue(phoneNumber?.workingHours?.status)
}
