/*
 * Converts icon lists from the new-number options and number details queries into mutable
 * PhoneNumberIcon lists, keeping each key, its Android drawable base64 data and the server order.
 */
package app.business.model

import app.graphql.FetchNewPhoneNumberOptionsQuery
import app.graphql.FetchPhoneNumberDetailsQuery

object PhoneNumberIconMapper {
    fun toPhoneNumberIconList(serverIcons: List<FetchNewPhoneNumberOptionsQuery.Icon>): ArrayList<PhoneNumberIcon> {
        return ArrayList(serverIcons.map { PhoneNumberIcon(it.key, it.androidDrawableDataB64) })
    }

    fun toPhoneNumberIconListFromGroups(serverIcons: List<FetchPhoneNumberDetailsQuery.Icon>): ArrayList<PhoneNumberIcon> {
        return ArrayList(serverIcons.map { PhoneNumberIcon(it.key, it.androidDrawableDataB64) })
    }
}
