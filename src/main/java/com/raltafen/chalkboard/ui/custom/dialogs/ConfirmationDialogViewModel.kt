/*
 * Holds everything a ConfirmationDialog shows. It is Serializable so the whole model, including
 * its callback, can be passed through fragment arguments. Null fields hide their view, and iconRes
 * defaults to a question-mark drawable.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.text.Spanned
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import com.raltafen.chalkboard.R
import java.io.Serializable

class ConfirmationDialogViewModel(
    val title: String,
    val message: String? = null,
    val cancelText: String? = null,
    val confirmText: String? = null,
    val callback: ConfirmationDialogCallback? = null,
    @DrawableRes
    val iconRes: Int? = R.drawable.ic_question,
    val styledMessage: Spanned? = null
) : ViewModel(), Serializable
