/*
 * Takes a chosen PhoneNumberIcon and passes its base64 drawable to the icons adapter of an
 * AddPhoneNumberDetailsFragment.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails

import app.business.model.PhoneNumberIcon

class AddPhoneNumberSelectionHandler(private val fragment: AddPhoneNumberDetailsFragment) : (PhoneNumberIcon) -> Unit {
    override fun invoke(icon: PhoneNumberIcon) {
        fragment.iconsAdapter.setImageBase64(icon.drawableB64)
    }
}
