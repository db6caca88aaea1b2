package chats

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthService
import app.chatdetail.ChatOptionsViewModel
import app.business.model.Attachment
import app.graphql.ApiServiceDefinition
import app.input.ConversationMessageMMSInput
import app.storage.S3Uploader
import app.voip.UserStatusChecker
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.type.ConversationMessageMMSType
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.repository.ConversationRepository
import com.raltafen.chalkboard.workers.SilentNotificationWorker
import org.koin.core.context.loadKoinModules
import app.preferences.SharedPreferenceStore
import app.repository.ChatRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl
import backend.BackendServer
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.request.RequestHeaders
import com.raltafen.chalkboard.network.AuthType
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vm.ApolloClientHolder
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor

/** The chats jobs through the app's own view models and repository, against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatsTest {
    private lateinit var token: String
    private lateinit var numberId: String
    private lateinit var phones: UserPhoneNumberRepositoryImpl
    private lateinit var chats: ChatRepositoryImpl

    /** Adds the account's bearer token, as the sign-in part's token interceptor does in the app. */
    private val bearer = object : ApolloInterceptor {
        override fun interceptAsync(
            request: ApolloInterceptor.InterceptorRequest, chain: ApolloInterceptorChain,
            dispatcher: Executor, callBack: ApolloInterceptor.CallBack
        ) = chain.proceedAsync(
            request.toBuilder().requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer $token").build()).build(),
            dispatcher, callBack
        )

        override fun dispose() {}
    }

    private val auth = object : AuthService {
        private val apollo by lazy { ApolloClientHolder(bearer).getApolloClient() }
        override fun getApolloClient(): ApolloClient = apollo
        override suspend fun exchangeAuthCode(context: Context, authRequest: AuthorizationResponse) = error("unused")
        override suspend fun identify(businessId: String?, userId: String?) = error("unused")
        override suspend fun fetchAuthConfig(authType: AuthType): AuthorizationRequest = error("unused")
        override fun isLoggedIn() = true
        override suspend fun logout() = error("unused")
        override fun clearSession() = error("unused")
    }

    @Before fun signIn() {
        BackendServer.start(0)
        System.setProperty("chalkboard.api.url", "${BackendServer.baseUrl}/graphql")
        val user = BackendServer.store.createAccount("owner@example.com")
        BackendServer.store.setPaid(user)
        token = BackendServer.tokensFor(user)["access_token"] as String
        val bought = gql("mutation { purchaseNumber(input: {phoneNumberE164: \"+447700900100\"}) { result { phoneNumber { id } } } }")
        numberId = bought.getJSONObject("purchaseNumber").getJSONObject("result").getJSONObject("phoneNumber").getString("id")
        phones = UserPhoneNumberRepositoryImpl(SharedPreferenceStore(), auth)
        assertTrue(runBlocking { phones.getAreLoggedScopesLoaded().await() })
        chats = ChatRepositoryImpl(auth, phones)
    }

    @After fun stop() {
        BackendServer.stop()
        System.clearProperty("chalkboard.api.url")
    }

    @Test fun listsConversationsAndSearchesThem() {
        BackendServer.store.receiveMessage(numberId, "+447700900555", "Hello?")
        BackendServer.store.receiveMessage(numberId, "+447700900666", "Are you open?")
        val list = ChatsViewModel(chats, SavedStateHandle(), phones)
        list.refetch()
        idleUntil { list.isFetching.value == false }
        assertEquals(setOf("Hello?", "Are you open?"), list.conversations.value!!.map { it.latestMessage }.toSet())
        assertTrue(list.conversations.value!!.all { it.hasUnreadMessages })

        val search = ChatsViewModel(chats, SavedStateHandle(mapOf("query" to "0666")), phones)
        search.refetch()
        idleUntil { search.isFetching.value == false }
        assertEquals(listOf("07700 900666"), search.conversations.value!!.map { it.phoneNumber })
    }

    @Test fun readsAThreadSendsATextAndMarksItRead() {
        BackendServer.store.receiveMessage(numberId, "+447700900555", "Hello?")
        val conversation = runBlocking { chats.fetchConversationsPage("", true) }.conversations.single()
        assertTrue(conversation.hasUnreadMessages)
        val history = runBlocking { chats.fetchNextConversationMessagesPage(null, conversation.id) }
        assertEquals(listOf("Hello?"), history.messages.map { it.content })

        val sent = runBlocking { chats.sendMessage(conversation.id, "We are open", null) }!!
        assertEquals("We are open", sent.content)
        assertTrue(sent.isSender)
        runBlocking { chats.markConversationAsRead(conversation.id) }
        val after = runBlocking { chats.fetchConversationsPage("", true) }.conversations.single()
        assertEquals("We are open", after.latestMessage)
        assertFalse(after.hasUnreadMessages)
    }

    @Test fun deletesAConversationFromItsOptions() {
        BackendServer.store.receiveMessage(numberId, "+447700900555", "Hello?")
        val conversation = runBlocking { chats.fetchConversationsPage("", true) }.conversations.single()
        val options = ChatOptionsViewModel(conversation, null, chats)
        options.deleteConversation()
        idleUntil { options.deleteSignal.value != null || options.errorSignal.value != null }
        assertEquals(Unit, options.deleteSignal.value)
        assertTrue(runBlocking { chats.fetchConversationsPage("", true) }.conversations.isEmpty())
    }

    @OptIn(KoinInternalApi::class)
    @Test fun uploadsAPhotoThroughThePresignedUrlAndSendsIt() {
        BackendServer.store.receiveMessage(numberId, "+447700900555", "Hello?")
        val conversation = runBlocking { chats.fetchConversationsPage("", true) }.conversations.single()
        val (presigned, type) = runBlocking {
            chats.fetchAttachmentUploadURLs(listOf(Attachment(type = AttachmentType.PICTURE, extension = "JPG")))
        }!!.single()
        assertEquals(AttachmentType.PICTURE, type)
        val koin = koinApplication { modules(module { single { OkHttpClient() } }) }.koin
        val storage = ApiServiceDefinition(koin.scopeRegistry.rootScope, parametersOf())
        val upload = runBlocking { storage.upload(S3Uploader.defaultHeaders, presigned.url!!, byteArrayOf(1, 2, 3).toRequestBody()) }
        assertTrue(upload.isSuccessful)

        val sent = runBlocking { chats.sendMessage(conversation.id, "", listOf(ConversationMessageMMSInput(presigned.file, ConversationMessageMMSType.PHOTO))) }!!
        assertEquals(ConversationMessage.MessageType.PHOTO, sent.messageType)
        assertEquals(3, URL(sent.mediaUrl).readBytes().size)
    }

    @Test fun listsTheTemplatesToInsert() {
        gql("mutation { createConversationMessageTemplate(input: {conversationMessageTemplate: {name: \"Thanks\", content: \"Thank you!\", type: TEMPLATE_MESSAGE}}) { conversationMessageTemplate { id } } }")
        val templates = TemplateViewModel(auth, UserStatusChecker(auth, phones, SharedPreferenceStore()))
        templates.fetchTemplates()
        idleUntil { templates.templates.value != null || templates.fetchError.value != null }
        assertEquals(listOf("Thanks" to "Thank you!"), templates.templates.value!!.map { it.name to it.content })
    }

    @Test fun silentPushRefreshesTheConversations() {
        loadKoinModules(module { single<AuthService> { auth }; single<ConversationRepository> { chats } })
        BackendServer.store.receiveMessage(numberId, "+447700900555", "Hello?")
        val context = ApplicationProvider.getApplicationContext<Context>()
        val push = OneTimeWorkRequestBuilder<SilentNotificationWorker>().setInputData(workDataOf("conversationId" to "c1")).build()
        WorkManager.getInstance(context).enqueue(push)
        idleUntil { WorkManager.getInstance(context).getWorkInfoById(push.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(push.id).get()!!.state)
        assertEquals(listOf("Hello?"), chats.getConversations().map { it.latestMessage })
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun gql(query: String): JSONObject = (URL("${BackendServer.baseUrl}/graphql").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true
        setRequestProperty("Content-Type", "application/json")
        setRequestProperty("Authorization", "Bearer $token")
        outputStream.write(JSONObject().put("query", query).toString().toByteArray())
        JSONObject(inputStream.reader().readText()).getJSONObject("data")
    }
}
