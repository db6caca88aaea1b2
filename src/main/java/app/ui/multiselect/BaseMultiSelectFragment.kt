/*
 * Drives a multi-select page for picking users or phone numbers, where the content layout is fixed
 * and the header binding comes from the subclass. onBindingReady wires the header buttons to the
 * public callbacks and, while no items are loaded, shows the loading indicator. populateItems then
 * merges the new items into selectedItems, attaches both adapters, and shows the list or the empty
 * state. The two adapters are created lazily and read canPickNewNumber once, so that flag must be
 * set before either adapter is first used. updateContinueButton and updateSelectAllState refresh
 * the bottom button and the select-all row after selection changes, and showLoading and
 * hideLoading lock and unlock the page around work.
 */
package app.ui.multiselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.raltafen.chalkboard.utilities.extensions.dpToPx
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.buttons.AppButton
import app.ui.binding2.MultiSelectBinding
import app.ui.binding2.BackHeaderBinding
import app.ui.binding2.MultiSelectHeaderBinding
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.main.phoneNumber.ItemAddedAdapter
import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter

/**
 * A multi select page used to pick users or phone numbers.
 */
abstract class BaseMultiSelectFragment<shell : ViewBinding> : BaseBindingFragment<shell, MultiSelectBinding>(
    R.id.contents
) {
    /**
     * Callback for the main bottom button.
     */
    var mainBottomButtonCallback: (() -> Unit)? = null

    /**
     * Callback for the secondary bottom button.
     */
    var secondaryBottomButtonCallback: (() -> Unit)? = null

    /**
     * Callback for the cancel button.
     */
    var cancelBottomButtonCallback: (() -> Unit)? = null

    /**
     * True if the list offers picking a new number.
     */
    var canPickNewNumber = false

    /**
     * Lazily initialized instance of MultiSelectAdapter used to display the list of items.
     */
    protected val multiSelectAdapterLazy: Lazy<MultiSelectAdapter> = lazy {
        // canPickNewNumber is read only at this moment, so changes to it after the first
        // getMultiSelectAdapter call do not reach the adapter; each handler is given this
        // fragment.
        MultiSelectAdapter(
            canPickNewNumber,
            AddItemHandler(this),
            AddItemsHandler(this),
            RemoveItemHandler(this),
            RemoveItemsHandler(this),
            SelectAllChangedHandler(this)
        )
    }

    /**
     * Lazily initialized instance of ItemAddedAdapter that previews the added items.
     */
    private val itemAddedAdapterLazy = lazy {
        // Built on first access, typically from showLoading, hideLoading or populateItems.
        ItemAddedAdapter(DeselectItemHandler(this))
    }

    /**
     * The current state of the Select All button.
     */
    var selectAllState = MultiSelectAdapter.SelectAllState.NONE_SELECTED

    /**
     * Items loaded into the list.
     */
    protected val selectedItems = ArrayList<MultiSelectAdapter.MultiSelectItem>()

    /**
     * The global layout listener last registered on the items list.
     */
    private var selectAllVisibilityListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Supplies MultiSelectBinding::inflate as the content inflater that this subclass of
     * BaseBindingFragment must provide.
     */
    override val contentInflater: (LayoutInflater, ViewGroup?, Boolean) -> MultiSelectBinding
        get() = MultiSelectBinding::inflate

    override fun onBindingReady() {
        // Only the two known header types get listeners; any other shell binding leaves the header
        // buttons unwired.
        when (val headerBinding = shellBinding) {
            is MultiSelectHeaderBinding -> {
                headerBinding.mainBottomButton.setOnClickListener {
                    mainBottomButtonCallback?.invoke()
                }
                headerBinding.additionalBottomButton.setOnClickListener {
                    secondaryBottomButtonCallback?.invoke()
                }
            }

            is BackHeaderBinding -> {
                // In the back-header layout the back button runs the cancel callback and tapping
                // the title runs the secondary callback.
                headerBinding.backButton.setOnClickListener {
                    cancelBottomButtonCallback?.invoke()
                }
                headerBinding.titleText.setOnClickListener {
                    secondaryBottomButtonCallback?.invoke()
                }
            }
        }
        // A null content binding skips all content setup.
        contentBinding?.let {
            // Only a page with nothing loaded yet is put into the loading look; if populateItems
            // already ran, the current content is left untouched.
            if (getSelectedItems().isEmpty()) {
                it.mainBottomButton.isEnabled = false
                it.searchEditText.visibility = View.GONE
                it.separator.visibility = View.GONE
                it.itemsRecyclerView.visibility = View.GONE
                it.loadingIndicator.visibility = View.VISIBLE
                // Passing false makes the preview INVISIBLE and clears both bottom margins.
                setItemsBottomMargin(false)
                it.bottomSeparator.visibility = View.GONE
                it.selectAllRow.visibility = View.GONE
                it.noItems.visibility = View.GONE
                // The empty-state text and icon are set here in advance, but noItems stays GONE
                // until populateItems finds the list empty.
                when (dataSourceType) {
                    MultiSelectAdapter.DataSourceType.USER -> {
                        it.noItemsText.text = getString(R.string.no_users)
                        it.noItemsIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_no_matches
                            )
                        )
                    }

                    MultiSelectAdapter.DataSourceType.PHONE_NUMBER -> {
                        it.noItemsText.text = getString(R.string.no_numbers)
                        it.noItemsIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_sharp
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the loading state and disables user interactions.
     */
    fun showLoading() {
        contentBinding?.let {
            // Both adapters are switched off before the views, so taps on rows are refused while
            // loading.
            getItemAddedAdapter().active = false
            getMultiSelectAdapter().selectable = false
            it.mainBottomButton.isEnabled = false
            it.loadingIndicator.visibility = View.VISIBLE
            it.itemsRecyclerView.isEnabled = false
            it.itemsPreviewRecyclerView.isEnabled = false
        }
        // Any header that is not a BackHeaderBinding is cast to MultiSelectHeaderBinding, so the
        // shell must be one of those two types.
        val headerBinding = shellBinding
        if (headerBinding is BackHeaderBinding) {
            headerBinding.titleText.isEnabled = false
        } else {
            (headerBinding as MultiSelectHeaderBinding).additionalBottomButton.isEnabled = false
        }
    }

    /**
     * Hides the loading state and enables user interactions.
     */
    fun hideLoading() {
        contentBinding?.let {
            getItemAddedAdapter().active = true
            getMultiSelectAdapter().selectable = true
            it.loadingIndicator.visibility = View.GONE
            // The main button comes back enabled only when the preview adapter holds at least one
            // item; otherwise it stays disabled.
            it.mainBottomButton.isEnabled = getItemAddedAdapter().items.isNotEmpty()
            it.itemsRecyclerView.isEnabled = true
            it.itemsPreviewRecyclerView.isEnabled = true
        }
        val headerBinding = shellBinding
        if (headerBinding is BackHeaderBinding) {
            headerBinding.titleText.isEnabled = true
        } else {
            (headerBinding as MultiSelectHeaderBinding).additionalBottomButton.isEnabled = true
        }
    }

    /**
     * Picks which empty-state text and icon onBindingReady shows.
     */
    abstract val dataSourceType: MultiSelectAdapter.DataSourceType

    /**
     * Gets the loaded items, those whose title starts with a digit first,
     * each part sorted by title.
     * @return sorted list of items
     */
    fun getSelectedItems(): List<MultiSelectAdapter.MultiSelectItem> {
        // This is the same list as selectedItems, not a copy. An empty title counts as not
        // digit-led.
        val sorted = selectedItems
        // Example: titles "b", "2x", "a", "10" end up as "10", "2x", "a", "b"; the digit group is
        // compared as strings, so "10" comes before "2x".
        val notDigits = sorted.filter { item ->
            item.title.firstOrNull()?.isDigit() != true
        }
        val isDigits = sorted.filter { item ->
            item.title.firstOrNull()?.isDigit() == true
        }
        // compareBy on a String title uses String.compareTo, which is case sensitive, so "Zed"
        // sorts before "adam".
        val notDigitsSorted = notDigits.sortedWith(compareBy { it.title })
        return isDigits.sortedWith(compareBy { it.title }).plus(notDigitsSorted)
    }

    /**
     * Gets the ItemAddedAdapter instance.
     * @return ItemAddedAdapter instance
     */
    fun getItemAddedAdapter() = itemAddedAdapterLazy.value

    /**
     * Gets the MultiSelectAdapter instance.
     * @return MultiSelectAdapter instance
     */
    fun getMultiSelectAdapter() = multiSelectAdapterLazy.value

    /**
     * Gets the ids of the items added in the preview list.
     */
    val userSelectedNumbers: ArrayList<String> get() {
        // Delegates to the preview adapter, so the result reflects what the user has added there,
        // not selectedItems.
        return getItemAddedAdapter().getUserSelectedNumbers()
    }

    /**
     * Shows or hides the preview list and sets the bottom margins to match.
     */
    fun setItemsBottomMargin(isVisible: Boolean) {
        // The cast throws if contentBinding is null, so this must be called only while the content
        // view exists.
        val binding = contentBinding as MultiSelectBinding
        // INVISIBLE rather than GONE, so the preview row keeps its space in the layout when
        // hidden.
        binding.itemsPreviewRecyclerView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        val previewLayoutParams = binding.itemsPreviewRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        val separatorLayoutParams = binding.bottomSeparator.layoutParams as ViewGroup.MarginLayoutParams

        if (isVisible) {
            // dpToPx returns a fractional value that toInt truncates, and the same 24 dp margin
            // goes on both views so they stay aligned.
            previewLayoutParams.bottomMargin = dpToPx(24).toInt()
            separatorLayoutParams.bottomMargin = dpToPx(24).toInt()
        } else {
            previewLayoutParams.bottomMargin = 0
            separatorLayoutParams.bottomMargin = 0
        }
    }

    fun populateItems(items: List<MultiSelectAdapter.MultiSelectItem>) {
        val sorted = selectedItems
        // Duplicates are skipped by contains, which uses equals; with A already loaded, passing A
        // and B adds only B.
        items.forEach { item ->
            if (!sorted.contains(item)) {
                sorted.add(item)
            }
        }
        // The items are merged even if the view is gone, so a later call with a live binding still
        // shows them.
        val binding = contentBinding ?: return
        binding.loadingIndicator.visibility = View.GONE
        // Fresh layout managers are made on every call, replacing any set by an earlier call.
        val itemsPreviewLayoutManager = LinearLayoutManagerWrapper(requireContext(),
            LinearLayoutManager.HORIZONTAL, false)
        binding.itemsPreviewRecyclerView.apply {
            layoutManager = itemsPreviewLayoutManager
            adapter = getItemAddedAdapter()
        }
        val itemsLayoutManager = LinearLayoutManagerWrapper(requireContext())
        binding.itemsRecyclerView.apply {
            layoutManager = itemsLayoutManager
            adapter = getMultiSelectAdapter()
            // The listener registered by an earlier call is removed before the new one is added.
            selectAllVisibilityListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
            // The reference is kept so the next populateItems can remove this listener before
            // adding another.
            val listener = SelectAllVisibilityListener(binding, this@BaseMultiSelectFragment)
            selectAllVisibilityListener = listener
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
        binding.searchEditText.apply {
            // Replaces any earlier search handler on the text field.
            onTextChanged = SearchTextFilter(binding, this@BaseMultiSelectFragment)
        }

        // The adapter gets the merged list in getSelectedItems order: digit-led titles first.
        getMultiSelectAdapter().updateItems(getSelectedItems())

        binding.mainBottomButton.apply {
            if (shellBinding is MultiSelectHeaderBinding) {
                text = getString(R.string.continue_title)
            } else if (getSelectedItems().lastOrNull()?.dataSourceType == MultiSelectAdapter.DataSourceType.USER) {
                text = getString(R.string.add)
            } else {
                text = getString(R.string.add_to)
            }
            setOnClickListener {
                mainBottomButtonCallback?.invoke()
            }
            // Starts disabled; updateContinueButton enables it once the preview adapter has items.
            isEnabled = false
        }

        binding.selectAllButton.apply {
            setOnClickListener {
                // Tapping selects everything from NONE_SELECTED or PARTIALLY_SELECTED and clears
                // everything from ALL_SELECTED.
                val selectAll = selectAllState in setOf(
                    MultiSelectAdapter.SelectAllState.NONE_SELECTED,
                    MultiSelectAdapter.SelectAllState.PARTIALLY_SELECTED
                )
                getMultiSelectAdapter().selectAll(selectAll)
                updateContinueButton()
            }
        }
        // Reapplies the stored state so the icon and text match it on a freshly populated page.
        updateSelectAllState(selectAllState)
        // An empty merged list shows only the empty state; otherwise search, separator and list
        // become visible.
        binding.noItems.visibility = if (sorted.isEmpty()) View.VISIBLE else View.GONE
        binding.searchEditText.visibility = if (sorted.isNotEmpty()) View.VISIBLE else View.GONE
        binding.separator.visibility = if (sorted.isNotEmpty()) View.VISIBLE else View.GONE
        binding.itemsRecyclerView.visibility = if (sorted.isNotEmpty()) View.VISIBLE else View.GONE
        setItemsBottomMargin(false)
        binding.bottomSeparator.visibility = View.VISIBLE
        if (shellBinding is MultiSelectHeaderBinding) {
            // As with the button text, the label follows the type of the last sorted item; a USER
            // item gives the adding label in either header.
            getItemAddedAdapter().label = when (getSelectedItems().lastOrNull()?.dataSourceType) {
                MultiSelectAdapter.DataSourceType.USER -> {
                    getString(R.string.adding)
                }

                else -> {
                    getString(R.string.invite_to)
                }
            }
        } else {
            getItemAddedAdapter().label = when (getSelectedItems().lastOrNull()?.dataSourceType) {
                MultiSelectAdapter.DataSourceType.USER -> {
                    getString(R.string.adding)
                }

                else -> {
                    getString(R.string.adding_to)
                }
            }
        }
    }

    fun updateContinueButton() {
        val binding = contentBinding as MultiSelectBinding
        val button = binding.mainBottomButton
        // With the multi-select header, the text is always the continue title and only the enabled
        // state changes.
        if (shellBinding is MultiSelectHeaderBinding) {
            button.text = getString(R.string.continue_title)
            button.isEnabled = getItemAddedAdapter().items.isNotEmpty()
        } else {
            button.isEnabled = getItemAddedAdapter().items.isNotEmpty()
            when (getSelectedItems().lastOrNull()?.dataSourceType) {
                MultiSelectAdapter.DataSourceType.USER -> {
                    // itemCount - 1 equals -1 only when itemCount is 0; example: itemCount 3 gives
                    // the plural string with quantity 2.
                    if (getItemAddedAdapter().itemCount - 1 == -1) {
                        button.text = getString(R.string.add)
                    } else {
                        button.text = resources.getQuantityString(R.plurals.add_number_users, getItemAddedAdapter().itemCount - 1, getItemAddedAdapter().itemCount - 1)
                    }
                }

                else -> {
                    if (getItemAddedAdapter().itemCount - 1 == -1) {
                        button.text = getString(R.string.add_to)
                    } else {
                        button.text = resources.getQuantityString(R.plurals.add_to_numbers, getItemAddedAdapter().itemCount - 1, getItemAddedAdapter().itemCount - 1)
                    }
                }
            }
        }
    }

    /**
     * Updates the Select All button's text and icon based on selection state.
     */
    fun updateSelectAllState(state: MultiSelectAdapter.SelectAllState) {
        // Stored before the null check, so the select-all click handler sees the new state even
        // when no view exists.
        selectAllState = state
        contentBinding?.let {
            when (state) {
                MultiSelectAdapter.SelectAllState.ALL_SELECTED -> {
                    it.selectAllButton.setImageResource(R.drawable.ic_checkbox_square_checked)
                    it.selectAllText.apply {
                        text = getString(R.string.deselect_all)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
                    }
                }

                MultiSelectAdapter.SelectAllState.NONE_SELECTED -> {
                    it.selectAllButton.setImageResource(R.drawable.ic_checkbox_square_not_checked)
                    it.selectAllText.apply {
                        text = getString(R.string.select_all)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.NeutralsCarbon))
                    }
                }

                // Partial selection keeps the select-all text, as in NONE_SELECTED, but uses the
                // blue color, as in ALL_SELECTED.
                MultiSelectAdapter.SelectAllState.PARTIALLY_SELECTED -> {
                    it.selectAllButton.setImageResource(R.drawable.ic_checkbox_square_partially_selected)
                    it.selectAllText.apply {
                        text = getString(R.string.select_all)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
                    }
                }
            }
        }
    }
}

/**
 * The bottom button's label, as the page sets it.
 */
private var AppButton.text: String
    get() = buttonTextViewText
    set(value) = setText(value)
