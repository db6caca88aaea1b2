package com.raltafen.chalkboard.ui.custom.dialogs

import android.text.Editable
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.ui.custom.FormField

/** The typed text of a form field, as the change-email sheet reads it. */
val FormField.text: Editable?
    get() = getText()

/** Runs [action] after each change of the field's text (the change sheets clear the field's error). */
fun FormField.doOnTextChanged(action: (Editable?) -> Unit) = addTextChangedListener(action)

/**
 * The change sheets' end of a save (ChangePhoneNumberDialog's isSaving): they show no progress view of
 * their own, the open sheet with its confirm button held off is the progress, so it closes.
 */
fun BindingBottomSheet<*>.hideProgress() = dismiss()

/** ChangeEmailDialog's name for [hideProgress]. */
fun BindingBottomSheet<*>.hideProgressbar() = hideProgress()
