/*
 * Runs one conversation screen. onCreate reads the conversation, customer and ids from the
 * arguments, builds ChatDetailViewModel and BlockListViewModel, and registers a local broadcast
 * receiver. onViewCreated then binds the view: the reversed attachmentList holds
 * chatDetailAdapter, and the grid messageList holds the AttachmentAdapter that appendMessage
 * feeds. View-model LiveData goes to small observer classes, and results from child screens come
 * back as keys on the chatDetailsFragment back stack entry, where they start pickers or the camera
 * or fill the input. updateHeader sets the header and the composer from the view model's phone
 * number, customer and flags.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.content.BroadcastReceiver
import app.chatdetail.ScrollToBottomListener
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.business.model.Attachment
import com.raltafen.chalkboard.models.AttachmentType
import app.ui.multiselect.BindingFragment
import app.blocklist.BlockListViewModel
import app.media.DispatchingCallback
import app.media.DocumentPickCallback
import app.media.RoutingCallback
import app.chatdetail.AdapterRefreshHandler
import app.chatdetail.BackPressHandler
import app.chatdetail.SetInputEnabled as CallButtonStateUpdater
import app.chatdetail.ChatDetailViewModel
import app.chatdetail.ChatPaginationListener
import app.chatdetail.ConversationFlagUpdater
import app.chatdetail.HideLoadingOnError
import app.chatdetail.LoadingStateObserver
import app.chatdetail.MessageInputWatcher
import app.chatdetail.PagingFooterObserver
import app.chatdetail.PendingAttachmentStore
import app.chatdetail.PendingAttachmentsUpdater
import app.chatdetail.ReloadOnCustomerChange
import app.chatdetail.RemoveMessageById
import app.chatdetail.MessagesUpdateHandler
import app.chatdetail.SendAttachmentsAction
import app.chatdetail.SendButtonStateObserver
import app.chatdetail.SetConversation
import app.chatdetail.SetInputEnabled
import app.chatdetail.SetLoadingOnError
import app.chatdetail.ShowRetryErrorDialog
import app.clicks.ClickDispatcher
import app.clicks.ClickDispatcher2
import app.clicks.ClickRouter
import app.clicks.DispatchingClickListener
import app.clicks.DispatchingClickListener2
import app.ui.listeners.AttachmentAdapter
import app.voip.AppUtils
import app.ui.binding2.ConversationBinding
import app.navigation2.CallLauncher
import app.navigation2.CustomerNavigator
import app.navigation2.CustomerSelectionCoordinator
import app.navigation2.ErrorNavigator
import app.navigation2.SettingsNavigator
import app.preferences.PreferenceStore
import app.voip.VoipCallHandler
import com.raltafen.chalkboard.routing.DialogNavigator
import okhttp3.OkHttpClient
import app.ui.toggle.SnackbarHelper
import phonebook.helpers.ScrollFadeListener
import phonebook.helpers.setCompoundDrawableTinted
import app.ui.callbacks.ActionCallback
import app.listeners.LabelItemClickListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.ChatNavigator
import app.navigation2.MessagingNavigator
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.get
import app.repository.CustomerRepository
import app.repository.CustomerRepositoryImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.Job
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MakeCallMode
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.utilities.onChildCoordinatorResultFromDialog
import com.raltafen.chalkboard.utilities.ChildResultObserverRemover
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import com.raltafen.chalkboard.utilities.onFragmentBecomeVisible
import com.raltafen.chalkboard.R
import java.io.File

class ChatDetailFragment : BindingFragment<ConversationBinding>(), View.OnFocusChangeListener {
    /**
     * Assigned in onViewCreated, so touching it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatDetailAdapter: ChatDetailRecyclerAdapter
    /**
     * One-shot flag for appendMessage. It is cleared when the AttachmentAdapter is empty and set
     * after the first scroll, so attachmentList jumps only on the first append after the list was
     * empty.
     */
    var shouldScrollToBottom = false

    /**
     * Filled from the fragment arguments in onCreate. Each is null when there are no arguments,
     * the key is absent, or (for the two serializable ones) the stored value has another type,
     * because of the safe cast.
     */
    var conversation: Conversation? = null
    var customer: Customer? = null
    var conversationId: String? = null

    var conversationNodeId: String? = null
    var phoneNumber: String? = null

    /**
     * Cancelled in onStop but never cleared, so later stops cancel the same Job again. Cancelling
     * a finished or cancelled coroutine Job does nothing.
     */
    var disposable: Job? = null
    /**
     * The camera URIs are stored before launch because TakePicture reports only a Boolean and
     * ACTION_VIDEO_CAPTURE writes to EXTRA_OUTPUT, so the destination has to be kept outside the
     * result.
     */
    var cameraImageUri: Uri? = null
    var cameraVideoUri: Uri? = null
    /**
     * Built on first access: by the grid setup in onViewCreated, or by getChatAdapter from
     * appendMessage, whichever comes first.
     */
    val chatAdapterLazy = lazy {
        AttachmentAdapter(SendButtonUpdater(this))
    }

    lateinit var viewModel: ChatDetailViewModel
    lateinit var blockListViewModel: BlockListViewModel

    /**
     * Koin inject returns Lazy handles, so each dependency is resolved only on its first .value
     * access, most of them in onViewCreated or in result handlers.
     */
    val conversationLazy = inject<MessagingNavigator>()
    val callLauncherLazy = inject<CallLauncher>()
    val conversationHelperLazy = inject<ChatNavigator>()
    val attachmentLazy = inject<CustomerNavigator>()
    val templateLazy = inject<SettingsNavigator>()
    val composerLazy = inject<PreferenceStore>()
    val permissionLazy = inject<ErrorNavigator>()
    val mediaLazy = inject<DialogNavigator>()
    val contactLazy = inject<CustomerSelectionCoordinator>()
    val analyticsLazy = inject<AnalyticsTracker>()
    val blockListLazy = inject<OkHttpClient>()
    val composerStateLazy = inject<VoipCallHandler>()

    /**
     * Registered in onCreate and unregistered in onDestroy, so it follows the fragment's
     * lifecycle, not the view's. viewModel is assigned before registration, so onReceive always
     * finds it initialised.
     */
    val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.refreshMessages(true)
        }
    }

    /**
     * The launchers are property initialisers, so they register during construction. The Activity
     * Result API requires registration before the fragment is created.
     */
    val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), ActionCallback(15, this) as ActivityResultCallback<Boolean>)

    val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RoutingCallback(9, this) as ActivityResultCallback<ActivityResult>)

    val pickVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchingCallback(15, this) as ActivityResultCallback<ActivityResult>)

    val takeVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchingCallback(12, this) as ActivityResultCallback<ActivityResult>)

    val pickDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DocumentPickCallback(12, this) as ActivityResultCallback<ActivityResult>)

    companion object {
        const val DEFAULT_FLAGS = Context.MODE_PRIVATE
    }

    /**
     * BindingFragment calls this to obtain the inflater that builds ConversationBinding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ConversationBinding {
        return ConversationBindingInflater
    }

    /**
     * Only arguments, view models and the broadcast receiver are set up here. Everything that
     * needs a view or a NavController waits for onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        conversation = arguments?.getSerializable("conversation") as? Conversation
        customer = arguments?.getSerializable("customer") as? Customer
        conversationId = arguments?.getString("conversationId")
        conversationNodeId = arguments?.getString("conversationNodeId")
        phoneNumber = arguments?.getString("phoneNumber")

        // The argument fields are assigned first, so they already hold their values when the
        // parameter block runs with this fragment. Reading .value creates the view model right
        // away instead of on first use.
        viewModel = viewModel<ChatDetailViewModel> {
            ChatDetailParameters(this).invoke()
        }.value
        blockListViewModel = viewModel<BlockListViewModel>().value

        // listen for message notification broadcast events, and update message accordingly
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            notificationReceiver,
            IntentFilter("NotificationReceived")
        )
    }

    /**
     * Builds both adapters, wires the click, focus, keyboard and text listeners, configures both
     * RecyclerViews and then starts the observers. The view lifecycle is not STARTED yet, so no
     * LiveData value reaches an observer before the lifecycleOwner line at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findNavController needs the view to be attached under a NavHost, which is why the
        // adapter is built here and not in onCreate.
        chatDetailAdapter = ChatDetailRecyclerAdapter(
            viewModel,
            getConversationHelper(),
            conversationLazy.value,
            findNavController(),
            composerLazy.value,
            blockListLazy.value,
            ChatDetailActionListener(this)
        )
        // With PREVENT_WHEN_EMPTY, RecyclerView waits to restore the saved scroll position until
        // the adapter has items, so an empty first load does not use up the restore.
        chatDetailAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        addOnBackPressedCallback()

        binding?.sendButton?.setOnClickListener(DispatchingClickListener2(17, this))

        binding?.cameraButton?.setOnClickListener(ClickDispatcher2(10, this))

        // hide the keyboard once the message field loses focus
        binding?.messageInput?.onFocusChangeListener = this
        // The keyboard listener is tied to viewLifecycleOwner, so it is dropped together with the
        // view.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, ScrollToBottomListener(this))

        binding?.messageInput?.addTextChangedListener(MessageInputWatcher(this))

        binding?.moreButton?.setOnClickListener(ClickDispatcher(12, this))

        binding?.statusView?.setOnClickListener(ClickRouter(15, this))

        binding?.attachButton?.setOnClickListener(LabelItemClickListener(13, this))

        binding?.micButton?.setOnClickListener(DispatchingClickListener(13, this))

        binding?.messageList?.apply {
            // Column count is the screen width in dp divided by 85, truncated. Example: 1080 px at
            // density 2.625 is about 411.4 dp, which gives 4.84 and then 4 columns.
            this.layoutManager = GridLayoutManager(
                this@ChatDetailFragment.requireContext(),
                this@ChatDetailFragment.requireContext().resources.displayMetrics.let {
                    it.widthPixels / it.density / 85
                }.toInt(),
            )
            this.adapter = chatAdapterLazy.value
        }

        // One layout manager serves the divider orientation, the attachmentList, and the
        // pagination listener's position reads. Reverse layout with stack-from-end puts adapter
        // position 0 at the bottom.
        val linearLayoutManagerWrapper =
            LinearLayoutManagerWrapper(requireContext())
        linearLayoutManagerWrapper.stackFromEnd = true
        linearLayoutManagerWrapper.reverseLayout = true

        with(binding?.attachmentList) {
            this?.adapter = chatDetailAdapter
            this?.addItemDecoration(
                DividerItemDecoration(this@ChatDetailFragment.context, linearLayoutManagerWrapper.orientation).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider_white)?.let {
                        setDrawable(it)
                    }
                }
            )
        }

        binding?.attachmentList?.layoutManager = linearLayoutManagerWrapper
        // appendMessage casts this layout manager back to LinearLayoutManagerWrapper, so replacing
        // it with another type would make that cast throw.
        binding?.attachmentList?.addOnScrollListener(ChatPaginationListener(linearLayoutManagerWrapper, this))

        binding?.let {
            it.attachmentList.addOnScrollListener(ScrollFadeListener(it.divider))
        }

        setUpObservers()

        // Set after setUpObservers. This is still before any LiveData dispatch, because dispatch
        // waits for the view lifecycle to reach STARTED.
        chatDetailAdapter.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Each LiveData gets its own observer class bound to viewLifecycleOwner, so all of them detach
     * when the view is destroyed. After that come the child-result handlers and the first refresh.
     */
    fun setUpObservers() {
        viewModel.conversationState.observe(viewLifecycleOwner, SetConversation(this))

        viewModel.messages.observe(viewLifecycleOwner, MessagesUpdateHandler(this))

        viewModel.scrollToBottomEvent.observe(viewLifecycleOwner, AdapterRefreshHandler(this))

        viewModel.refreshingState.observe(viewLifecycleOwner, SendButtonStateObserver(this))

        viewModel.state.observe(viewLifecycleOwner, PagingFooterObserver(this))

        viewModel.loadingNextPage.observe(viewLifecycleOwner, LoadingStateObserver(this))

        viewModel.refreshError.observe(viewLifecycleOwner, HideLoadingOnError(this))

        viewModel.generalError.observe(viewLifecycleOwner, ShowRetryErrorDialog(this))

        viewModel.pageError.observe(viewLifecycleOwner, SetLoadingOnError(this))

        // loadingNextPage has two observers: LoadingStateObserver above and SetInputEnabled here.
        viewModel.loadingNextPage.observe(viewLifecycleOwner, SetInputEnabled(this))

        viewModel.uploadCountEvent.observe(viewLifecycleOwner, SendAttachmentsAction(this))

        viewModel.workInfos.observe(viewLifecycleOwner, PendingAttachmentsUpdater(this))

        blockListViewModel.numberBlocked.observe(viewLifecycleOwner, ConversationFlagUpdater(this))

        viewModel.progressEvent.observe(viewLifecycleOwner, RemoveMessageById(this))

        viewModel.customerUpdateEvent.observe(viewLifecycleOwner, ReloadOnCustomerChange(this))

        setupAttachmentTakePhotoObserver()
        setupAttachmentPickPhotoObserver()
        setupAttachmentRecordVideoObserver()
        setupAttachmentPickVideoObserver()
        setupAttachmentPickDocumentObserver()
        setupAttachmentVoiceNoteObserver()
        setupAttachmentReturnVoiceNoteObserver()
        setupAttachmentShareContactObserver()
        setupAttachmentReturnContactObserver()
        setupTemplateObserver()
        setupMessageForwardObsever()

        // Read once when observers are set up. When the VoipCallHandler has a non-null call, the
        // attach button is disabled and drawn at half opacity (128 of 255).
        val isRestrictedAccess: Boolean = (composerStateLazy.value.call != null)

        binding?.attachButton?.apply {
            isEnabled = !isRestrictedAccess
            imageAlpha = if (isRestrictedAccess) 128 else 255
        }

        // CallButtonStateUpdater is an import alias of SetInputEnabled, so the same observer class
        // also handles loadingNextPage above.
        composerStateLazy.value.callStateMerged.observe(viewLifecycleOwner, CallButtonStateUpdater(this))

        // This key is the only one read from the R.id.chat_details destination. Every other result
        // key in this class uses R.id.chatDetailsFragment.
        onChildCoordinatorResultFromDialog<Boolean>(R.id.chat_details, "header_updated") {
            updateHeader()
        }

        onChildCoordinatorResultFromDialog<Boolean>(R.id.chatDetailsFragment, "refresh_messages") {
            viewModel.refreshMessages(true)
        }

        // On tablets the messages load at once. Otherwise the first refresh waits until the
        // chatDetailsFragment destination becomes visible.
        if (AppUtils.isTablet()) {
            viewModel.refreshMessages(true)
        } else {
            onFragmentBecomeVisible(R.id.chatDetailsFragment) {
                viewModel.refreshMessages(true)
            }
        }
    }

    /**
     * The attachment-option handlers each listen on one result key from the attachment dialog and
     * start the matching action. The voice-note and contact keys come in pairs: one opens the next
     * screen and one takes back the result.
     */
    fun setupAttachmentTakePhotoObserver() {
        onChildCoordinatorResultFromDialog<Boolean?>(R.id.chatDetailsFragment, "attachment_option_take_photo") {
            // The URI is created and kept in cameraImageUri before launch, because the TakePicture
            // contract writes to this URI and returns only whether it succeeded.
            val uri = createTempMediaUri(false)
            cameraImageUri = uri
            takePhotoLauncher.launch(uri)
        }
    }

    fun setupAttachmentPickPhotoObserver() {
        onChildCoordinatorResultFromDialog<Boolean?>(R.id.chatDetailsFragment, "attachment_option_pick_photo_for_upload") {
            pickPhotoLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
    }

    fun setupAttachmentRecordVideoObserver() {
        onChildCoordinatorResultFromDialog<Boolean?>(R.id.chatDetailsFragment, "attachment_option_record_video") {
            val uri = createTempMediaUri(true)
            cameraVideoUri = uri
            // EXTRA_OUTPUT tells the capture app to write the video to the FileProvider URI, which
            // is also kept in cameraVideoUri.
            takeVideoLauncher.launch(
                Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            )
        }
    }

    fun setupAttachmentPickVideoObserver() {
        onChildCoordinatorResultFromDialog<Boolean?>(R.id.chatDetailsFragment, "attachment_option_pick_video_for_upload") {
            pickVideoLauncher.launch(Intent(Intent.ACTION_PICK).setType("video/*"))
        }
    }

    fun setupAttachmentPickDocumentObserver() {
        onChildCoordinatorResultFromDialog<Boolean?>(R.id.chatDetailsFragment, "attachment_option_pick_document_for_upload") {
            pickDocumentLauncher.launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            )
        }
    }

    fun setupAttachmentVoiceNoteObserver() {
        onChildCoordinatorResultFromDialog<Boolean?>(R.id.chatDetailsFragment, "attachment_option_voice_note") {
            // Passes true when the message field's text is null or empty, and false when it holds
            // a draft.
            conversationHelperLazy.value.setNotificationsEnabled(findNavController(), binding?.messageInput?.text.isNullOrEmpty())
        }
    }

    fun setupAttachmentReturnVoiceNoteObserver() {
        onChildCoordinatorResultFromDialog<Pair<String, Int>>(R.id.chatDetailsFragment, "attachment_option_return_voice_note") {
            appendMessage(Attachment(fileUri = Uri.fromFile(File(it.first)), type = AttachmentType.VOICE_NOTE, length = it.second))
        }
    }

    fun setupAttachmentShareContactObserver() {
        onChildCoordinatorResultFromDialog<Boolean?>(R.id.chatDetailsFragment, "attachment_option_contact") {
            contactLazy.value.startCustomerSelection(findNavController(), CustomerSelectionMode.SHARE_CONTACT)
        }
        // The picker (SHARE_CONTACT) hands the customer back; the card's fields are chosen next.
        onChildCoordinatorResultFromDialog<Customer>(R.id.chatDetailsFragment, "selected_customer") {
            conversationHelperLazy.value.openCustomerEdit(findNavController(), it)
        }
    }

    fun setupAttachmentReturnContactObserver() {
        onChildCoordinatorResultFromDialog<Customer>(R.id.chatDetailsFragment, "attachment_option_return_contact") {
            // The title falls back to an empty string when fullName is null. The Koin-bound
            // CustomerRepository is cast to CustomerRepositoryImpl to reach toCustomerUpdate, so
            // any other binding throws ClassCastException here.
            appendMessage(Attachment(attachmentTitle = it.fullName.orEmpty(), type = AttachmentType.CONTACT, customerInput = with(get<CustomerRepository>() as CustomerRepositoryImpl) { it.toCustomerUpdate() }))
        }
    }

    fun setupTemplateObserver() {
        onChildCoordinatorResultFromDialog<String>(R.id.chatDetailsFragment, "selected_template_text") {
            // setText replaces the whole current input rather than inserting at the cursor.
            binding?.messageInput?.setText(it)
        }
        // The template sheet's pick (ChatNavigator.openTemplateEditor) under its key, asking before a draft is replaced.
        observeThreadResult { TemplateResultObserver(it, this) }
    }

    fun setupMessageForwardObsever() {
        onChildCoordinatorResultFromDialog<String>(R.id.chatDetailsFragment, "forwarded_message_text") {
            binding?.messageInput?.setText(it)
        }
        // A forward's success (ChatNavigator.openMediaGallery) under its key: the success note.
        observeThreadResult { MessageForwardResultObserver(it, this) }
    }

    /** Listens on the thread's back stack entry with a result observer (it reads and clears its own key on resume). */
    private fun observeThreadResult(make: (NavBackStackEntry) -> LifecycleEventObserver) {
        // getBackStackEntry throws IllegalArgumentException when chatDetailsFragment is not on the
        // back stack. The observer is added to the entry's lifecycle, which outlives this view,
        // and the same entry and observer are handed to ChildResultObserverRemover on the view
        // lifecycle.
        val entry = findNavController().getBackStackEntry(R.id.chatDetailsFragment)
        val observer = make(entry)
        entry.lifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(ChildResultObserverRemover(entry, observer))
    }

    /**
     * Going through this accessor builds the AttachmentAdapter if the grid setup has not built it
     * yet.
     */
    fun getChatAdapter(): AttachmentAdapter {
        return chatAdapterLazy.value
    }

    fun getConversationHelper(): ChatNavigator {
        return conversationHelperLazy.value
    }

    fun addOnBackPressedCallback() {
        // The callback is bound to the view lifecycle. It only handles back presses while the view
        // is started and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressHandler(this))
    }

    /**
     * The createTempFile prefix taken from R.string.temp_image must be at least 3 characters, or
     * it throws. The file's directory must be covered by the paths configured for the
     * "com.raltafen.chalkboard.provider" authority, or getUriForFile throws.
     */
    fun createTempMediaUri(isVideo: Boolean): Uri {
        // createTempFile names the file prefix, then random digits, then .mp4 or .png, inside the
        // app cache directory, and it already creates the file. The following createNewFile
        // therefore returns false without changing anything.
        val file = File.createTempFile(
            getString(R.string.temp_image),
            if (isVideo) ".mp4" else ".png",
            requireContext().cacheDir
        )

        file.createNewFile()
        file.deleteOnExit()

        // The !! throws NullPointerException if the application context is not available yet.
        return FileProvider.getUriForFile(
            ChalkboardApplication.getContext()!!,
            "com.raltafen.chalkboard.provider",
            file
        )
    }

    /**
     * Returns without calling when isContactKnown is true. A customer is preferred over a bare
     * phone number, and when neither exists nothing is launched or tracked.
     */
    fun startCall() {
        if (viewModel.isContactKnown()) return

        val mode = viewModel.customer?.let { MakeCallMode.CustomerMode(it) }
            ?: viewModel.getPhoneNumber()?.let {
                MakeCallMode.PhoneNumberMode(it)
            }

        if (mode == null) return

        callLauncherLazy.value.makeCall(this, mode)
        // Tracked only after makeCall has been reached, so the early returns above never count a
        // call.
        analyticsLazy.value.trackCallFromChatView()
    }

    /**
     * The three error snackbars differ only in their message string. All of them use lightRed with
     * the filled exclamation icon and pass the nullable context as is.
     */
    fun showComposerSelectedError() {
        SnackbarHelper.show(
            context,
            getString(R.string.composer_error_selected),
            color = R.color.lightRed,
            icon = R.drawable.ic_exclamation_circle_filled_white
        )
    }

    fun showFileSizeError() {
        SnackbarHelper.show(
            context,
            getString(R.string.composer_error_file_size),
            color = R.color.lightRed,
            icon = R.drawable.ic_exclamation_circle_filled_white
        )
    }

    fun showUnknownError() {
        SnackbarHelper.show(
            context,
            getString(R.string.composer_error_unknown),
            color = R.color.lightRed,
            icon = R.drawable.ic_exclamation_circle_filled_white
        )
    }

    /**
     * The status bar color is reset only while the fragment still has a context, and the pending
     * Job is cancelled at each stop.
     */
    override fun onStop() {
        super.onStop()
        context?.let {
            requireActivity().window.statusBarColor = it.getColor(R.color.background)
        }

        disposable?.cancel()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, while requireContext still succeeds because the
        // fragment is attached. This matches the registration in onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(notificationReceiver)
        super.onDestroy()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            NavHostFragment.findNavController(this)
        }
    }

    var isAtBottom = true
    val scrollThreshold = 100

    /**
     * Adds the item to the grid's AttachmentAdapter. On the first append after that adapter was
     * empty, attachmentList is scrolled to its own first visible position.
     */
    fun appendMessage(attachment: Attachment) {

        if (getChatAdapter().items.isEmpty()) {
            shouldScrollToBottom = false
        }

        if (!shouldScrollToBottom) {
            binding?.attachmentList?.scrollToPosition((binding?.attachmentList?.layoutManager as LinearLayoutManagerWrapper).findFirstVisibleItemPosition())
            shouldScrollToBottom = true
        }
        getChatAdapter().appendMessage(attachment)
    }

    fun updateAttachmentStatus(uuid: String, status: ConversationMessage.AttachmentStatus) {
        // A uuid that is not numeric falls back to key 0. For example, "42" looks up entry 42 and
        // "abc" looks up entry 0. A missing entry gives an empty id and null images.
        val chatId = PendingAttachmentStore.getPendingAttachments(uuid.toIntOrNull() ?: 0)?.conversationId ?: ""
        val images = PendingAttachmentStore.getPendingAttachments(uuid.toIntOrNull() ?: 0)?.attachments
            ?.map { it.attachment.fileUri }
        if (images != null) {
            // The message adapter is updated only when the store holds attachments under that key.
            // The status is forwarded with the original uuid string, not the parsed number.
            chatDetailAdapter.updateAttachmentStatus(uuid, status)
        }
    }

    /**
     * Does nothing when the binding is gone. Otherwise it sets the title, the avatar or icon, and
     * the composer state from view-model data each time it runs.
     */
    fun updateHeader() {
        binding?.let { b ->
            val phone: String? = viewModel.getPhoneNumber()
            // A null phone number never takes this branch. This branch leaves the composer enabled
            // state and replyBar as they were.
            val isTwilioNumber = phone != null && phone.isBlank()

            // Example: a phone number of "" or "   " takes this branch and shows the app name with
            // the app icon. A non-blank number goes to the else branch.
            if (isTwilioNumber) {
                b.statusView.text = getString(R.string.app_name)
                b.attachButton.visibility = View.INVISIBLE
                b.avatarView.visibility = View.INVISIBLE
                b.emojiButton.visibility = View.VISIBLE
                b.emojiButton.setImageResource(R.drawable.ic_chalkboard_icon)
            } else {
                b.emojiButton.setImageResource(R.drawable.ic_customer_2)
                // A null phone number falls back to "0". The initial falls back from the
                // conversation's initials to the customer's sort letter, then to "#".
                b.avatarView.phoneNumber = viewModel.getPhoneNumber() ?: "0"
                b.avatarView.initial = viewModel.conversationState.value?.initials
                    ?: viewModel.customer?.let { Customer.sortLetter(it) } ?: "#"
                b.attachButton.visibility = View.VISIBLE
                // A non-empty given name shows the avatar view. Otherwise the generic customer
                // icon is shown in its place.
                val useImage = !viewModel.customer?.givenName.isNullOrEmpty()
                if (useImage) {
                    b.avatarView.visibility = View.VISIBLE
                    b.emojiButton.visibility = View.INVISIBLE
                } else {
                    b.avatarView.visibility = View.INVISIBLE
                    b.emojiButton.visibility = View.VISIBLE
                }

                b.statusView.text = viewModel.getConversationTitle(requireContext())

                // When isContactKnown is true, this overrides the avatar choice above with the
                // blocked icon and disables input, more, mic and attach. Otherwise all four are
                // re-enabled.
                if (viewModel.isContactKnown()) {
                    b.avatarView.visibility = View.INVISIBLE
                    b.emojiButton.visibility = View.VISIBLE
                    b.emojiButton.setImageResource(R.drawable.ic_blocked_1)

                    with(b.messageInput) {
                        hint = getString(R.string.cannot_message_blocked_number)
                        setCompoundDrawableTinted(
                            R.drawable.ic_blocked_2,
                            R.color.stone
                        )
                        isEnabled = false
                    }

                    b.moreButton.isEnabled = false
                    b.micButton.isEnabled = false
                    b.attachButton.isEnabled = false
                    b.attachButton.alpha = 0.5f
                } else {
                    with(b.messageInput) {
                        hint = getString(R.string.type_your_message)
                        setCompoundDrawableTinted(
                            0,
                            R.color.stone
                        )
                        isEnabled = true
                    }

                    b.moreButton.isEnabled = true
                    b.micButton.visibility = View.VISIBLE
                    b.micButton.isEnabled = true
                    b.attachButton.isEnabled = true
                    b.attachButton.alpha = 1f
                }

                // Disable chat composition for local phone numbers
                if (viewModel.userPhoneNumber?.supportsSendingMessages != true) {
                    binding?.let { binding ->
                        val hint = getString(R.string.cannot_message_local_number)
                        binding.messageInput.apply {
                            this.hint = hint
                            setCompoundDrawableTinted(
                                R.drawable.ic_info_circle2,
                                R.color.stone
                            )
                            isEnabled = false
                        }
                        binding.micButton.visibility = View.GONE
                        binding.moreButton.isEnabled = false
                    }
                }

                // This reads the conversation passed in the arguments, not
                // viewModel.conversationState. A screen opened without one keeps the empty
                // layout visible.
                b.replyBar.visibility = if (conversation != null) View.GONE else View.VISIBLE
            }
        }
    }
}
