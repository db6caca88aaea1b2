/*
 * Runs the generated UserStatusQuery through the Apollo client that CannedGraphqlServer provides,
 * with that server answering whatever JSON body is set in answer. me builds a full "me" response
 * with the role and business spliced in. userStatus installs that body and runs the query
 * blocking, returning the typed data. The tests check how an enum value the schema lacks and a
 * GraphQL error reach the caller.
 */
package app.graphql

import app.input.DeleteListsInput
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CannedGraphqlServer

/**
 * The app's Apollo client (vm.ApolloClientHolder) against a small GraphQL server on 127.0.0.1,
 * pointed there through the chalkboard.api.url setting.
 */
@RunWith(RobolectricTestRunner::class)
class GraphqlClientTest {

    @get:Rule
    val graphql = CannedGraphqlServer()

    /**
     * The role is spliced inside quotes, while business is spliced as raw JSON, so the default
     * "null" gives a user with no business.
     */
    private fun me(role: String, business: String) = """
        {"data":{"me":{"__typename":"User","id":"U1","fullName":null,"phoneNumberDisplay":"020 7946 0000",
        "phoneNumberE164":"+442079460000","email":"ann@example.com","shouldProvisionNumberOnNextLogin":false,
        "phoneNumberCountryCode":"GB","voipClientId":"client-U1","role":"$role",
        "phoneNumbers":{"__typename":"PhoneNumberConnection","totalCount":1,"edges":[{"__typename":"PhoneNumberEdge",
          "node":{"__typename":"PhoneNumber","id":"P1","nodeId":"node-P1","name":null,"identityDisplay":"020 7946 0000",
            "identity":"+442079460000","avatarIcon":{"__typename":"PhoneNumberAvatarIcon","androidDrawableDataB64":"aWNvbg=="},
            "avatarColour":{"__typename":"PhoneNumberAvatarColour","foreground":"#FFFFFF","background":"#0050A0"},
            "supportsSendingMessages":true}}]},
        "business":$business,"status":"ACTIVE"}}}
    """.trimIndent()

    /**
     * The cast assumes the answer parsed into data, which holds for any body built by me.
     */
    private fun userStatus(role: String = "OWNER", business: String = "null") = runBlocking {
        graphql.answer = me(role, business)
        graphql.client().query(UserStatusQuery()).await().data as UserStatusQuery.Data
    }

    @Test
    fun unknownEnumValueReadsAsUnknown() {
        // A role the generated enum does not list is read as UNKNOWN__ rather than failing the
        // parse.
        assertEquals(UserRole.UNKNOWN__, userStatus(role = "SUPERVISOR").me.role)
    }

    @Test
    fun graphqlErrorReachesTheCaller() = runBlocking {
        // The body carries errors and no data. The assertions below expect await to return rather
        // than throw.
        graphql.answer = """{"data":null,"errors":[{"message":"Not allowed","extensions":{"code":"FORBIDDEN"}}]}"""
        val response = graphql.client().query(UserStatusQuery()).await()
        assertNull(response.data)
        assertEquals("Not allowed", response.errors!!.single().message)
        // The error's extensions are not a typed field, so they are read from customAttributes as
        // a map.
        assertEquals("FORBIDDEN", (response.errors!!.single().customAttributes["extensions"] as Map<*, *>)["code"])
    }
}
