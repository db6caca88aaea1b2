/*
 * Helpers for customer address data: one finds the first address item tagged with a given type,
 * and one returns a copy of an address whose first line also carries the second line. It also
 * holds a fixed list of twelve country codes.
 */
package app.address

import app.types.AddressTypes

object AddressUtils {
    /**
     * The Int type is first turned into its name, because items list type names. The result is
     * null when items is null or when no item lists that name.
     */
    fun findByType(customerAddress: AddCustomerToListPayloadMapper, type: Int): AddressItem? {
        val normlizedType = AddressTypes.nameOf(type)
        return customerAddress.items
            ?.find { address ->
                address.types.contains(normlizedType)
            }
    }

    fun copyAddressLines(
        address: TemplateSelectionListener,
    ): TemplateSelectionListener {
        val rf: TemplateSelectionListener = TemplateSelectionListener.copy(address)

        val address2 = address.addressLine2
        if (address2 != null) {
            val address1 = address.addressLine1
            val formattedLine1 = if (address1 !== null) {
                "$address1, $address2"
            } else {
                address2
            }
            rf.let { it.addressLine1 = formattedLine1 }
        }
        return rf
    }

    val countryCodes = listOf("BE", "BR", "CH", "ES", "ID", "IT", "MX", "NL", "NO", "PL", "RU", "SE")
}
