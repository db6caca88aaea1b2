/*
 * Shows the list of conversations: it builds a ChatsRecyclerAdapter over a ChatsViewModel, wires
 * pull-to-refresh, the new-chat button and navigation, and hands each LiveData stream from
 * ChatsViewModel and the activity-shared MainViewModel to small observer classes that update the
 * binding. Refetches happen on pull-to-refresh, when the chats back stack entry resumes, and when
 * a "NotificationReceived" local broadcast arrives while the fragment is resumed. A Conversation
 * left in that entry's saved state under "conversation" replaces the list item with the same id on
 * resume. viewModel must be assigned in onCreateView before onViewCreated or the receiver touch
 * it.
 */
package com.raltafen.chalkboard.ui.main.chats

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentChatsBinding
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import app.ui.multiselect.BindingFragment
import app.main.MainViewModel
import app.voip.isTestEnvironment
import app.navigation2.ChatNavigator
import app.navigation2.SessionNavigator
import phonebook.helpers.ScrollFadeWithButtonListener
import chats.ChatsViewModel
import chats.EmptyStateBinder
import chats.ConversationsUpdater
import chats.PagingStateListener
import chats.RefreshListener
import chats.NewConversationButtonRenderer
import chats.PhoneNumberHeaderUpdater
import chats.ChatsScrollListener
import inflight.InFlightTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatsFragment : BindingFragment<FragmentChatsBinding>() {
    private val chatService by inject<SessionNavigator>()
    val sessionService by inject<ChatNavigator>()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChatsViewModel
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same subtitle and company state.
     */
    val listViewModel: MainViewModel by sharedViewModel()
    lateinit var chatsAdapter: ChatsRecyclerAdapter

    /**
     * Only registered between onResume and onPause, so broadcasts sent while the fragment is
     * paused do not trigger a refetch.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        /**
         * Refetches the chats when a notification broadcast arrives
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.refetch()
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatsBinding =
        FragmentChatsBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // viewModel() returns a Lazy; reading value resolves it here so the lateinit field is set
        // before onViewCreated and any observer uses it.
        viewModel = viewModel<ChatsViewModel>().value

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The last argument is true when the selected phone number is null or empty, and it is
        // evaluated once per view creation, not updated later.
        chatsAdapter =
            ChatsRecyclerAdapter(
                activity as FragmentActivity,
                viewLifecycleOwner,
                viewModel,
                viewModel.userPhoneNumberRepository.getSelectedPhoneNumber().isNullOrEmpty()
            )

        // Every ChatActionListener method is forwarded to ChatsFragmentListener by delegation
        // except onConversationClicked, which is overridden here.
        chatsAdapter.chatListener =
            object : ChatsRecyclerAdapter.ChatActionListener by ChatsFragmentListener(this@ChatsFragment) {
                /**
                 * When a conversation item is clicked, set the current conversation in the session service
                 * and navigate to ChatFragment
                 *
                 * @param conversation The conversation that was clicked.
                 */
                override fun onConversationClicked(conversation: Conversation) {
                    // The session service is updated before navigating, and the id also travels as
                    // a navigation argument.
                    sessionService.setCurrentConversation(conversation)
                    val chatFragmentImpl =
                        ChatsFragmentDirections.chatFragmentAction(conversation.id)
                    findNavController().navigate(chatFragmentImpl)
                }
            }

        binding?.pullToRefresh?.setOnRefreshListener {
            viewModel.activatePaging()
            viewModel.refetch()
        }

        binding?.btnNewChat?.setOnClickListener {
            val action =
                ChatsFragmentDirections.actionChatsToContacts(
                    CustomerSelectionMode.SELECT_FOR_CHAT
                )
            findNavController().navigate(action)
        }

        // The back stack entry outlives this view, so the observer added to it is removed on view
        // ON_DESTROY below; otherwise each recreated view would add another refetching observer.
        // getBackStackEntry throws if chatsFragment is not on the back stack.
        val backStackEntry = findNavController().getBackStackEntry(R.id.chatsFragment)
        val lifecycleEventObserver =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Fires on first display and again whenever the user navigates back here, e.g.
                    // returning from ChatFragment.
                    viewModel.refetch()
                }
            }

        backStackEntry.lifecycle.addObserver(lifecycleEventObserver)
        // Detach the back stack observer once the view is destroyed
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    backStackEntry.lifecycle.removeObserver(lifecycleEventObserver)
                }
            }
        )

        // In a test environment an extra refetch runs immediately instead of waiting for a resume
        // or broadcast.
        if (isTestEnvironment()) {
            viewModel.refetch()
        }

        // If binding is null, none of these four observers are attached.
        binding?.apply {
            viewModel.headerState.observe(
                viewLifecycleOwner,
                Observer(EmptyStateBinder(this, this@ChatsFragment))
            )
            viewModel.conversations.observe(
                viewLifecycleOwner,
                Observer(ConversationsUpdater(this@ChatsFragment))
            )
            viewModel.pagingState.observe(
                viewLifecycleOwner,
                Observer(PagingStateListener(this@ChatsFragment))
            )
            viewModel.isFetching.observe(
                viewLifecycleOwner,
                Observer(RefreshListener(this, this@ChatsFragment))
            )
        }

        // Replaces the matching conversation with the one returned from a dialog
        val resultBackStackEntry = findNavController().getBackStackEntry(R.id.chatsFragment)
        // Example: list [A(id 1), B(id 2)] with saved conversation B' (id 2) becomes [A, B'], and
        // setting value notifies ConversationsUpdater; if no id matches, the list is left
        // unchanged.
        val resultObserver =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME &&
                    resultBackStackEntry.savedStateHandle.contains("conversation")
                ) {
                    val conversation =
                        resultBackStackEntry.savedStateHandle.get<Conversation>("conversation")
                    if (conversation != null) {
                        val allConversations = viewModel.conversations
                        val existing =
                            allConversations.value?.firstOrNull { it.id == conversation.id }
                        if (existing != null) {
                            val index = allConversations.value?.indexOf(existing)
                            if (index != null && index != -1) {
                                // A new list is built rather than mutating the current one, so the
                                // LiveData holds a fresh instance; this runs on the main thread
                                // because lifecycle callbacks do.
                                allConversations.value =
                                    allConversations.value?.toMutableList()?.apply { set(index, conversation) }
                            }
                        }
                    }
                    // The key is removed even when nothing matched, so the same result is not
                    // applied again on the next resume.
                    resultBackStackEntry.savedStateHandle.remove<Conversation>("conversation")
                }
            }
        resultBackStackEntry.lifecycle.addObserver(resultObserver)
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    resultBackStackEntry.lifecycle.removeObserver(resultObserver)
                }
            }
        )

        listViewModel.subtitle.observe(
            viewLifecycleOwner,
            Observer(NewConversationButtonRenderer(this))
        )
        listViewModel.selectedCompanyEvent.observe(
            viewLifecycleOwner,
            Observer(PhoneNumberHeaderUpdater(this))
        )
        binding?.apply {
            // The same layout manager instance is given to the RecyclerView and to
            // ChatsScrollListener, so the listener reads positions from the manager actually
            // laying out the list.
            val layoutManager = LinearLayoutManagerWrapper()

            chats.apply {
                adapter = chatsAdapter
                this.layoutManager = layoutManager
                this.addOnScrollListener(ChatsScrollListener(layoutManager, this@ChatsFragment))

                // A second scroll listener drives the top and bottom shadow views alongside the
                // paging scroll listener.
                addOnScrollListener(
                    ScrollFadeWithButtonListener(bottomShadow, topShadow)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        listViewModel.refreshSelectedCompany()
        InFlightTracker.acquire()

        // Register on the local broadcast receiver
        val filter = IntentFilter("NotificationReceived")
        // Only intents whose action is "NotificationReceived" reach the receiver.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(notificationReceiver, filter)
    }

    override fun onPause() {
        // Unregister on the local broadcast receiver
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(notificationReceiver)
        super.onPause()
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
