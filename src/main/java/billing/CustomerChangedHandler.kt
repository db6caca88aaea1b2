package billing

import androidx.lifecycle.Observer
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment

/** The card on file changed on a reload (after the card sheet): the card buttons stop loading. */
class CustomerChangedHandler(private val fragment: BillingsFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        fragment.setLoadingVisible(false)
    }
}
