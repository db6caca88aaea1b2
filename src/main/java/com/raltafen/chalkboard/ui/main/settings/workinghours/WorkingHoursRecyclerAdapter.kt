package com.raltafen.chalkboard.ui.main.settings.workinghours

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.ItemWorkingDayBinding
import app.login.ClickDispatcher
import app.paging.BindableViewHolder
import app.paging.Refreshable
import app.workinghours.WorkingDayCheckedListener
import app.workinghours.WorkingDayViewModel
import app.workinghours.WorkingHoursDayListener
import app.workinghours.WorkingHoursViewModel

/**
 * Shows one row per entry in items. Every row uses the same view type.
 */
class WorkingHoursRecyclerAdapter(viewModel: WorkingHoursViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Refreshable {

    // View types used in onCreateViewHolder
    enum class ViewType {
        DEFAULT_WORKING_DAY
    }

    val presenter: WorkingHoursDayListener = viewModel
    /**
     * Rows are read by position from this list on bind, and getItemCount follows its size.
     */
    val items = arrayListOf<WorkingDayViewModel>()

    /**
     * Interface used by WorkingHoursFragment to propagate user selected day data.
     */
    interface OnDayHoursSelectedListener {
        fun onDayHoursSelected(
            day: WorkingDayViewModel,
            selectedDay: String,
            fromHours: String,
            toHours: String
        )
    }

    var listener: OnDayHoursSelectedListener? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The ordinal returned here is the value onCreateViewHolder matches. A new type needs a
        // branch there too, or creation throws.
        return ViewType.DEFAULT_WORKING_DAY.ordinal
    }

    /**
     * The cast holds because onCreateViewHolder only creates DayViewHolder, a BindableViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as BindableViewHolder).bind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.DEFAULT_WORKING_DAY.ordinal -> DayViewHolder(
                ItemWorkingDayBinding.inflate(layoutInflater, parent, false)
            )
            // Throw an error if no view type is found
            else -> throw IllegalStateException(
                "No ViewType found for WorkingHoursRecyclerAdapter"
            )
        }
    }


    inner class DayViewHolder(val binding: ItemWorkingDayBinding) :
        BindableViewHolder(binding.root) {

        override fun prepare() {
            // ignore, views are updated within `bind`
        }

        override fun bind(position: Int) {
            // Get current working day for this item view
            val workingDay = items[position]
            // Show the day name
            binding.txtTitle.text = workingDay.day
            // Check the loading state of view elements
            val isLoading = workingDay.isLoading
            // Use the loading state to determine which view should be shown
            if (isLoading) {
                // Both visibilities are set on every bind because holders are reused and keep the
                // previous row's state. INVISIBLE keeps the hidden view's space, so the row does
                // not shift when loading changes.
                binding.progressbarWorkingDay.visibility = View.VISIBLE
                binding.workingDaySwitch.visibility = View.INVISIBLE
            } else {
                binding.progressbarWorkingDay.visibility = View.INVISIBLE
                binding.workingDaySwitch.visibility = View.VISIBLE
            }
            // Check the user's working hours and update opening hours view
            val openingHours = workingDay.openingHours
            binding.openingHours.apply {
                text = openingHours
            }
            // Check working day toggle state
            val enabled = workingDay.isOpen
            // This runs after the hours text is set, so closed days always show "not available"
            // instead of their hours.
            if (!enabled) {
                binding.openingHours.text = binding.openingHours.context.getString(R.string.not_available)
            }
            // Assign the working day (bind the model) for our switch listener
            binding.workingDaySwitch.apply {
                // Remove any previous listeners
                setOnCheckedChangeListener(null)
                // Check if this working day is enabled
                isChecked = enabled
                // Set up the listener for this working day's switch state
                setOnCheckedChangeListener(WorkingDayCheckedListener(workingDay, this@WorkingHoursRecyclerAdapter))
            }
            // Dispatch edit working hours for input day
            ClickDispatcher(
                this@WorkingHoursRecyclerAdapter,
                14,
                workingDay
            ).apply {
                // The listener is replaced on each bind, so a reused row dispatches its current
                // day, not an earlier one.
                binding.editWorkingHours.setOnClickListener(this)
            }
            // The colors and the edit button are set in both branches so a recycled row never
            // keeps another day's state. Editing is only enabled for open days.
            if (enabled) {
                binding.txtTitle.setTextColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.carbon, null
                    )
                )
                binding.openingHours.setTextColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.carbon, null
                    )
                )
                binding.editWorkingHours.isEnabled = true
            } else {
                binding.txtTitle.setTextColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.stone, null
                    )
                )

                binding.openingHours.setTextColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.stone, null
                    )
                )
                binding.editWorkingHours.isEnabled = false
            }
        }
    }
}
