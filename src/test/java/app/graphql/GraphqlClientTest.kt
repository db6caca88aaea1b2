package app.graphql

import app.input.DeleteListsInput
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vm.ApolloClientHolder
import java.net.InetSocketAddress
import java.util.concurrent.Executor

/**
 * The app's Apollo client (vm.ApolloClientHolder) against a small GraphQL server on 127.0.0.1,
 * pointed there through the chalkboard.api.url setting.
 */
@RunWith(RobolectricTestRunner::class)
class GraphqlClientTest {

    private lateinit var server: HttpServer
    private var answer = ""
    private var received = JSONObject()

    /** The token interceptor belongs to sign-in; here requests pass straight on. */
    private val passThrough = object : ApolloInterceptor {
        override fun interceptAsync(
            request: ApolloInterceptor.InterceptorRequest, chain: ApolloInterceptorChain,
            dispatcher: Executor, callBack: ApolloInterceptor.CallBack
        ) = chain.proceedAsync(request, dispatcher, callBack)

        override fun dispose() {}
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/graphql") { exchange ->
            received = JSONObject(exchange.requestBody.readBytes().decodeToString())
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("chalkboard.api.url", "http://127.0.0.1:${server.address.port}/graphql")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("chalkboard.api.url")
    }

    private fun client() = ApolloClientHolder(passThrough).getApolloClient()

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

    private fun userStatus(role: String = "OWNER", business: String = "null") = runBlocking {
        answer = me(role, business)
        client().query(UserStatusQuery()).await().data as UserStatusQuery.Data
    }

    @Test
    fun queryReadsNestedFragmentsAndLists() {
        val me = userStatus().me
        assertEquals("UserStatus", received.getString("operationName"))
        val phoneNumber = me.phoneNumbers.edges!!.single().node.fragments.phoneNumberFragment
        assertEquals(1, me.phoneNumbers.totalCount)
        assertEquals("node-P1", phoneNumber.nodeId)
        assertEquals("aWNvbg==", phoneNumber.avatarIcon.androidDrawableDataB64)
        assertEquals("#0050A0", phoneNumber.avatarColour.background)
        assertEquals(UserRole.OWNER, me.role)
        assertEquals(UserStatus.ACTIVE, me.status)
    }

    @Test
    fun mutationSendsItsInputObject() = runBlocking {
        answer = """{"data":{"deleteLists":{"__typename":"DeleteListsPayload","deletedCount":2}}}"""
        val data = client().mutate(DeleteListsMutation(DeleteListsInput(listOf("L1", "L2")))).await().data!!
        assertEquals("deleteLists", received.getString("operationName"))
        assertEquals("""{"input":{"ids":["L1","L2"]}}""", received.getJSONObject("variables").toString())
        assertEquals(2, data.deleteLists.deletedCount)
    }

    @Test
    fun unknownEnumValueReadsAsUnknown() {
        assertEquals(UserRole.UNKNOWN__, userStatus(role = "SUPERVISOR").me.role)
    }

    @Test
    fun nullWhereTheSchemaAllowsIt() {
        val me = userStatus().me
        assertNull(me.business)
        assertNull(me.fullName)
        assertNull(me.phoneNumbers.edges!!.single().node.fragments.phoneNumberFragment.name)
    }

    @Test
    fun graphqlErrorReachesTheCaller() = runBlocking {
        answer = """{"data":null,"errors":[{"message":"Not allowed","extensions":{"code":"FORBIDDEN"}}]}"""
        val response = client().query(UserStatusQuery()).await()
        assertNull(response.data)
        assertEquals("Not allowed", response.errors!!.single().message)
        assertEquals("FORBIDDEN", (response.errors!!.single().customAttributes["extensions"] as Map<*, *>)["code"])
    }
}
