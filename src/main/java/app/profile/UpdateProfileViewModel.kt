package app.profile

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.graphql.AccountDetailsQuery
import app.graphql.FileUploadPresignedURLsQuery
import app.storage.S3Uploader
import app.voip.SingleLiveEvent
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.FileType
import com.raltafen.chalkboard.workers.AttachmentsUploadWorker
import java.io.File
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The update-profile screen's model. FetchUserDataContinuation fills the user, photoUri,
 * businessName and firstName; UpdateInfoContinuation saves the profile and reports through
 * profileUpdated or error, uploading a newly picked photo through [uploadPhoto] first.
 */
class UpdateProfileViewModel(
    val graphQl: AuthService,
    private val uploader: S3Uploader,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    val mutableUser = MutableLiveData<UserInBusiness>()
    val user: LiveData<UserInBusiness> = mutableUser
    val error = SingleLiveEvent<Exception>()
    val profileUpdated = SingleLiveEvent<Unit>()

    var photoUri: Uri? = null
    var businessName: String = ""
    var firstName: String = ""

    /** What UpdateProfileFragment shows of the loaded user: its login and its avatar. */
    class UserInfo(val login: String, val avatar: Uri?)

    val userInfo: LiveData<UserInfo> = user.map { UserInfo(it.email, it.avatar?.let(Uri::parse)) }
    val errorLiveData: LiveData<Exception> get() = error
    val saveResult: LiveData<Unit> get() = profileUpdated

    /** The business's country (AccountDetailsQuery), which the change-number sheet starts from. */
    var countryCode: String = ""

    init {
        viewModelScope.launch(dispatcher, block = FetchUserDataContinuation(this, null) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch(dispatcher) {
            runCatching { graphQl.getApolloClient().query(AccountDetailsQuery()).await() }.getOrNull()
                ?.data?.me?.business?.countryCode?.let { countryCode = it }
        }
    }

    /** The fragment's save: the name typed in the form, sent by UpdateInfoContinuation. */
    fun onClickSaveButton(name: String) {
        viewModelScope.launch(dispatcher, block = UpdateInfoContinuation(this, name, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Called by the save coroutine with its own continuation (UploadPhotoContinuation keeps this
     * call's state): uploads the picked photo and gives back its storage URL.
     */
    fun uploadPhoto(continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { upload() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * The file goes to the presigned URL the server hands out for an avatar of that name. The
     * picker hands a content uri: its bytes are copied to a temporary file (the way the chat
     * attachments' upload reads theirs), named after the image's type.
     */
    private suspend fun upload(): String? = withContext(dispatcher) {
        val uri = photoUri ?: return@withContext null
        val type = ChalkboardApplication.appContext()?.contentResolver?.getType(uri)
        val extension = type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: File(uri.path.orEmpty()).extension
        val fileName = "${UUID.randomUUID()}.${extension.lowercase()}"
        val file = AttachmentsUploadWorker.copyToTempFile(uri, fileName) ?: return@withContext null
        try {
            val response = graphQl.getApolloClient()
                .query(FileUploadPresignedURLsQuery(listOf(fileName), Input.optional(FileType.AVATAR)))
                .toBuilder().responseFetcher(ApolloResponseFetchers.NETWORK_ONLY).build()
                .await()
            response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
            val url = response.data?.fileUploadPresignedURLs?.presignedURLs?.firstOrNull()?.url ?: return@withContext null
            val upload = uploader.upload(S3Uploader.defaultHeaders, url, file.asRequestBody())
            if (!upload.isSuccessful) throw IllegalStateException("Photo upload failed: ${upload.code()}")
            url
        } finally {
            file.delete()
        }
    }
}
