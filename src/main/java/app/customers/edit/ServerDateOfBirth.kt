package app.customers.edit

import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.utilities.DateFormatters

/**
 * The form shows the date of birth as DateFormatters' DATEOFBIRTH text (the picker's choice, or the stored date
 * formatted); the server holds it in the SERVER format, which the unsaved-changes check and the chat's customer
 * view format back. A blank date is sent as typed.
 */
internal fun Customer.withServerDateOfBirth(): Customer {
    val shown = dateOfBirth?.takeIf { it.isNotBlank() } ?: return this
    val date = DateFormatters.instance.dateFormatDateOfBirth.parse(shown) ?: return this
    return copy(dateOfBirth = DateFormatters.format(date, DateFormatters.Format.SERVER))
}
