/*
 * Lists voicemail greetings for selection and appends a paging loading row after them while the
 * footer is visible. Positions below greetings.size are greeting rows, and each greeting's type
 * picks the default or custom layout; the position after them is the footer. Both greeting holders
 * share one MediaPlayer field: each playback button starts from the current player and writes its
 * own player back on every state change. Taps and playback errors go to the optional listener,
 * which is read only when they fire.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackListener
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import databinding.ItemGreetingCustomBinding
import app.ui.binding2.ItemGreetingDefaultBinding
import app.ui.binding3.LoadingIndicatorBinding
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder

class VoicemailRecyclerAdapter(
    val lifecycleOwner: LifecycleOwner,
    footerViewModel: VoicemailViewModel
) : PagingFooterAdapter() {

    /**
     * Kept under its PagingFooterViewModel type for the footer holder, although the constructor
     * requires a VoicemailViewModel.
     */
    val footerViewModel: PagingFooterViewModel = footerViewModel
    /**
     * Indexes match adapter positions directly because the footer, when present, comes after every
     * greeting.
     */
    val greetings = arrayListOf<SelectableGreeting>()
    /**
     * Starts null and is replaced by whichever player a playback button reports, so rows bound
     * later start from it.
     */
    var mediaPlayer: MediaPlayer? = null

    interface GreetingListener {
        fun onGreetingSelected(greeting: SelectableGreeting)
        fun onGreetingEdited(greeting: SelectableGreeting)
        fun onError(e: Throwable)
    }

    /**
     * Example: 3 greetings with the footer visible gives 4 items, with positions 0 to 2 as
     * greetings and 3 as the loading row.
     */
    override fun getItemCount(): Int = greetings.size + if (isFooterVisible()) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checked first, so the footer position, equal to greetings.size, never indexes past
            // the list.
            position == greetings.size && isFooterVisible() -> ViewType.LOADING.raw()
            greetings[position].type == VoicemailViewModel.GreetingType.DEFAULT -> ViewType.DEFAULT_GREETING.raw()
            else -> ViewType.CUSTOM_GREETING.raw()
        }
    }

    /**
     * Counts greetings only, leaving out the footer row.
     */
    override fun footerItemCount(): Int = greetings.size

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown raw value throws instead of falling back to some layout.
        return when (ViewType.lookup[viewType] ?: throw IllegalArgumentException("No ViewType with value $viewType")) {
            VoicemailRecyclerAdapter.ViewType.LOADING -> {
                val binding = LoadingIndicatorBinding.inflate(inflater, parent)
                PagingFooterViewHolder(binding, lifecycleOwner, footerViewModel)
            }
            VoicemailRecyclerAdapter.ViewType.DEFAULT_GREETING -> DefaultGreetingViewHolder((ItemGreetingDefaultBinding.inflate(inflater, parent, false)))
            VoicemailRecyclerAdapter.ViewType.CUSTOM_GREETING -> CustomGreetingViewHolder((ItemGreetingCustomBinding.inflate(inflater, parent, false)))
        }
    }

    /**
     * Read inside the click and error callbacks when they fire, so setting it after rows are bound
     * still takes effect.
     */
    var listener: GreetingListener? = null

    inner class CustomGreetingViewHolder(val binding: ItemGreetingCustomBinding) : BindableViewHolder(binding.root) {
        override fun prepare() = Unit

        /**
         * Every badge, button and listener is set from the current greeting, so a recycled holder
         * shows nothing from its previous item.
         */
        override fun bind(position: Int) = binding.run {
            val greeting = greetings[position]
            customGreetingTitle.text = greeting.voicemailGreeting.name

            missedCallBadge.isVisible = greeting.selectedForMissedCalls
            outOfHoursBadge.isVisible = greeting.selectedForOutOfHours
            badgeContainer.isVisible = greeting.badgeContainerIsVisible
            // Alpha is set even on hidden badges; disabled ones draw at half opacity.
            missedCallBadge.alpha = if (greeting.missedCallBadgeDisabled) DISABLED_ALPHA else ENABLED_ALPHA
            outOfHoursBadge.alpha = if (greeting.outOfHoursBadgeDisabled) DISABLED_ALPHA else ENABLED_ALPHA

            setGreeting.isVisible = greeting.setGreetingIsVisible

            btnVoicemailPlayback.initialize(greeting.voicemailGreeting.url, mediaPlayer, object : VoicemailPlaybackListener {
                override fun onStateChanged(state: VoicemailPlaybackButton.VoicemailPlaybackButtonState) {
                    // Shares this button's player with rows bound later.
                    mediaPlayer = binding.btnVoicemailPlayback.player
                }

                override fun onError(e: Throwable) {
                    listener?.onError(e)
                }
            })

            // Visibility and enabled state come from separate flags, so the button can be shown
            // yet disabled.
            setGreeting.setEnabled(greeting.setButtonIsEnabled)
            editGreeting.setOnClickListener { listener?.onGreetingEdited(greeting) }
            setGreeting.setOnClickListener { listener?.onGreetingSelected(greeting) }
        }
    }

    inner class DefaultGreetingViewHolder(val binding: ItemGreetingDefaultBinding) : BindableViewHolder(binding.root) {
        override fun prepare() = Unit

        /**
         * Default rows have no edit action; only the callback button reports a selection.
         */
        override fun bind(position: Int) = binding.run {
            val greeting = greetings[position]
            badgeOne.isVisible = greeting.selectedForMissedCalls
            badgeTwo.isVisible = greeting.selectedForOutOfHours
            // Unlike the custom row, the badge flag here shows or hides the whole contentLayout.
            contentLayout.isVisible = greeting.badgeContainerIsVisible
            badgeOne.alpha = if (greeting.missedCallBadgeDisabled) DISABLED_ALPHA else ENABLED_ALPHA
            badgeTwo.alpha = if (greeting.outOfHoursBadgeDisabled) DISABLED_ALPHA else ENABLED_ALPHA
            callbackButton.isVisible = greeting.setGreetingIsVisible

            playbackButton.initialize(greeting.voicemailGreeting.url, mediaPlayer, object : VoicemailPlaybackListener {
                override fun onStateChanged(state: VoicemailPlaybackButton.VoicemailPlaybackButtonState) {
                    mediaPlayer = playbackButton.player
                }

                override fun onError(e: Throwable) {
                    listener?.onError(e)
                }
            })

            callbackButton.setEnabled(greeting.setButtonIsEnabled)
            callbackButton.setOnClickListener { listener?.onGreetingSelected(greeting) }
        }
    }

    enum class ViewType(val type: Int) {
        LOADING(0),
        DEFAULT_GREETING(1),
        CUSTOM_GREETING(2);

        fun raw() = type

        companion object {
            /**
             * Maps raw ints back to entries for onCreateViewHolder; the type values must stay
             * unique, because associateBy keeps only the last entry for a repeated key.
             */
            val lookup = values().associateBy(ViewType::type)
        }
    }

    companion object {
        /**
         * Example: a disabled badge draws at 0.5 alpha and an enabled one at 1.
         */
        private const val DISABLED_ALPHA = .5f
        private const val ENABLED_ALPHA = 1f
    }
}
