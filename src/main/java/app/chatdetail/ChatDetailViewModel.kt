/*
 * Drives a chat thread screen: it resolves the conversation to show, loads its stored messages and
 * paging cursor, refreshes from the server, pages older messages and uploads attachments before
 * sending them as one message. The constructor inputs pick the conversation in the init block, and
 * loadConversationDetails then fills messages, canSendMessage and nextPageToken from it, which
 * refreshMessages and fetchNextPage reuse. Results and failures reach the UI only through the
 * LiveData and SingleLiveEvent fields. Attachment sending first asks the repository for upload
 * targets, stores the built group in PendingAttachmentStore, then enqueues parallel upload workers
 * followed by one send worker, all tagged so workInfos can observe them.
 */
package app.chatdetail

import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.analytics.AnalyticsTracker
import app.auth2.AuthService
import app.business.model.Attachment
import com.apollographql.apollo.api.Input
import app.input.ConversationMessageMMSInput
import app.input.CustomerInput
import app.repository.ConversationRepository
import app.repository.PagedCustomerRepository
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.SingleLiveEvent
import app.chat.attachment.CustomerAssignCallback
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.type.ConversationMessageMMSType
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerAdditionalFieldsAdapter
import com.raltafen.chalkboard.workers.AttachmentsUploadWorker
import com.raltafen.chalkboard.workers.SendMessageWorker
import conversation.CustomerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import phonebook.helpers.getVideoDurationSeconds
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import kotlin.random.Random

/**
 * Keeps the raw constructor inputs as well as the resolved conversation; later lookups such as
 * getConversationId and buildCustomer give the raw values priority over conversationState.
 */
class ChatDetailViewModel(
    conversation: Conversation?,
    customer: Customer?,
    conversationId: String?,
    conversationKey: String?,
    customerId: String?,
    internal val chatRepository: ConversationRepository,
    internal val customerRepository: PagedCustomerRepository,
    internal val productAnalytics: AnalyticsTracker,
    internal val workManager: WorkManager,
    internal val dataService: AuthService,
    private val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl
) : ViewModel(), Serializable, PagingFooterViewModel {

    internal val conversation = conversation
    internal var customer = customer
    internal val conversationId = conversationId
    internal val conversationKey = conversationKey
    internal val customerId = customerId

    var draftText: String? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Every coroutine this class launches runs on this IO dispatcher and switches to Main only to
     * post results.
     */
    internal val dispatcher = Dispatchers.IO.also {
        chatRepository.getPageSize()
    }

    /**
     * Each mutable LiveData here is paired with a read-only LiveData view of the same object, so
     * both names always report the same value.
     */
    val isLoadingNextPage = MutableLiveData<Boolean>(false)
    val loadingNextPage: LiveData<Boolean> = isLoadingNextPage

    val canSendMessage = MutableLiveData<Boolean>()
    val canSendMessageLiveData: LiveData<Boolean> = canSendMessage

    val conversationSource = MutableLiveData<Conversation?>()
    val conversationState: LiveData<Conversation?> = conversationSource

    val titleEvent = SingleLiveEvent<String?>()
    val uploadCountEvent = SingleLiveEvent<String?>()
    private var pageJob: Job? = null
    // Evaluated once at construction time
    val isPageJobActive = pageJob?.isActive == false

    /**
     * Holds the full message list read back from the repository, not a page delta; each load
     * replaces the previous list.
     */
    val messages = SingleLiveEvent<List<ConversationMessage>>()
    val isRefreshing = MutableLiveData<Boolean>(false)
    val refreshingState: LiveData<Boolean> = isRefreshing
    val refreshError = SingleLiveEvent<Throwable>()
    val pageError = SingleLiveEvent<Throwable>()
    val generalError = SingleLiveEvent<Throwable>()
    val scrollToBottomEvent = SingleLiveEvent<Unit?>()
    val customerUpdateEvent = SingleLiveEvent<Customer?>()
    val progressEvent = SingleLiveEvent<Int?>()

    /**
     * Paging cursor for fetchNextPage; set from the conversation's cursor in
     * loadConversationDetails and cleared by refreshMessages before reloading.
     */
    private var nextPageToken: String? = null
    internal var isSending = false

    init {
        // Picks the conversation by what was supplied: a customer alone is looked up by the id of
        // its first contact, a bare conversationId is read from the repository, and any other mix
        // uses the passed conversation as is. For example, customer set with conversation and
        // conversationId both null takes the first branch.
        if (conversation == null && customer != null && conversationId == null) {
            conversationSource.value = chatRepository.findConversation(customer.customerContacts?.getOrNull(0)?.id)
        } else if (conversation == null && customer == null && conversationId != null) {
            conversationSource.value = chatRepository.getConversation(conversationId)
        } else {
            conversationSource.value = conversation
        }

        // Details are loaded only when a conversation was found, so a screen opened for an unknown
        // contact starts with no messages and canSendMessage unset.
        if (conversationState.value != null) {
            loadConversationDetails()
        }

    }

    /**
     * Declared after init on purpose in effect: property initializers run in order, so
     * getConversationId already sees the conversationState set above. The tag matches the first
     * tag that uploadAttachments puts on its work requests, so this observes that conversation's
     * uploads and sends; it falls back to an empty tag when no id is known.
     */
    val workInfos = workManager.getWorkInfosByTagLiveData(getConversationId() ?: conversationId ?: "")

    var userPhoneNumber = userPhoneNumberRepository.getSelectedPhoneNumberEntry()

    /**
     * Reads the stored messages for the current conversation and derives paging state from its
     * cursor: a cursor means older pages exist, so canSendMessage becomes true and the cursor
     * becomes nextPageToken; no cursor sets both to false and null. Both branches do the same
     * work, one inline and one posted to the main thread; failures go to refreshError.
     */
    private fun loadConversationDetails() {
        if (Looper.getMainLooper() == null) {
            try {
                val conversation = conversationState.value
                conversation?.let {
                    messages.postValue(chatRepository.getMessages(conversationId = it.id))
                    it.cursor?.let { cursor ->
                        canSendMessage.postValue(true)
                        nextPageToken = cursor
                    }
                        ?: run {
                            canSendMessage.postValue(false)
                            nextPageToken = null
                        }
                }
            } catch (e: Exception) {
                refreshError.postValue(e)
            }
        } else {
            // Posting to the main looper means this work runs later, after the caller returns, and
            // reads conversationState.value at that time rather than at the call.
            Handler(Looper.getMainLooper()).post {
                try {
                    val conversation = conversationState.value
                    conversation?.let {
                        val cursor = it.cursor
                        messages.postValue(chatRepository.getMessages(conversationId = it.id))
                        cursor?.let {
                            canSendMessage.postValue(true)
                            nextPageToken = cursor
                        }
                            ?: run {
                                canSendMessage.postValue(false)
                                nextPageToken = null
                            }
                    }
                } catch (e: Exception) {
                    refreshError.postValue(e)
                }
            }
        }
    }

    /**
     * With refresh true the conversation is fetched from the server, by node key when one is
     * known, otherwise by phone number; with refresh false, or when neither key exists, the
     * current conversation is reused. For example refresh=false with a node key still skips the
     * network and only reloads stored messages.
     */
    fun refreshMessages(refresh: Boolean) {
        viewModelScope.launch(dispatcher) {
            try {
                try {
                    withContext(Dispatchers.Main) {
                        isLoadingNextPage.postValue(true)
                    }

                    // The constructor's conversationKey and customerId win over the values on the
                    // current conversation.
                    val nodeKey = conversationKey ?: conversationState.value?.nodeId
                    val phoneKey = customerId ?: conversationState.value?.phoneNumber
                    val result = if (refresh && nodeKey != null) {
                        chatRepository.fetchConversation(nodeKey)
                    } else if (refresh && phoneKey != null) {
                        chatRepository.fetchConversationForPhoneNumber(phoneKey)
                    }else {
                        conversationState.value
                    }

                    withContext(Dispatchers.Main) {
                        // The token is cleared before reloading so paging restarts from the cursor
                        // of the newly posted conversation.
                        nextPageToken = null
                        conversationSource.postValue(result)
                        viewState.postValue(PagingFooterViewModel.State.HIDDEN)
                        loadConversationDetails()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        refreshError.postValue(e)
                    }
                }
            } finally {
                // Runs in finally so the loading flag is cleared whether the fetch succeeded,
                // failed or was cancelled.
                withContext(Dispatchers.Main) { isLoadingNextPage.postValue(false) }
            }
        }
    }

    /**
     * The paging footer starts in LOADING; refreshMessages hides it and retry sets it back to
     * LOADING.
     */
    private val viewState = MutableLiveData(PagingFooterViewModel.State.LOADING)

    override val state: LiveData<PagingFooterViewModel.State> get() = viewState

    fun fetchNextPage() {
        // Ignores calls while a previous page request is still running, so rapid scroll triggers
        // start at most one request at a time.
        if(pageJob?.isActive == true) return
        pageJob = viewModelScope.launch(dispatcher) {
            try {
                try {
                    withContext(Dispatchers.Main) {
                        isLoadingNextPage.postValue(true)
                    }
                    conversationState.value?.let { conversation ->
                        if (isPageJobActive) return@let
                        // Passes the token taken from the conversation cursor; the result is not
                        // read here, and the full list is instead read back from the repository
                        // afterwards.
                        chatRepository.fetchNextConversationMessagesPage(
                            nextPageToken, conversationId = conversation.id
                        )

                        withContext(Dispatchers.Main) {
                            conversationState.value?.let {
                                messages.postValue(chatRepository.getMessages(conversationId = it.id))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // Page failures go to pageError, separate from refreshError, so the UI can
                        // react to them differently.
                        pageError.postValue(e)
                    }
                }
            } finally {
                withContext(Dispatchers.Main) {
                    isLoadingNextPage.postValue(false)
                }
            }
        }
    }

    /**
     * Part of the paging footer contract: shows the loading footer again and repeats the page
     * request, which is skipped if one is still active.
     */
    override fun  retry() {
        viewState.postValue(PagingFooterViewModel.State.LOADING)
        fetchNextPage()
    }

    /**
     * Returns a phone number despite the name. Order: the constructor conversation's number, then
     * the current conversation's number, and only when there is no current conversation the
     * customer's primary phone or customerId. A current conversation with a null number returns
     * null without trying the customer.
     */
    fun getConversationId(): String? {
        conversation?.phoneNumber?.let { return it }
        val current = conversationState.value
        return if (current != null) current.phoneNumber else (customer?.getPrimaryPhone() ?: customerId)
    }

    /**
     * Unlike getConversationId, the customer's primary phone wins over the conversation's number.
     */
    fun getPhoneNumber(): String? {
        return customer?.getPrimaryPhone() ?: conversationState.value?.phoneNumber
    }

    /**
     * Merges the known customer with the conversation: customer fields win, names fall back to the
     * conversation, and missing ids become empty strings. Without customer contacts a single phone
     * contact is made from getPhoneNumber, labelled with the app's main label string (empty when
     * no app context), and its isBlocked flag comes from isContactKnown.
     */
    fun buildCustomer(): Customer {
        return Customer(
            customerId = customer?.customerId ?: (conversationState.value?.customerId ?: ""),
            nodeId = customer?.nodeId ?: "",
            givenName = customer?.givenName ?: (conversationState.value?.givenName),
            familyName = customer?.familyName ?: (conversationState.value?.familyName),
            company = customer?.company,
            dateOfBirth = customer?.dateOfBirth,
            notes = customer?.notes,
            website = customer?.website,
            customerContacts = customer?.customerContacts ?: listOf(
                CustomerFragment.Contact(
                    identityDisplay = getPhoneNumber() ?: "",
                    identity = getPhoneNumber() ?: "",
                    label = ChalkboardApplication.ApplicationContextProvider.appContext()?.getString(
                        R.string.main_label
                    ) ?: "",
                    medium = ContactMedium.PHONE,
                    isBlocked = isContactKnown()
                )
            )
        )
    }

    /**
     * True when the constructor conversation or the current conversation marks the customer as
     * blocked, or the customer has a preferred phone; any one of the three is enough.
     */
    fun isContactKnown(): Boolean {
        val emailOrPhoneFragment = conversation
        val customerFragment = customer
        val conversationFragmentNew = conversationState.value
        var isKnown = emailOrPhoneFragment?.isCustomerBlocked == true

        isKnown = isKnown || customerFragment?.hasPreferredPhone() == true
        isKnown = isKnown || conversationFragmentNew?.isCustomerBlocked == true
        return isKnown
    }

    /** The thread header's title: the customer's name, else the phone number (formatCustomerTitle without a label). */
    fun applyRefreshedConversation(conversation: Conversation?) = applyRefreshedConversation(this, conversation)

    /**
     * Passes a null label, so the title is the built customer's full name, or the phone number
     * when the name is null.
     */
    fun getConversationTitle(relevantContext: Context): String? =
        formatCustomerTitle(relevantContext, buildCustomer().getFullName(), null, getPhoneNumber())

    /**
     * A given name plus label becomes the formatted "name, label" string, except that for a
     * contact where isContactKnown is false the main label is left off. For example givenName
     * "Ann" with the main label and isContactKnown false gives just "Ann"; with a label "Work" it
     * gives the formatted pair. With no name the phone number is used, and with neither the result
     * is null.
     */
    fun formatCustomerTitle(
        relevantContext: Context,
        givenName: String?,
        label: String?,
        phoneNumber: String?
        ): String? {
        var title: String? = null
        if (!isContactKnown() && label != CustomerAdditionalFieldsAdapter.Label.MAIN.content && label != null && givenName != null) {
            title = relevantContext.getString(R.string.customer_details_item_title, givenName, label)
        } else if (isContactKnown() && label != null && givenName != null) {
            title = relevantContext.getString(R.string.customer_details_item_title, givenName, label)
        } else if (givenName != null) {
            title = givenName
        } else if (phoneNumber != null) {
            title = phoneNumber
        }
        return title
    }

    fun sendMessage(vcfData: String, callback: CustomerAssignCallback) {
        // The vCard parsing and customer handling run in FetchCustomerFromVcf on the IO
        // dispatcher; the callback receives its outcome.
        viewModelScope.launch(dispatcher) { FetchCustomerFromVcf(vcfData, this@ChatDetailViewModel, callback).run() }
    }

    companion object {

        /** A conversation fetched or created on the server becomes the screen's conversation, on the main thread. */
        fun applyRefreshedConversation(chatDetailViewModel: ChatDetailViewModel, conversation: Conversation?) {
            // A null conversation is ignored, so a failed lookup leaves the current conversation
            // in place.
            if (conversation != null) {
                Handler(Looper.getMainLooper()).post(PostConversationRunnable(chatDetailViewModel, conversation))
            }
        }

        fun launchWithCallback(chatDetailViewModel: ChatDetailViewModel, callback: SingleLiveEvent<*>? = null) {
            chatDetailViewModel.viewModelScope
                .launch(chatDetailViewModel.dispatcher) {
                    @Suppress("UNCHECKED_CAST")
                    FetchCustomerCoroutine(chatDetailViewModel, callback as SingleLiveEvent<Customer?>?, null)()
                }
        }
        @Suppress("NewApi")
        fun querySizeInMb(uri: Uri): Double {
            var querySize = 0.0
            ChalkboardApplication.ApplicationContextProvider.appContext()?.contentResolver?.query(uri, null, null, null, null)
                ?.use { cursor: Cursor ->
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    cursor.moveToFirst()
                    if (sizeIndex >= 0) {
                        querySize = cursor.getDouble(sizeIndex) / ( 1024 * 1024)                    }
                    cursor.close()
                }
            return querySize
        }
        @Suppress("NewApi")
        private fun computeFileSizeInMb(uri: Uri): Double {

            var fileSize = 0.0

            val tempFile = copyUriToTempFile(uri)

            if (tempFile != null && tempFile.exists()) {
                val bytes: Double = tempFile.length().toDouble()
                val kb: Double = bytes / 1024
                val mb: Double = kb / 1024
                fileSize = mb
            }
            tempFile?.delete()
            return fileSize
        }

        /**
         * Returns null when there is no app context or the resolver opens no stream. The name
         * parts come from the fixed string "temp_file", which has no dot, so the prefix is
         * "temp_file" and the suffix is just "."; when the external documents directory is null,
         * File.createTempFile uses the system temp directory.
         */
        private fun copyUriToTempFile(uri: Uri): File? {
            val inputStream = ChalkboardApplication.ApplicationContextProvider.appContext()?.contentResolver?.openInputStream(uri) ?: return null
            val outputDir = ChalkboardApplication.ApplicationContextProvider.appContext()?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val tempFile = File.createTempFile(
                "temp_file".split(".").getOrNull(0) ?: "",
                ".${"temp_file".split(".").getOrNull(1) ?: ""}",
                outputDir
            )
            inputStream.use { input ->
                FileOutputStream(tempFile).use { outputStream ->
                    input.copyTo(outputStream)
                }
            }
            return tempFile
        }

        /**
         * Builds the MMS input for one uploaded file from its type. Photos and videos get their
         * size by copying the content, documents and voice notes by querying the provider. Names
         * come from the server file key for media and from attachmentTitle otherwise.
         */
        fun buildAttachmentMessage(
            chatDetailViewModel: ChatDetailViewModel,
            file: String,
            fileUri: Uri,
            fileType: ConversationMessageMMSType,
            attachmentTitle: String?,
            customerInput: CustomerInput?
        ): ConversationMessageMMSInput {
            return when (fileType) {
                ConversationMessageMMSType.PHOTO -> {
                    // Bounds-only decoding fills outWidth and outHeight without allocating the
                    // bitmap, so a temporary copy is enough to learn the dimensions.
                    val optionsJpg = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    val tempFile = copyUriToTempFile(fileUri)
                    BitmapFactory.decodeFile(tempFile?.absolutePath, optionsJpg)
                    tempFile?.delete()
                    val height = optionsJpg.outHeight
                    val width = optionsJpg.outWidth
                    ConversationMessageMMSInput(
                        fileKey = file,
                        type = fileType,
                        name = Input.optional(file.split(".").firstOrNull() ?: ""),
                        width = Input.optional(width),
                        height = Input.optional(height),
                        size = Input.optional(computeFileSizeInMb(fileUri))
                    )
                }

                ConversationMessageMMSType.VIDEO -> {
                    // The duration in seconds is truncated by toInt, so 12.9 seconds is sent as
                    // 12; voice notes below use the same helper.
                    val length = getVideoDurationSeconds(fileUri).toInt()
                    ConversationMessageMMSInput(
                        fileKey = file,
                        type = fileType,
                        name = Input.optional(file.split(".").firstOrNull() ?: ""),
                        length = Input.optional(length),
                        size = Input.optional(computeFileSizeInMb(fileUri))
                    )
                }

                ConversationMessageMMSType.DOCUMENT -> {
                    ConversationMessageMMSInput(
                        fileKey = file,
                        type = fileType,
                        name = Input.optional(attachmentTitle),
                        size = Input.optional(
                            querySizeInMb(fileUri)
                        )
                    )
                }

                ConversationMessageMMSType.VOICE_NOTE -> {

                    val length = getVideoDurationSeconds(fileUri).toInt()
                    ConversationMessageMMSInput(
                        fileKey = file,
                        type = fileType,
                        name = Input.optional(attachmentTitle),
                        size = Input.optional(
                            querySizeInMb(fileUri)
                        ),
                        length = Input.optional(length)
                    )
                }

                ConversationMessageMMSType.CONTACT -> {

                    ConversationMessageMMSInput(
                        fileKey = file,
                        type = fileType,
                        name = Input.optional(attachmentTitle),
                        size = Input.optional(0.0),
                        customerContactDetails = customerInput?.let { Input.optional(it) } ?: Input.absent()
                    )
                }

                else -> {
                    // Any other type, such as the unknown value, is sent with only its key and
                    // type.
                    ConversationMessageMMSInput(
                        fileKey = file,
                        type = fileType,
                    )
                }
            }
        }
    }


    /**
     * Attachments are paired with the server's upload targets by position, so the repository's
     * list must follow the order of attachments. A shorter list only sends the first entries; a
     * longer one throws an index error, which the catch at the end posts to generalError. A null
     * result sends nothing.
     */
    fun uploadAttachments(attachments: List<Attachment>, message: String) {
        viewModelScope.launch(dispatcher) {
            try {
                val filesArg = chatRepository.fetchAttachmentUploadURLs(attachments)

                filesArg?.let {
                    // Random group number from 1000 to 9998, used as the store key, a work tag and
                    // the send worker's input.
                    val sendingGroupPosition = Random.nextInt(1000, 9999)

                    val attachmentUuids = mutableListOf<OneTimeWorkRequest>()
                    val builtAttachments = mutableListOf<AttachmentUpload>()

                    for (index in it.indices) {
                        val uuid = it[index].first.file
                        val file = it[index].first.file
                        val fileUri = attachments[index].fileUri ?: Uri.EMPTY
                        val fileType = it[index].second
                        builtAttachments.add(
                            AttachmentUpload(
                                uuid = uuid,
                                attachment = attachments[index],
                                mediaInput =
                                Companion.buildAttachmentMessage(
                                    this@ChatDetailViewModel,
                                    file,
                                    fileUri,
                                    when (fileType) {
                                        // Maps the attachment type to the MMS type: a null type
                                        // becomes the unknown value and any type not listed is
                                        // sent as a document.
                                        AttachmentType.PICTURE -> ConversationMessageMMSType.PHOTO
                                        AttachmentType.VIDEO -> ConversationMessageMMSType.VIDEO
                                        AttachmentType.OTHER_DOCUMENT -> ConversationMessageMMSType.DOCUMENT
                                        AttachmentType.VOICE_NOTE -> ConversationMessageMMSType.VOICE_NOTE
                                        AttachmentType.CONTACT -> ConversationMessageMMSType.CONTACT
                                        null -> {
                                            ConversationMessageMMSType.UNKNOWN__
                                        }
                                        else -> ConversationMessageMMSType.DOCUMENT
                                    },
                                    attachmentTitle = attachments[index].attachmentTitle,
                                    customerInput = attachments[index].customerInput
                                ),
                                uploadUrl = it[index].first.url.orEmpty()
                            )
                        )
                    }

                    val conversationExtra = conversationState.value
                    // The group is stored before any work is enqueued; the send worker receives
                    // only the group number, which is the key used here.
                    PendingAttachmentStore.pendingAttachmentsById[sendingGroupPosition] =
                        PendingAttachments(
                            attachments = builtAttachments,
                            conversationId = conversationExtra?.id.orEmpty(),
                            phoneNumber = getConversationId().orEmpty(),
                            message = message,
                            groupAttachmentId = sendingGroupPosition.toString()
                        )

                    // One upload request per target, carrying its upload URL and file key; tags
                    // let the group be found by conversation, by source URI and by group number.
                    for (index in it.indices) {
                        val uploadAttachmentWorkRequest = OneTimeWorkRequestBuilder<AttachmentsUploadWorker>()
                            .setInputData(
                                workDataOf(
                                    "upload_url" to it[index].first.url.orEmpty(),
                                    "uuid" to  it[index].first.file,
                                ),
                            ).addTag(getConversationId() ?: conversationId.orEmpty())
                            .addTag("pending_attachments")
                            .addTag(attachments[index].fileUri.toString())
                            .addTag(sendingGroupPosition.toString())
                            .build()
                        attachmentUuids.add(uploadAttachmentWorkRequest)
                        // Records each upload request id under its group and index so the group's
                        // task ids can be looked up from the store.
                        PendingAttachmentStore.setUploadTaskId(
                            sendingGroupPosition,
                            index,
                            uploadAttachmentWorkRequest.id.toString()
                        )
                    }

                    val sendMessageWorkRequest = OneTimeWorkRequestBuilder<SendMessageWorker>()
                        .setInputData(
                            workDataOf(
                                "group_position" to sendingGroupPosition,
                            )
                        )
                        .addTag(getConversationId() ?: conversationId.orEmpty())
                        .addTag("sending_attachments")
                        .addTag(sendingGroupPosition.toString())
                        .build()
                    // Adds every upload id and the send id to the shared pending list before
                    // enqueuing.
                    PendingAttachmentStore.pendingTaskIds.addAll(attachmentUuids.map { it.id.toString() })
                    PendingAttachmentStore.pendingTaskIds.addAll(listOf(sendMessageWorkRequest.id.toString()))
                    PendingAttachmentStore.setPendingTaskId(
                        sendingGroupPosition,
                        sendMessageWorkRequest.id.toString()
                    )
                    // Uploads run in parallel and the send request runs only after all of them
                    // succeed; if an upload fails, WorkManager fails the send request too.
                    workManager
                        .beginWith(attachmentUuids)
                        .then(listOf(sendMessageWorkRequest))
                        .enqueue()

                    withContext(Dispatchers.Main) {
                        // Reports the group number so the UI can match the work tagged with it.
                        uploadCountEvent.postValue(sendingGroupPosition.toString())
                    }


                }
            } catch (e: Exception) {
                // postValue is safe from the IO thread here, unlike the Main switches used
                // elsewhere, so errors still reach observers.
                generalError.postValue(e)
            }
        }
    }

}
