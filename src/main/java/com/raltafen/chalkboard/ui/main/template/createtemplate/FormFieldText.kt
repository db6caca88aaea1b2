package com.raltafen.chalkboard.ui.main.template.createtemplate

import com.raltafen.chalkboard.ui.custom.FormField

/** The field's text as the template form reads and prefills it (FormField has getText()/setText()). */
var FormField.text: CharSequence?
    get() = getText()
    set(value) = setText(value?.toString().orEmpty())
