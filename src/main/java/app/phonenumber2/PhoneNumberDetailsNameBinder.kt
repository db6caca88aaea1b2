package app.phonenumber2

import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import app.ui.binding2.SearchResultsBinding

class PhoneNumberDetailsNameBinder(
    private val fragment: PhoneNumberDetailsFragment
) : (String?) -> Unit {
    override fun invoke(name: String?) {
        // A null name or a missing content binding leaves the search field untouched.
        if (name != null) {
            (fragment.contentBinding as SearchResultsBinding?)?.let {
                it.searchField.setText(name)
            }
        }
    }
}
