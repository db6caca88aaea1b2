package com.raltafen.chalkboard.ui.main.customers.customeredit

import android.text.Editable
import android.text.TextWatcher
import com.raltafen.chalkboard.ui.custom.FormField

/** FormField's text and text watcher, under the names the customer form calls them by. */
fun FormField.addTextChangeListener(watcher: TextWatcher) = addTextChangedListener(watcher)

val FormField.text: Editable? get() = getText()
