/*
 * Shows a loaded UserInBusiness and builds a sorted row list from its phone-number edges. The
 * users adapter's list is replaced only when its contents differ. The progress bar is hidden and
 * collapse enabled only when phoneNumbers is non-null.
 */
package app.navigation

import android.view.View
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment
import app.business.model.PhoneNumberRowItem

class UpdateViewHandler(private val fragment: UsersManagementFragment) :
            (UserInBusiness) -> Unit {
            override fun invoke(p1: UserInBusiness) {
                val user = p1
                fragment.showUserDetails(user)
                val phoneNumbers = user.phoneNumbers
                if (phoneNumbers != null) {
                    val result = ArrayList<PhoneNumberRowItem>()
                    val edges = phoneNumbers.edges
                    // Null edges give an empty row list, which still runs through the comparison
                    // below and clears a non-empty adapter list.
                    if (edges != null) {
                        for (item in edges) {
                            val node = item.node
                            val nodeIdentity = node.id
                            val nodeId = node.nodeId
                            val icon = node.avatarIcon.androidDrawableDataB64
                            val avatarBg = node.avatarColour.background
                            val avatarFg = node.avatarColour.foreground
                            // Falls back to identityDisplay when the node has no name.
                            val name = node.name ?: node.identityDisplay
                            val rowItem = PhoneNumberRowItem(nodeIdentity, nodeId, icon, avatarBg, avatarFg, name)
                            result.add(rowItem)
                        }
                    }
                    // Each comparator wraps the previous one, and ChainedComparator also takes a
                    // case-insensitive String order; the ranking itself is defined in those
                    // classes.
                    val nameComparator = NameComparator<PhoneNumberRowItem>()
                    val booleanFirst = BooleanFirstComparator<PhoneNumberRowItem>(nameComparator)
                    val digitFirst = DigitFirstComparator<PhoneNumberRowItem>(booleanFirst)
                    val textComparator = String.CASE_INSENSITIVE_ORDER
                    val chained = ChainedComparator<PhoneNumberRowItem>(digitFirst, textComparator)
                    val listSorted = result.sortedWith(chained)
                    val progressBar = fragment.contentBinding?.progressBar
                    progressBar?.visibility = View.GONE
                    val adapter = fragment.usersAdapter.value
                    val list = adapter.items
                    // The list is replaced only when sizes differ or a sorted row is missing. The
                    // same rows in a different order keep the old order, and no notify call is
                    // made.
                    if (list.size != listSorted.size || !list.containsAll(listSorted)) {
                        list.clear()
                        list.addAll(listSorted)
                        adapter.notifyDataSetChanged()
                    }
                    fragment.enableCollapse()
                }
            }
        }
