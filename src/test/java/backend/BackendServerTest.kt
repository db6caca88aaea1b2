package backend

import app.graphql.DeleteVoicemailGreetingMutation
import app.graphql.SetOutOfHoursVoicemailGreetingMutation
import app.graphql.SettingsVoicemailQuery
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The backend stand-in over HTTP on 127.0.0.1, with the app's own operation documents (selections trimmed). */
@Suppress("UNCHECKED_CAST")
class BackendServerTest {
    private lateinit var token: String

    @Before fun setUp() {
        BackendServer.start(0)
        token = signIn("owner@example.com")["access_token"] as String
    }

    @After fun tearDown() = BackendServer.stop()

    @Test fun sessionAndStatus() {
        val status = "query UserStatus { me { __typename id email shouldProvisionNumberOnNextLogin phoneNumbers { __typename totalCount } " +
            "business { __typename subscriptionEntitlements { __typename standard { __typename status } } } } }"
        assertEquals("INACTIVE", data(status).at("me.business.subscriptionEntitlements.standard.status"))
        val provision = "mutation ProvisionSecondNumber(\$input: PurchaseNumberInput!) { purchaseNumber(input: \$input) { __typename result { __typename phoneNumberE164 } } }"
        val number = mapOf("input" to mapOf("phoneNumberE164" to "+447700900100"))
        assertEquals("FORBIDDEN", code(gql(provision, number)))

        BackendServer.store.setPaid(BackendServer.store.userByEmail("owner@example.com")!!)
        assertEquals("+447700900100", data(provision, number).at("purchaseNumber.result.phoneNumberE164"))
        val me = data(status)
        assertEquals("ACTIVE", me.at("me.business.subscriptionEntitlements.standard.status"))
        assertEquals(false, me.at("me.shouldProvisionNumberOnNextLogin"))
        assertEquals(1L, me.at("me.phoneNumbers.totalCount"))
        assertTrue("+447700900100" !in get("/utilities/phone-number/select/suggested?countryCode=GB"))

        val other = signIn("owner@example.com")
        val sessions = "query Sessions(\$first: Int, \$after: String) { sessions(first: \$first, after: \$after) { __typename current { __typename id } edges { __typename node { __typename id } } } }"
        assertEquals(2, (data(sessions).at("sessions.edges") as List<*>).size)
        data("mutation Logout { endCurrentSession { __typename id } }")
        assertEquals("UNAUTHENTICATED", code(gql(status)))
        assertEquals(1, (data(sessions, token = other["access_token"] as String).at("sessions.edges") as List<*>).size)
        val refreshed = post("/token", "grant_type=refresh_token&refresh_token=${other["refresh_token"]}")
        assertEquals("owner@example.com", data(status, token = refreshed["access_token"] as String).at("me.email"))
    }

    @Test fun conversationsAndMessages() {
        val numberId = paidNumber()
        BackendServer.store.receiveMessage(numberId, "+447700900555", "Hello?")
        val nodes = "query conversationNodes(\$first: Int, \$after: String, \$phoneNumberId: ID) { conversations(first: \$first, after: \$after, phoneNumberId: \$phoneNumberId) " +
            "{ __typename edges { __typename node { __typename id unreadCount lastMessage customerContactIdentityDisplay } } } }"
        val conv = (data(nodes).at("conversations.edges") as List<Map<String, Any?>>).single().at("node") as Map<String, Any?>
        assertEquals(1L, conv["unreadCount"])

        val upload = data("query fileUploadPresignedURLs(\$files: [String!]!, \$type: FileType) { fileUploadPresignedURLs(files: \$files, type: \$type) " +
            "{ __typename presignedURLs { __typename url file } } }", mapOf("files" to listOf("a.jpg"), "type" to "MMS"))
        val url = ((upload.at("fileUploadPresignedURLs.presignedURLs") as List<Map<String, Any?>>)[0])["url"] as String
        (URL(url).openConnection() as HttpURLConnection).run { requestMethod = "PUT"; doOutput = true; outputStream.write(byteArrayOf(1, 2, 3)); assertEquals(200, responseCode) }
        val send = "mutation createConversationMessage(\$input: CreateConversationMessageInput!) { createConversationMessage(input: \$input) " +
            "{ __typename conversationMessage { __typename id from content { __typename ... on PhotoConversationMessageContent { type url metadata { __typename size } } } } } }"
        val sent = data(send, mapOf("input" to mapOf("conversationMessage" to mapOf("conversationId" to conv["id"], "message" to "Hi!",
            "media" to listOf(mapOf("fileKey" to "a.jpg", "type" to "PHOTO"))), "phoneNumberId" to numberId)))
        assertEquals(3L, sent.at("createConversationMessage.conversationMessage.content.metadata.size"))
        assertEquals(3, URL(url).readBytes().size)

        val messages = "query conversationMessageNodes(\$conversationId: ID!, \$first: Int, \$after: String) { conversationMessages(conversationId: \$conversationId, first: \$first, after: \$after) " +
            "{ __typename pageInfo { __typename hasNextPage endCursor } edges { __typename node { __typename from content { __typename ... on TextConversationMessageContent { message } } } } } }"
        val page = data(messages, mapOf("conversationId" to conv["id"], "first" to 2))
        assertEquals(listOf("PhotoConversationMessageContent", "TextConversationMessageContent"), (page.at("conversationMessages.edges") as List<Map<String, Any?>>).map { it.at("node.content.__typename") })
        val rest = data(messages, mapOf("conversationId" to conv["id"], "first" to 2, "after" to page.at("conversationMessages.pageInfo.endCursor")))
        assertEquals("Hello?", (rest.at("conversationMessages.edges") as List<Map<String, Any?>>).single().at("node.content.message"))

        data("mutation markConversationAsRead(\$input: MarkConversationAsReadInput!) { markConversationAsRead(input: \$input) { __typename conversation { __typename id } } }",
            mapOf("input" to mapOf("id" to conv["id"])))
        assertEquals(0L, ((data(nodes).at("conversations.edges") as List<Map<String, Any?>>).single().at("node.unreadCount")))
    }

    @Test fun customersAndLists() {
        val create = "mutation createCustomers(\$input: CreateCustomersInput!) { createCustomers(input: \$input) { __typename numberOfImportedCustomers " +
            "importedCustomers { __typename customer { __typename id } } invalidCustomers { __typename reasonForFailure } } }"
        val ann = mapOf("givenName" to "Ann", "familyName" to "Lee", "contacts" to listOf(mapOf("identity" to "07700 900777", "medium" to "PHONE", "label" to "MAIN")))
        val created = data(create, mapOf("input" to mapOf("customers" to listOf(ann, ann))))
        assertEquals(1L, created.at("createCustomers.numberOfImportedCustomers"))
        assertEquals("CUSTOMER_ALREADY_EXISTS", (created.at("createCustomers.invalidCustomers") as List<Map<String, Any?>>).single()["reasonForFailure"])
        val annId = (created.at("createCustomers.importedCustomers") as List<Map<String, Any?>>).single().at("customer.id")

        val createList = "mutation createList(\$input: CreateListInput!) { createList(input: \$input) { __typename list { __typename id name customersTotalCount } } }"
        val listId = data(createList, mapOf("input" to mapOf("list" to mapOf("name" to "VIP")))).at("createList.list.id")
        assertEquals("BAD_USER_INPUT", code(gql(createList, mapOf("input" to mapOf("list" to mapOf("name" to "vip"))))))
        data("mutation addCustomerToList(\$input: AddCustomerToListInput!) { addCustomerToList(input: \$input) { __typename createdAt } }",
            mapOf("input" to mapOf("customerId" to annId, "listId" to listId)))
        val lists = "query listNodes(\$first: Int, \$after: String, \$filter: ListsFilterInput) { lists(first: \$first, after: \$after, filter: \$filter) " +
            "{ __typename edges { __typename node { __typename name customersTotalCount } } } }"
        assertEquals(1L, (data(lists).at("lists.edges") as List<Map<String, Any?>>).single().at("node.customersTotalCount"))
        val excluded = "query listExcludedCustomers(\$first: Int, \$after: String, \$listId: ID!, \$searchTerm: String) { customers(first: \$first, after: \$after, " +
            "filter: {listId: {nin: [\$listId]}, nameOrIdentity: \$searchTerm}) { __typename edges { __typename node { __typename id givenName customerContacts { __typename identity } } } } }"
        assertEquals(0, (data(excluded, mapOf("listId" to listId)).at("customers.edges") as List<*>).size)
        val customers = "query customerNodes(\$first: Int, \$after: String, \$filter: CustomerFilterInput) { customers(first: \$first, after: \$after, filter: \$filter) " +
            "{ __typename edges { __typename node { __typename givenName customerContacts { __typename identity } } } } }"
        assertEquals("+447700900777", (data(customers, mapOf("filter" to mapOf("nameOrIdentity" to "ann"))).at("customers.edges") as List<Map<String, Any?>>)
            .single().at("node.customerContacts").let { (it as List<Map<String, Any?>>).single()["identity"] })
    }

    @Test fun settings() {
        val numberId = paidNumber()
        data("mutation setMissedCallAutoReplyStatus(\$phoneNumberId: ID, \$status: AutoReplyStatus!) { setAutoReplyStatus(input: {phoneNumberId: \$phoneNumberId, status: \$status}) " +
            "{ __typename missedCallAutoReplyStatus: autoReplyStatus } }", mapOf("phoneNumberId" to numberId, "status" to "ENABLED"))
        assertEquals("BAD_USER_INPUT", code(gql("mutation setMissedCallAutoReplyMessage(\$phoneNumberId: ID, \$message: String!) { setAutoReplyMessage(input: " +
            "{phoneNumberId: \$phoneNumberId, content: \$message}) { __typename missedCallAutoReplyMessage: autoReplyMessage } }", mapOf("phoneNumberId" to numberId, "message" to " "))))
        data("mutation setDayHours(\$phoneNumberId: ID, \$day: WeekDay!, \$startTime: String!, \$endTime: String!, \$applyToAllActiveDays: Boolean!) { setDailyWorkingHours(input: " +
            "{phoneNumberId: \$phoneNumberId, day: \$day, startTime: \$startTime, endTime: \$endTime, applyToAllActiveDays: \$applyToAllActiveDays}) { __typename workingHours { __typename workingHours { __typename day } } } }",
            mapOf("phoneNumberId" to numberId, "day" to "SATURDAY", "startTime" to "10:00", "endTime" to "12:00", "applyToAllActiveDays" to false))
        val node = data("query SettingsAutoReply(\$nodeId: ID!) { node(id: \$nodeId) { __typename id ... on PhoneNumber { autoReply { __typename autoReplyStatus } " +
            "workingHours { __typename settings { __typename workingHours { __typename weekDay start end status } } } } } }", mapOf("nodeId" to numberId))
        assertEquals("ENABLED", node.at("node.autoReply.autoReplyStatus"))
        assertEquals(mapOf("__typename" to "DailyWorkingHours", "weekDay" to "SATURDAY", "start" to "10:00", "end" to "12:00", "status" to "ENABLED"),
            (node.at("node.workingHours.settings.workingHours") as List<*>)[5])

        val holiday = data("mutation createVoicemailGreeting(\$input: CreateVoicemailGreetingInput!) { createVoicemailGreeting(input: \$input) { __typename voicemailGreeting { __typename id } } }",
            mapOf("input" to mapOf("name" to "Holiday", "greetingBase64" to "AAEC", "phoneNumberId" to numberId))).at("createVoicemailGreeting.voicemailGreeting.id")
        val greetings = data("query fetchVoicemailGreetings(\$phoneNumberId: ID) { fetchVoicemailGreetings(phoneNumberId: \$phoneNumberId) { __typename voicemailGreetings { __typename name url } } }",
            mapOf("phoneNumberId" to numberId)).at("fetchVoicemailGreetings.voicemailGreetings") as List<Map<String, Any?>>
        assertEquals(3, URL(greetings.single { it["name"] == "Holiday" }["url"] as String).readBytes().size)
        val oohGreeting = { data(SettingsVoicemailQuery.QUERY_DOCUMENT, mapOf("nodeId" to numberId)).at("node.workingHours.settings.outOfHoursVoicemailGreetingName") }
        data(SetOutOfHoursVoicemailGreetingMutation.QUERY_DOCUMENT, mapOf("input" to mapOf("voicemailGreetingId" to holiday, "phoneNumberId" to numberId)))
        assertEquals("Holiday", oohGreeting())
        data(DeleteVoicemailGreetingMutation.QUERY_DOCUMENT, mapOf("input" to mapOf("id" to holiday, "phoneNumberId" to numberId)))
        assertEquals("Standard greeting", oohGreeting())

        val template = "mutation CreateTemplate(\$name: String!, \$content: String!, \$phoneNumberId: ID) { createConversationMessageTemplate(input: {conversationMessageTemplate: " +
            "{name: \$name, content: \$content, type: TEMPLATE_MESSAGE}, phoneNumberId: \$phoneNumberId}) { __typename conversationMessageTemplate { __typename id name content } } }"
        data(template, mapOf("name" to "Thanks", "content" to "Thank you!", "phoneNumberId" to numberId))
        assertEquals("CONVERSATION_MESSAGE_TEMPLATE_ALREADY_EXISTS", code(gql(template, mapOf("name" to "Thanks", "content" to "Again", "phoneNumberId" to numberId))))
    }

    @Test fun usersAndNumbers() {
        val numberId = paidNumber()
        val invite = "mutation inviteUsersToBusiness(\$inviteUsersToBusinessInput: InviteUsersToBusinessInput!) { inviteUsersToBusiness(input: \$inviteUsersToBusinessInput) " +
            "{ __typename invitedUsers { __typename id } invalidUsers { __typename email reasonForFailure } } }"
        val invited = data(invite, mapOf("inviteUsersToBusinessInput" to mapOf("usersToInvite" to listOf(
            mapOf("email" to "bob@example.com", "role" to "USER", "phoneNumberIds" to listOf(numberId)), mapOf("email" to "owner@example.com", "role" to "USER")))))
        assertEquals("USER_ALREADY_EXISTS", (invited.at("inviteUsersToBusiness.invalidUsers") as List<Map<String, Any?>>).single()["reasonForFailure"])
        val bobId = (invited.at("inviteUsersToBusiness.invitedUsers") as List<Map<String, Any?>>).single()["id"]
        val users = data("query UsersInBusiness(\$filter: UsersInBusinessInput) { usersInBusiness(filters: \$filter) { __typename users { __typename id email status } } me { __typename id role } }",
            mapOf("filter" to mapOf("userId" to bobId))).at("usersInBusiness.users") as List<Map<String, Any?>>
        assertEquals("PENDING", users.single()["status"])

        data("mutation updatePhoneNumberDetails(\$input: UpdatePhoneNumberDetailsInput!) { updatePhoneNumberDetails(input: \$input) { __typename phoneNumber { __typename id } } }",
            mapOf("input" to mapOf("phoneNumberId" to numberId, "patch" to mapOf("name" to "Shop", "avatarColour" to "RED"))))
        val numbers = data("query fetchPhoneNumbers { phoneNumbers { __typename edges { __typename node { __typename name avatarColour { __typename background } " +
            "users { __typename totalCount } } } } }").at("phoneNumbers.edges") as List<Map<String, Any?>>
        assertEquals(listOf("Shop", 2L), numbers.single().let { listOf(it.at("node.name"), it.at("node.users.totalCount")) })

        val cancel = "mutation cancelUserInvitationToBusiness(\$cancelUserInvitationToBusinessInput: CancelUserInvitationToBusinessInput!) { " +
            "cancelUserInvitationToBusiness(input: \$cancelUserInvitationToBusinessInput) { __typename cancelledInvitationsCount } }"
        data(cancel, mapOf("cancelUserInvitationToBusinessInput" to mapOf("id" to bobId)))
        assertEquals("NOT_FOUND", code(gql(cancel, mapOf("cancelUserInvitationToBusinessInput" to mapOf("id" to bobId)))))
        assertEquals(1L, data("query fetchPhoneNumbers { phoneNumbers { edges { node { users { totalCount } } } } }")
            .at("phoneNumbers.edges").let { (it as List<Map<String, Any?>>).single().at("node.users.totalCount") })
    }

    /** The sign-in stand-in as AppAuth drives it: authorization request with PKCE, then the code exchange. */
    private fun signIn(email: String): Map<String, Any?> {
        val verifier = "verifier-0123456789-0123456789-0123456789-0123"
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val redirect = (URL("${BackendServer.baseUrl}/authorize?response_type=code&client_id=app&state=s1&code_challenge_method=S256&code_challenge=$challenge" +
            "&login_hint=${URLEncoder.encode(email, "UTF-8")}&redirect_uri=${URLEncoder.encode("com.example.app:/auth/app", "UTF-8")}").openConnection() as HttpURLConnection)
            .run { instanceFollowRedirects = false; getHeaderField("Location") }
        assertTrue(redirect.endsWith("&state=s1"))
        return post("/token", "grant_type=authorization_code&code=${redirect.substringAfter("code=").substringBefore('&')}&code_verifier=$verifier")
    }

    private fun paidNumber(): String {
        BackendServer.store.setPaid(BackendServer.store.userByEmail("owner@example.com")!!)
        data("mutation provisionNewNumber(\$phoneNumber: String!) { purchaseNumber(input: {phoneNumberE164: \$phoneNumber}) { __typename result { __typename phoneNumber { __typename id } } } }",
            mapOf("phoneNumber" to "+447700900100"))
        return data("query getUserPhoneNumbers { me { __typename phoneNumbers { __typename edges { __typename node { __typename id } } } } }")
            .at("me.phoneNumbers.edges").let { (it as List<Map<String, Any?>>).single().at("node.id") as String }
    }

    private fun gql(query: String, vars: Map<String, Any?> = emptyMap(), token: String = this.token): Map<String, Any?> =
        request("/graphql", Gson().toJson(mapOf("operationName" to Regex("(query|mutation) (\\w+)").find(query)!!.groupValues[2], "variables" to vars, "query" to query)), "application/json", token)

    private fun data(query: String, vars: Map<String, Any?> = emptyMap(), token: String = this.token): Map<String, Any?> =
        gql(query, vars, token).also { assertEquals(null, it["errors"]) }["data"] as Map<String, Any?>

    private fun code(response: Map<String, Any?>) = (response["errors"] as List<Map<String, Any?>>).single().at("extensions.code")

    private fun post(path: String, form: String) = request(path, form, "application/x-www-form-urlencoded", null)

    private fun get(path: String) = URL(BackendServer.baseUrl + path).readText()

    private fun request(path: String, body: String, type: String, token: String?): Map<String, Any?> =
        (URL(BackendServer.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", type)
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            outputStream.write(body.toByteArray())
            com.google.gson.GsonBuilder().setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(inputStream.reader().readText(), Map::class.java) as Map<String, Any?>
        }

    private fun Map<String, Any?>.at(path: String): Any? = path.split('.').fold(this as Any?) { o, k -> (o as Map<String, Any?>?)?.get(k) }
}
