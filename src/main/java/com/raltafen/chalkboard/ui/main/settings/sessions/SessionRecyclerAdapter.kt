/*
 * Shows a paged list of login sessions in this order: an optional current-session row, one row per
 * entry in sessions, an optional logout-all row, and a loading footer while isFooterVisible() is
 * true. getItemViewType turns each position into a ViewType code, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder calls its bind. The holders read the adapter's public
 * fields each time they bind. Taps go out through listener. Nothing in this adapter calls a notify
 * method, so callers that change sessions or the flags must notify it themselves.
 */
package com.raltafen.chalkboard.ui.main.settings.sessions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemLogoutAllBinding
import bindings.ItemSessionBinding
import app.ui.binding3.LoadingIndicatorBinding
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.utilities.DateFormatters
import databinding.ItemCurrentSessionBinding
import phonebook.helpers.joinDisplayName
import phonebook.helpers.platformName
import app.graphql.SessionsQuery
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder

class SessionRecyclerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: PagingFooterViewModel
) : PagingFooterAdapter() {

    /**
     * Receives taps from the rows; every call goes through the nullable listener, so taps are
     * dropped while it is unset.
     */
    interface SessionActionListener {
        fun onSessionClick(session: SessionsQuery.Node)
        fun onLogoutAll()
        fun onLogoutCurrent()
    }

    var listener: SessionActionListener? = null
    /**
     * Holds the other sessions only; the current one is kept apart in currentSession and shown
     * only when showCurrentSession is true.
     */
    val sessions = ArrayList<SessionsQuery.Node>()
    var currentSession: SessionsQuery.Node? = null
    var showCurrentSession: Boolean = false
    var showLogoutAll: Boolean = false

    /**
     * Counts every row before the footer, which makes this value the footer's position.
     */
    override fun footerItemCount(): Int {
        return sessions.size + (if (showCurrentSession) 1 else 0) + (if (showLogoutAll) 1 else 0)
    }

    /**
     * Gives stable Int codes for RecyclerView view types; an unknown code looks up as null and
     * makes onCreateViewHolder throw.
     */
    enum class ViewType(val type: Int) {
        LOADING(0),
        SESSION(1),
        CURRENT_SESSION(2),
        ALL(3);

        fun raw(): Int = type

        companion object {
            private val lookup = values().associateBy { it.type }

            fun lookup(type: Int): ViewType? = lookup[type]
        }
    }

    /**
     * Example: current session shown, 3 sessions, logout-all shown and footer visible gives 1 + 3
     * + 1 + 1 = 6 rows at positions 0 to 5.
     */
    override fun getItemCount(): Int {
        return (if (showCurrentSession) 1 else 0) + sessions.size + (if (showLogoutAll) 1 else 0) + (if (isFooterVisible()) 1 else 0)
    }

    /**
     * Continuing the 6-row example: position 0 is CURRENT_SESSION, 4 is ALL (1 + 3), 5 is LOADING
     * (footerItemCount() = 5), and 1 to 3 fall through to SESSION.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            showCurrentSession && position == 0 -> ViewType.CURRENT_SESSION
            showLogoutAll && position == (if (showCurrentSession) 1 else 0) + sessions.size -> ViewType.ALL
            position == footerItemCount() && isFooterVisible() -> ViewType.LOADING
            else -> ViewType.SESSION
        }.let(ViewType::raw)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.lookup(viewType)) {
            ViewType.SESSION -> SessionViewHolder(ItemSessionBinding.inflate(inflater, parent, false))
            ViewType.LOADING -> PagingFooterViewHolder(
                LoadingIndicatorBinding.inflate(
                    inflater,
                    parent
                ),
                lifecycleOwner,
                viewModel
            )
            // The holder reads currentSession each time it binds, so a change shows once the
            // adapter is notified.
            ViewType.CURRENT_SESSION -> CurrentSessionViewHolder(
                currentSession,
                ItemCurrentSessionBinding.inflate(inflater, parent, false)
            )
            ViewType.ALL -> LogoutAllViewHolder(ItemLogoutAllBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("No ViewType with value $viewType")
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    //==============================================================================================
    // Session View Holder
    // ==============================================================================================

    inner class SessionViewHolder(
        private val binding: ItemSessionBinding
    ) : BindableViewHolder(binding.root) {

        override fun prepare() {
            binding.textViewTitle.text = null
            binding.textViewSubtitle.text = null
        }

        override fun bind(position: Int) {
            prepare()

            // Subtracts the current-session row when it is shown, so position 1 reads sessions[0].
            val item = sessions[position - if (showCurrentSession) 1 else 0]

            val location = item.lastKnownLocation?.joinDisplayName()
            val devicePlatform = item.devicePlatform
            // Puts the platform name and the location together with a bullet when the location is
            // known; otherwise the title is the platform name alone.
            val title = location?.let {
                "${devicePlatform.platformName()} \u2022 ${item.lastKnownLocation?.joinDisplayName()}"
            } ?: devicePlatform.platformName()
            binding.textViewTitle.text = title

            val formattedDate = DateFormatters.formatServerDate(
                item.lastActivityAt,
                DateFormatters.Format.LONGWITHTIME
            )
            binding.textViewSubtitle.text = formattedDate
            // Hides the subtitle when formatServerDate returns null, so the row shows no empty
            // line.
            binding.textViewSubtitle.visibility = if (formattedDate == null) View.GONE else View.VISIBLE
            // Hides the separator only when this row is second to last in the total from
            // getItemCount.
            binding.separator.visibility = if (position == itemCount - 2) View.GONE else View.VISIBLE

            // Captures this bind's item, so a recycled holder reports the session it now shows.
            itemView.setOnClickListener { listener?.onSessionClick(item) }
        }
    }

    // ==============================================================================================
    // Current Session View Holder
    // ==============================================================================================

    inner class CurrentSessionViewHolder(
        private val session: SessionsQuery.Node?,
        private val binding: ItemCurrentSessionBinding
    ) : BindableViewHolder(binding.root) {

        override fun prepare() {
            binding.textViewSubtitle.text = null
        }

        override fun bind(position: Int) {
            prepare()

            // Leaves the subtitle cleared by prepare() when there is no current session or no last
            // activity time.
            currentSession?.lastActivityAt?.apply {
                binding.textViewSubtitle.text = DateFormatters.formatServerDate(this, DateFormatters.Format.LONGWITHTIME)
            }
            // Shows the separator only when session rows follow below this row.
            binding.separator.visibility = if (sessions.size != 0) View.VISIBLE else View.GONE
            binding.logoutButton.setOnClickListener { listener?.onLogoutCurrent() }
        }
    }

    // ==============================================================================================
    // Logout All view holder
    // ==============================================================================================

    inner class LogoutAllViewHolder(private val binding: ItemLogoutAllBinding) : BindableViewHolder(binding.root) {
        override fun prepare() {}

        override fun bind(position: Int) {
            binding.logoutAllButton.setOnClickListener { listener?.onLogoutAll() }
        }
    }
}
