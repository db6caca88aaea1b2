/*
 * Takes a chosen PhoneNumberIcon and passes its base64 drawable to the details fragment's colours
 * adapter.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails

import app.business.model.PhoneNumberIcon

class IconSelectionHandler(private val fragment: PhoneNumberDetailsFragment) : (PhoneNumberIcon) -> Unit {
    override fun invoke(icon: PhoneNumberIcon) {
        fragment.coloursAdapter.setImageBase64(icon.drawableB64)
    }
}
