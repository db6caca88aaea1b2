package app.onboarding2

import androidx.lifecycle.Observer
import banking.BankSelectionResult
import forms.BankSelectionFragment
import forms.BankType

/**
 * A single observer shared by several call sites, selected by [kind].
 *
 * Kinds 0 and 1 forward the observed value to the function held in [target].
 * Any other kind applies a [BankSelectionResult] to the [BankSelectionFragment]
 * held in [target].
 */
internal class ObserverDispatcher(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {

    /**
     * The casts below throw ClassCastException when target or value does not match the kind. Kinds
     * 0 and 1 behave the same.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (Any?) -> Unit
                action(value)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (Any?) -> Unit
                action(value)
            }
            else -> {
                val fragment = target as BankSelectionFragment
                val result = value as BankSelectionResult?
                if (result != null) {
                    fragment.itemSelectionController.apply {
                        dataSet = result
                        // Select every bank whose availability is explicitly false
                        BankType.values().forEachIndexed { index, type ->
                            if (result.availability[type.id] == false) {
                                // Indexes follow BankType.values() order, so reordering the enum
                                // changes which items are selected. A missing or true availability
                                // entry leaves the item unselected.
                                select(index)
                            }
                        }
                    }
                }
            }
        }
    }
}
