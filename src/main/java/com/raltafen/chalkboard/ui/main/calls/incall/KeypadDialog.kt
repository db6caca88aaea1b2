/*
 * Shows an in-call keypad as a bottom sheet. Each key adds its character to the on-screen digit
 * string and passes it to the current call through a VoipCallHandler. That handler is resolved
 * once, on first use, from this component's Koin scope, so all the click handlers and the observer
 * use the same instance. The hang-up key calls onConnectToggle and then dismisses the sheet. While
 * the view exists, call-state changes are watched: a refresh-token failure asks the handler to
 * refresh its token, and failure or disconnect states pop the navigation back stack.
 */
package com.raltafen.chalkboard.ui.main.calls.incall

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogKeypadBinding
import com.raltafen.chalkboard.models.CallState
import phonebook.helpers.setDebouncedHapticClick
import phonebook.helpers.setTouchFeedbackClick
import androidx.navigation.fragment.NavHostFragment
import app.voip.VoipCallHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KeypadDialog : BindingBottomSheet<DialogKeypadBinding>() {
    
    // Resolved lazily from the dependency scope of this component
    private val viewModel: VoipCallHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolves by class alone, with no qualifier or parameters.
        getKoinScope().get(VoipCallHandler::class, null, null) as VoipCallHandler
    }
    
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogKeypadBinding =
        DialogKeypadBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        
        // Clears the display each time the view is created, so a recreated sheet starts empty.
        binding?.txtDigits?.text = ""
        
        binding?.apply {
            btn1.setTouchFeedbackClick { appendDigit("1") }
            btn2.setTouchFeedbackClick { appendDigit("2") }
            btn3.setTouchFeedbackClick { appendDigit("3") }
            btn4.setTouchFeedbackClick { appendDigit("4") }
            btn5.setTouchFeedbackClick { appendDigit("5") }
            btn6.setTouchFeedbackClick { appendDigit("6") }
            btn7.setTouchFeedbackClick { appendDigit("7") }
            btn8.setTouchFeedbackClick { appendDigit("8") }
            btn9.setTouchFeedbackClick { appendDigit("9") }
            btnStar.setTouchFeedbackClick { appendDigit("*") }
            btn0.setTouchFeedbackClick { appendDigit("0") }
            btnSharp.setTouchFeedbackClick { appendDigit("#") }
            btnHangup.setDebouncedHapticClick {
                viewModel.onConnectToggle()
                close()
            } // hang up button
            btnClose.setOnClickListener {
                close()
            }
        }
        
        // Tying the observer to viewLifecycleOwner stops state changes from reaching a destroyed
        // view.
        viewModel.callStateReadOnly.observe(viewLifecycleOwner) { state ->
            when (state) {
                CallState.FAILURE_REFRESH_TOKEN -> {
                    viewModel.refreshAccessToken(this)
                }
                CallState.FAILURE_LINE_BUSY,
                CallState.FAILURE,
                CallState.FAILURE_DECLINED,
                CallState.FAILURE_FORBIDDEN,
                CallState.DISCONNECT -> {
                    NavHostFragment.findNavController(this).popBackStack()
                }
                else -> Unit
            }
        }
    }
    
    @SuppressLint("SetTextI18n")
    fun appendDigit(digit: String) {
        // Builds the new text by appending to the old; for example, "12" plus "3" becomes "123".
        binding?.txtDigits?.text = "${binding?.txtDigits?.text}$digit"
        // When call is null, the digit is still shown but nothing is sent.
        viewModel.call?.sendDigits(digit)
    }

    fun deleteLastDigit() {
        // dropLast(1) on empty text returns empty text, so this cannot fail.
        binding?.txtDigits?.text = binding?.txtDigits?.text?.dropLast(1)
    }

    fun close() = dismiss()
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
