package com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.business.model.IconColor
import app.business.model.PhoneNumberIcon

/** One choice of the add-number details step (an icon or a colour), by its key, and whether it is picked. */
data class AddPhoneNumberUiItem(val id: String, val isSelected: Boolean)

/** The add-number details step's icons and colours as one list of choices (the skip button asks whether any is picked). */
object AddPhoneNumberUiMapper {
    fun map(icons: List<PhoneNumberIcon>, colours: List<IconColor>): List<AddPhoneNumberUiItem> =
        icons.map { AddPhoneNumberUiItem(it.id, it.isSelected) } + colours.map { AddPhoneNumberUiItem(it.id, it.isSelected) }
}

/** Hides the soft keyboard this view holds. */
internal fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(windowToken, 0)
}
