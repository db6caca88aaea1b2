package app.navigation2

import androidx.navigation.NavController

/**
 * The add-number flow's navigator from its name, icon and colour step (the details screen injects it under this
 * name; the R8 click branch of that screen calls it with the number and its chosen name and keys).
 */
interface AnalyticsTracker {
    /** On to the users step, which provisions [phoneNumber] and sends [name], [iconKey] and [colourKey] with it. */
    fun savePhoneNumberDetails(navController: NavController, phoneNumber: String, name: String, iconKey: String, colourKey: String)
}
