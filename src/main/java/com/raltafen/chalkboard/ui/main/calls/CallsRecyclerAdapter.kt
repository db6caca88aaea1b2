/*
 * Feeds a RecyclerView with call activity rows, plus either one no-results row or a trailing
 * loading footer. setCallActivities replaces the adapter's own copy of the list and records
 * whether it is empty. getItemCount and getItemViewType work out the row layout from that list,
 * the empty flag and whether the footer is visible, and onCreateViewHolder builds a holder for
 * each view type. CallViewHolder.bind fills a row from the call at its position and also reads the
 * call before it to decide whether to show a date heading. Row clicks go to an optional listener.
 */
package com.raltafen.chalkboard.ui.main.calls

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.isToday
import androidx.lifecycle.isWithinLastWeek
import androidx.lifecycle.isYesterday
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DividedRowBinding
import app.ui.binding2.NoResultsBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.CallActivityDirectionType
import com.raltafen.chalkboard.type.CallActivityOutcomeType
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerAdditionalFieldsAdapter
import com.raltafen.chalkboard.utilities.DateFormatters
import conversation.CallActivityFragment
import phonebook.helpers.applyAvatarColor
import phonebook.helpers.callerLabel
import phonebook.helpers.fullNameOf
import phonebook.helpers.initialOrHash
import phonebook.helpers.nonLetterInitial
import phonebook.helpers.setTintFromColorRes
import app.ui.binding3.LoadingIndicatorBinding
import app.paging.ActionViewHolder
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder
import app.paging.Refreshable
import androidx.viewbinding.ViewBindings
import com.raltafen.chalkboard.utilities.extensions.dpToPx
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The footer view model and lifecycle owner are passed only to the loading footer holder. hasCalls
 * only chooses which message the no-results row shows.
 */
class CallsRecyclerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val footerViewModel: PagingFooterViewModel,
    private val hasCalls: Boolean,
) : PagingFooterAdapter() {

    /**
     * The raw ints are what getItemViewType returns and what onCreateViewHolder receives, so every
     * constant needs a distinct value for the lookup map.
     */
    enum class ViewType(val type: Int) {
        LOADING(0),
        CALL(1),
        NO_RESULTS(2);

        fun raw(): Int {
            return type
        }

        companion object {
            /**
             * Maps each raw int back to its constant. An int with no constant gives null, which
             * onCreateViewHolder turns into an IllegalArgumentException.
             */
            private val lookup = ViewType.values().associateBy(ViewType::raw)

            fun lookup(type: Int) = lookup[type]
        }
    }

    interface CallActivityListener {
        fun onCallActivityClick(callActivity: CallActivityFragment)
        fun onCallActivityLongClick(callActivity: CallActivityFragment)
    }

    /**
     * The adapter's own list. It is cleared and refilled in place, so later changes to the
     * caller's list do not reach it.
     */
    private val callActivities = ArrayList<CallActivityFragment>()
    /**
     * True when the last list passed in had no calls. Only then does a no-results row take
     * position 0.
     */
    private var empty = false
    /**
     * Read when a click happens rather than when the row is bound, so it can be set or replaced
     * after rows are already on screen.
     */
    var listener: CallActivityListener? = null

    /**
     * Each holder type binds itself. For call rows this runs CallViewHolder.bind with the adapter
     * position.
     */
    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // An unknown view type fails at once rather than producing a holder that cannot display
        // the row.
        return when (ViewType.lookup(viewType)
            ?: throw IllegalArgumentException("No ViewType with value $viewType")
        ) {
            ViewType.CALL -> {
                val view = inflater.inflate(R.layout.item_call, parent, false)

                // Finds a required child of the inflated row or fails with the missing view's resource name
                fun requireChild(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )

                // The argument order must match the DividedRowBinding constructor. Each child is
                // cast to the widget type the binding expects.
                CallViewHolder(
                    DividedRowBinding(
                        view as ConstraintLayout,
                        requireChild(R.id.imgCallOutcomeType) as AppCompatImageView,
                        requireChild(R.id.imgInfo) as AppCompatImageView,
                        requireChild(R.id.imgInitial) as AppCompatImageView,
                        requireChild(R.id.txtCallOutcomeType) as TextView,
                        requireChild(R.id.txtCustomerNameOrPhoneNumber) as TextView,
                        requireChild(R.id.txtDate1) as TextView,
                        requireChild(R.id.txtDate2) as TextView,
                        requireChild(R.id.txtInitial) as TextView,
                        0
                    )
                )
            }

            // With hasCalls set, the message is no_calls_yet; otherwise it is no_number.
            ViewType.NO_RESULTS -> ActionViewHolder(
                NoResultsBinding.inflate(inflater, parent as RecyclerView),
                null,
                if (hasCalls) {
                    R.string.no_calls_yet
                } else {
                    R.string.no_number
                }
            )

            ViewType.LOADING -> PagingFooterViewHolder(
                binding = LoadingIndicatorBinding.inflate(inflater, parent),
                lifecycleOwner = lifecycleOwner,
                viewModel = footerViewModel,
            )
        }
    }

    /**
     * Returns the number of loaded calls. The footer and no-results rows are not counted here.
     */
    override fun footerItemCount(): Int = callActivities.size

    override fun getItemViewType(position: Int): Int {
        return when {
            // The empty check comes first. For an empty list with the footer visible, position 0
            // equals the list size too, but it is still shown as NO_RESULTS.
            position == 0 && empty -> ViewType.NO_RESULTS.raw()
            // The footer is the slot just past the last call. With 20 calls and the footer
            // visible, position 20 is LOADING and positions 0 to 19 are CALL.
            position == callActivities.size && isFooterVisible() -> ViewType.LOADING.raw()
            else -> ViewType.CALL.raw()
        }
    }

    override fun getItemCount(): Int {
        // At most one extra row is added. A visible footer counts first, so an empty list with the
        // footer visible gives a count of 1, not 2.
        val additionalItemCount = when {
            isFooterVisible() -> {
                if (isFooterVisible()) 1 else 0
            }

            empty -> {
                1
            }

            else -> 0
        }

        return callActivities.size + additionalItemCount
    }

    /**
     * Clears, copies, updates the empty flag, then calls refresh(). The flag must be set before
     * refresh so the recount and view types see the new state.
     */
    fun setCallActivities(callActivities: List<CallActivityFragment>) {
        this.callActivities.removeAll { true }
        this.callActivities.addAll(callActivities)
        empty = this.callActivities.isEmpty()
        this.refresh()
    }

    inner class CallViewHolder(val binding: DividedRowBinding) : BindableViewHolder(binding.root) {

        override fun prepare() = Unit

        override fun bind(position: Int) {
            val callActivity = callActivities[position]
            val customer = callActivity.customer

            // For a known customer, this tries the family name, then the given name, then the
            // family name again. A name is used only when nonLetterInitial gives a non-empty
            // value, and the result then comes from initialOrHash, uppercased. If none of them
            // qualify, the result is "#". With no customer, the result is null.
            val initial = customer?.let {
                val firstInitial =
                    it.familyName?.let { familyName ->
                        familyName.nonLetterInitial()?.takeIf { it.isNotEmpty() }?.let {
                            familyName.initialOrHash().uppercase()
                        }
                    }
                        ?: it.givenName?.let { givenName ->
                            givenName.nonLetterInitial()?.takeIf { it.isNotEmpty() }
                                ?.let { givenName.initialOrHash().uppercase() }
                        }
                        ?: it.familyName?.let { familyName ->
                            familyName.nonLetterInitial()?.takeIf { it.isNotEmpty() }
                                ?.let { familyName.initialOrHash().uppercase() }
                        }
                        ?: "#"

                firstInitial
            }

            // A known customer always gets a non-blank value here, at least "#". So the text
            // avatar appears for customers, and the generic icon appears when the customer is
            // null.
            if (!initial.isNullOrBlank()) {
                binding.dividerThree.visibility = View.INVISIBLE
                binding.dividerSix.visibility = View.VISIBLE
                (binding.dividerSix as TextView).apply {
                    // The avatar text is the uppercased given-name part followed by the
                    // family-name part. If both parts are null or empty, it falls back to "#".
                    text = customer?.let {
                        when {
                            it.givenName?.nonLetterInitial().isNullOrEmpty()
                                    && it.familyName?.nonLetterInitial().isNullOrEmpty() -> "#"

                            else ->
                                (it.givenName?.nonLetterInitial()?.uppercase() ?: "") +
                                        (it.familyName?.nonLetterInitial()?.uppercase() ?: "")
                        }
                    }
                    applyAvatarColor()
                }
            } else {
                // The padding and the concrete tint are set here each time, because the blocked
                // branch further down sets padding to zero on this same view.
                binding.dividerSix.visibility = View.INVISIBLE
                binding.dividerThree.visibility = View.VISIBLE
                (binding.dividerThree as AppCompatImageView).apply {
                    setPadding(
                        dpToPx(11).toInt(),
                        dpToPx(11).toInt(),
                        dpToPx(11).toInt(),
                        dpToPx(11).toInt()
                    )
                    setImageResource(R.drawable.ic_avatar)
                    setTintFromColorRes(R.color.concrete)
                }
            }

            // The subtitle colour is reset to carbon before each bind. A recycled holder may still
            // carry the red set for a blocked number.
            val defaultTextColor = ResourcesCompat.getColor(
                itemView.resources,
                R.color.carbon,
                null
            )

            binding.subtitleText.setTextColor(defaultTextColor)

            val isBlocked = callActivity.customerPhoneNumberIsBlocked

            // A contact label other than MAIN's content is shown with the name only when the
            // number is not blocked. A blocked number shows any non-null label, MAIN included.
            // Without a label, the full name is shown. Without a name, the row falls back to a
            // caller label built from the E164 number.
            binding.subtitleText.text = if (!isBlocked
                && callActivity.customerContact?.label != CustomerAdditionalFieldsAdapter.Label.MAIN.content && callActivity.customerContact?.label != null && customer?.fullNameOf() != null
            ) {
                itemView.context.getString(
                    R.string.customer_details_item_title,
                    customer.fullNameOf(),
                    callActivity.customerContact?.label
                )
            } else if (isBlocked && callActivity.customerContact?.label != null && customer?.fullNameOf() != null) {
                itemView.context.getString(
                    R.string.customer_details_item_title,
                    customer.fullNameOf(), callActivity.customerContact?.label
                )
            } else if (customer != null && customer.fullNameOf() != null) {
                customer.fullNameOf()
            } else {
                callActivity.customerPhoneNumberE164.callerLabel(itemView.context)
            }

            // If createdAt cannot be parsed, the two date texts are not set by this block.
            val date = DateFormatters.parse(callActivity.createdAt)

            date?.let {
                // Today and yesterday show their word plus the time. Calls within the last week
                // show "earlier" plus the day. Older calls show "earlier" plus the short date.
                when {
                    date.isToday() -> {
                        (binding.dividerFour as TextView).apply { text = itemView.context.getString(R.string.today) }
                        (binding.dividerFive as TextView).apply {
                            text = DateFormatters.format(date, DateFormatters.Format.TIME)
                        }
                    }

                    date.isYesterday() -> {
                        (binding.dividerFour as TextView).apply { text = itemView.context.getString(R.string.yesterday) }
                        (binding.dividerFive as TextView).apply {
                            text = DateFormatters.format(date, DateFormatters.Format.TIME)
                        }
                    }

                    date.isWithinLastWeek() -> {
                        (binding.dividerFour as TextView).apply { text = itemView.context.getString(R.string.earlier) }
                        (binding.dividerFive as TextView).apply { text = DateFormatters.format(date, DateFormatters.Format.DAY) }
                    }

                    else -> {
                        (binding.dividerFour as TextView).apply { text = itemView.context.getString(R.string.earlier) }
                        (binding.dividerFive as TextView).apply {
                            text = DateFormatters.format(date, DateFormatters.Format.SHORT)
                        }
                    }
                }
            }

            // The heading visibility below reads the label text that was just set above, so the
            // date block must run first.
            when (position) {
                0 -> {
                    binding.dividerFour.visibility = View.VISIBLE
                }

                else -> {
                    val previousCallActivity = callActivities[position - 1]

                    val previousDate = DateFormatters.parse(previousCallActivity.createdAt)
                    val currentDate = DateFormatters.parse(callActivity.createdAt)
                    // The check compares the row's label with the localized today and yesterday
                    // strings, so it depends on the same strings used when the label was set.
                    when ((binding.dividerFour as TextView).text) {
                        itemView.context.getString(R.string.today), itemView.context.getString(
                            R.string.yesterday
                        )
                        -> {
                            // The heading is hidden when the previous call falls on the same
                            // calendar day. Example: calls at 10:00 today, 09:00 today and 18:00
                            // yesterday show headings on the first and third rows only. An
                            // unparsable previous date hides the heading. An unparsable current
                            // date shows it.
                            val hiddenDate = previousDate?.let {
                                currentDate?.let {
                                    // Compares calendar days only
                                    val dayFormat: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                                    dayFormat.format(previousDate) == dayFormat.format(currentDate)
                                }
                                    ?: false
                            }
                                ?: true
                            when {
                                hiddenDate -> binding.dividerFour.visibility = View.GONE
                                else -> binding.dividerFour.visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            // For "earlier" rows, the heading is shown only when the previous call
                            // was today or yesterday. So it appears once, above the first older
                            // call, and is hidden on the rows that follow.
                            if (previousDate?.let { previousDate.isToday() } == true
                                || previousDate?.let { previousDate.isYesterday() } == true
                            ) {
                                binding.dividerFour.visibility = View.VISIBLE
                            } else {
                                binding.dividerFour.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            val outcome = callActivity.outcome
            val direction = callActivity.direction

            // Order matters: a missed inbound call takes the red missed style before the plain
            // inbound case is checked. A missed outbound call falls through to the outgoing style.
            // A direction matching none of these leaves the icon and title as they were.
            when {
                outcome == CallActivityOutcomeType.MISSED && direction == CallActivityDirectionType.INBOUND -> {
                    val colour = itemView.context.getColor(R.color.lightRed)
                    (binding.dividerOne as AppCompatImageView).apply {
                        setImageResource(R.drawable.ic_missed_call_2)
                        ImageViewCompat.setImageTintList(
                            this,
                            ColorStateList.valueOf(colour)
                        )
                    }

                    binding.titleText.apply {
                        text = itemView.context.getString(R.string.missed)
                        setTextColor(colour)
                    }
                }

                direction == CallActivityDirectionType.INBOUND -> {
                    val colour = itemView.context.getColor(R.color.stone)
                    (binding.dividerOne as AppCompatImageView).apply {
                        setImageResource(R.drawable.ic_arrow_left_3)
                        ImageViewCompat.setImageTintList(
                            this,
                            ColorStateList.valueOf(colour)
                        )
                    }

                    binding.titleText.apply {
                        text = itemView.context.getString(R.string.incoming)
                        setTextColor(colour)
                    }
                }

                direction == CallActivityDirectionType.OUTBOUND -> {
                    val colour = itemView.context.getColor(R.color.stone)
                    (binding.dividerOne as AppCompatImageView).apply {
                        setImageResource(R.drawable.ic_arrow_right_3)
                        ImageViewCompat.setImageTintList(
                            this,
                            ColorStateList.valueOf(colour)
                        )
                    }
                    binding.titleText.apply {
                        text = itemView.context.getString(R.string.outgoing)
                        setTextColor(colour)
                    }
                }
            }

            // This runs after the avatar step and overrides it. The blocked icon replaces the
            // avatar, the text avatar is hidden, and padding goes to zero so the icon fills the
            // slot.
            if (isBlocked) {
                val colour = ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.lightRed,
                    null
                )

                binding.subtitleText.setTextColor(colour)
                (binding.dividerThree as AppCompatImageView).apply {
                    setImageResource(R.drawable.ic_blocked_1)
                    // Clearing the background tint removes any tint the view was given before.
                    backgroundTintList = null
                    binding.dividerSix.visibility = View.INVISIBLE
                    setPadding(
                        dpToPx(0).toInt(),
                        dpToPx(0).toInt(),
                        dpToPx(0).toInt(),
                        dpToPx(0).toInt()
                    )
                }.visibility = View.VISIBLE
            }

            // Listeners are set again on every bind so they capture this row's call. Tapping
            // dividerTwo reports a long click, and tapping the whole row reports a normal click.
            binding.dividerTwo.setOnClickListener {
                listener?.onCallActivityLongClick(callActivity)
            }

            itemView.setOnClickListener {
                listener?.onCallActivityClick(callActivity)
            }
        }
    }
}
