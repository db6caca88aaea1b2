/*
 * Loads the business phone numbers with their assigned users and posts them to the view model's
 * usersData. It runs the query on the view model's Apollo client and turns the first GraphQL error
 * into an exception. It then converts each edge's node into a BusinessPhoneNumber, mapping each
 * user edge to a UserInBusinessPhoneNumber made from a name and an avatar. If data, phoneNumbers
 * or edges is missing, an empty list is posted. Any exception sets successEvent to Unit and leaves
 * usersData unchanged.
 */
package app.phonenumber

import app.graphql.FetchPhoneNumbersQuery
import app.business.model.BusinessPhoneNumber
import app.business.model.UserInBusinessPhoneNumber
import app.repository.execute
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

internal suspend fun fetchPhoneNumbers(phoneNumbersViewModel: PhoneNumberSettingsViewModel) {
    try {
        val query: FetchPhoneNumbersQuery = FetchPhoneNumbersQuery()
        val graphQl = phoneNumbersViewModel.dataService.getApolloClient()
        val response = graphQl.execute(query).await()
        // The first GraphQL error is raised as an exception
        response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val data: FetchPhoneNumbersQuery.Data? = response.data
        val phoneNumbers = ArrayList<BusinessPhoneNumber>()
        val reason2: Iterator<FetchPhoneNumbersQuery.Edge>? =
            data?.phoneNumbers?.edges?.iterator()
        if (reason2 != null) {
            while (reason2.hasNext()) {
                val next = reason2.next()
                next.node.let { node ->
                    val users: ArrayList<UserInBusinessPhoneNumber>? =
                        node.users.edges?.mapTo(ArrayList()) { nodeEdge ->
                            UserInBusinessPhoneNumber(
                                nodeEdge.node.fullName,
                                nodeEdge.node.avatar
                            )
                        }
                    val phoneNumberDatabaseId = node.id
                    val phoneNumberGraphId = node.nodeId
                    val phoneNumberName = node.name
                    val identityDisplay = node.identityDisplay
                    val iconURL = node.avatarIcon.androidDrawableDataB64
                    val colorBase = node.avatarColour.background
                    val colorDark = node.avatarColour.foreground
                    val totalCount = node.users.totalCount
                    // Arguments are positional: the foreground colour (colorDark) goes before the
                    // background colour (colorBase), which is the reverse of the order in which
                    // they are read above.
                    phoneNumbers.add(
                        BusinessPhoneNumber(
                            phoneNumberDatabaseId, phoneNumberGraphId,
                            phoneNumberName, identityDisplay,
                            iconURL, colorDark, colorBase, users, totalCount
                        )
                    )
                }
            }
        }
        // The list is posted once after the loop, so observers get every number in a single
        // update.
        phoneNumbersViewModel.usersData.value = phoneNumbers
    } catch (e: Exception) {
        phoneNumbersViewModel.successEvent.value = Unit
    }
}
