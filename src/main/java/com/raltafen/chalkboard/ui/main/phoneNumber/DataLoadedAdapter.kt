/*
 * Function object that hands each loaded list of multi-select items straight to populateItems on
 * its PhoneNumberUsersFragment.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

class DataLoadedAdapter(fragment: PhoneNumberUsersFragment) : (MutableList<MultiSelectAdapter.MultiSelectItem>) -> Unit {
    private val fragment = fragment

    override fun invoke(p1: MutableList<MultiSelectAdapter.MultiSelectItem>) {
        val frag = fragment
        frag.populateItems(p1)
    }

}
