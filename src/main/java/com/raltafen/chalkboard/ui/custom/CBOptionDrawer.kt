/*
 * A drawer fragment that lists either the user's phone numbers or a set of drawer options,
 * depending on searchQuery in the shared DrawerViewModel. When the view is bound, getOptionData
 * shows progress and sets the title from searchQuery. If searchQuery equals the switch-number
 * string, it asks MainViewModel to load and observes companiesEvent; otherwise it observes
 * drawerOptionsData. Both paths replace every item in the one lazily built adapter and redraw the
 * whole list. searchQuery is shared state that outlives the fragment, so it is cleared when the
 * view is destroyed.
 */
package com.raltafen.chalkboard.ui.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.multiselect.DrawerOptionAdapter
import app.ui.multiselect.DrawerQuickFragment
import app.ui.multiselect.DrawerViewModel
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.DrawerOption
import com.raltafen.chalkboard.type.UserRole
import app.main.MainViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.binding2.DrawerOptionBinding
import conversation.PhoneNumberFragment
import app.navigation2.PhoneNumbersNavigator

class CBOptionDrawer : DrawerQuickFragment<DrawerOptionBinding>() {
    companion object {
        private const val START_INDEX = 0
    }

    override fun getContentsInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DrawerOptionBinding =
        DrawerOptionBinding::inflate

    /**
     * Koin's sharedViewModel scopes both view models to the host activity, so searchQuery and
     * loaded data persist across drawer instances.
     */
    val optionViewModel: DrawerViewModel by sharedViewModel()
    private val numberViewModel: MainViewModel by sharedViewModel()
    private val settingsService: PhoneNumbersNavigator by inject()

    val optionAdapter: DrawerOptionAdapter by lazy {
        DrawerOptionAdapter {
            // Tapping an option stores its title as searchQuery, which getOptionData reads next
            // time it runs, then hands the option on and closes the drawer.
            optionViewModel.searchQuery = it.title
            DrawerOptionHandler(this)(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing searchQuery makes the next drawer open with no title, on the drawer-options
        // path.
        optionViewModel.searchQuery = ""
    }

    fun getOptionData() {
        setProgressVisible(true)

        val option = optionViewModel.searchQuery
        shellBinding?.also {
            if (option.isEmpty()) {
                it.title.visibility = View.GONE
            } else {
                it.title.text = option
                it.title.visibility = View.VISIBLE
            }
        }
        // This is an exact match against the localized string, so only that option's title selects
        // the phone-number list.
        if (optionViewModel.searchQuery == getString(R.string.switch_number_question)) {
            numberViewModel.getData()
            // Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
            // destroyed.
            numberViewModel.companiesEvent.observe(viewLifecycleOwner, ::displayUserPhoneNumbers)
        } else {
            optionViewModel.drawerOptionsData.observe(viewLifecycleOwner, ::populateAdapter)
        }

        contentsBinding?.addNewNumberButton?.setOnClickListener {
            settingsService.navigateToPhoneNumbers(findNavController())
        }
    }

    private fun displayUserPhoneNumbers(phoneNumbers: List<PhoneNumberFragment>?) {
        // A null list leaves the spinner showing; only a non-null list ends loading.
        if (phoneNumbers != null) {
            setProgressVisible(false)
            // Actual empty state
            if (phoneNumbers.isEmpty()) {
                contentsBinding?.also {
                    // The add-number button is hidden for the USER role and shown for every other
                    // role.
                    it.addNewNumberButton.visibility = if (optionViewModel.userRole == UserRole.USER) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    it.recyclerView.visibility = View.GONE
                    it.noOptionLayout.visibility = View.VISIBLE
                }
            } else {
                // When name is null, title falls back to identityDisplay, so title and subtitle
                // show the same text.
                val optionDatas = phoneNumbers.map {
                    DrawerOption(
                        title = it.name ?: it.identityDisplay,
                        itemId = it.id,
                        subtitle = it.identityDisplay,
                        vectorDrawableXML = it.avatarIcon.androidDrawableDataB64,
                        foregroundColor = it.avatarColour.foreground,
                        backgroundColor = it.avatarColour.background
                    )
                }
                contentsBinding?.also {
                    it.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    it.recyclerView.adapter = optionAdapter
                    optionAdapter.items.clear()
                    optionAdapter.items.addAll(optionDatas)

                    // The whole item list was replaced, so the entire data set is redrawn.
                    optionAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun populateAdapter(optionData: List<DrawerOption>?) {
        // Unlike displayUserPhoneNumbers, this hides progress even when the data is null.
        setProgressVisible(false)
        if (optionData != null) {
            contentsBinding?.also {
                it.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                it.recyclerView.adapter = optionAdapter
                optionAdapter.items.clear()
                optionAdapter.items.addAll(optionData)

                optionAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onViewBound() {
        super.onViewBound()

        // Data is requested once each time the view is bound.
        getOptionData()
    }
}
