package app.voip

import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter

/**
 * Delegate ties put digit-led titles after the rest. An empty title counts as not digit-led.
 */
class SelectionDigitComparator (val delegate : Comparator<MultiSelectAdapter.MultiSelectItem>): Comparator<MultiSelectAdapter.MultiSelectItem> {
    override fun compare(p1: MultiSelectAdapter.MultiSelectItem, p2: MultiSelectAdapter.MultiSelectItem): Int
            = delegate.compare(p1,p2).let { if (it == 0) compareValues(p1.title.firstOrNull()?.isDigit() ?: false, p2.title.firstOrNull()?.isDigit() ?: false) else it }
}
