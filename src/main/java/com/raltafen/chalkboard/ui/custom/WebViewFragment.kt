/*
 * Loads a URL from the arguments into a WebView with JavaScript enabled, and turns messages the
 * page posts to its window into phone-number navigation. onViewBound copies the arguments into
 * fields that onResume and the message handling read later. CustomWebViewClient hides the loading
 * indicator when a page finishes and, at each page start, injects a script that forwards
 * same-origin window messages to the JsMessageListener bridge. The listener parses each message
 * into a string map and posts it to the main looper, where MainThreadMessageTask opens the next
 * screen or shows an error dialog.
 */
package com.raltafen.chalkboard.ui.custom

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentWebViewBinding
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.routing.DialogNavigator
import app.ui.multiselect.BindingFragment
import app.ui.multiselect.JsResultCallback
import app.navigation2.PhoneNumberNavigator
import org.koin.android.ext.android.inject

class WebViewFragment : BindingFragment<FragmentWebViewBinding>() {
    /**
     * Set in onViewBound and passed to the phone number form, with an empty string when absent.
     */
    private var countryCode: String? = null
    private var statusBarColorId: Int? = null
    private var disableBackButton: Boolean? = null
    private var openedInAddPhoneNumber: Boolean? = null
    /**
     * Koin resolves these lazily, on the first .value access.
     */
    private val dialogRouter: Lazy<DialogNavigator> = inject()
    private val numberSelector: Lazy<PhoneNumberNavigator> = inject()
    private val gson = Gson()
    /**
     * Gson target type for parsing each page message into a flat string map.
     */
    private val mapType = object : TypeToken<HashMap<String, String>>() {}.type

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding =
        FragmentWebViewBinding::inflate

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewBound() {
        val url = arguments?.getString("url")
        countryCode = arguments?.getString("country_code")
        // Bundle.getInt gives 0 for a missing key, so 0 becomes null and onResume leaves the
        // status bar colour alone.
        statusBarColorId = arguments?.getInt("status_bar_color_id")?.takeIf { it != 0 }
        // A missing key reads as false and null arguments give null; each check compares with
        // true, so both cases count as off.
        disableBackButton = arguments?.getBoolean("disable_back_button")
        openedInAddPhoneNumber = arguments?.getBoolean("opened_in_add_phone_number")
        // Swallows back presses while this screen is shown
        if (disableBackButton == true) requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        // With no URL an error dialog is shown, and the WebView is never configured or loaded.
        if (url.isNullOrEmpty()) {
            dialogRouter.value.showDialog(
                findNavController(),
                Dialog.Error(
                    getString(R.string.something_went_wrong),
                    getString(R.string.url_is_empty),
                ),
            )
        } else {
            binding?.webView?.apply {
                settings.javaScriptEnabled = true
                webViewClient = CustomWebViewClient(this, this@WebViewFragment)
                // This name must match the AndroidListener object that the script injected in
                // onPageStarted calls.
                addJavascriptInterface(JsMessageListener(), "AndroidListener")
                loadUrl(url)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the colour is set again when the user comes back to this
        // screen.
        context?.let { mContext ->
            val statusColor = statusBarColorId?.let { mContext.getColor(it) }
            statusColor?.let { requireActivity().window.statusBarColor = it }
        }
    }

    private class CustomWebViewClient(private val webView: WebView, private val fragment: WebViewFragment) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // binding is null once the view is gone, so the safe calls skip the update.
            fragment.binding?.loadingIndicator?.visibility = View.GONE
        }

        /**
         * Runs at the start of every page load, so each new document gets its own listener; Gson
         * JSON-encodes the URL so it enters the script as a valid string literal.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Forwards the page's window messages to the AndroidListener interface
            // Only messages from the origin of the URL this screen loaded pass; those of another origin (a frame, a page navigated to) are dropped
            webView.evaluateJavascript(
                "function receiveMessage(event) {\nif (event.origin !== new URL(${fragment.gson.toJson(fragment.arguments?.getString("url"))}).origin) return;\nAndroidListener.onReceiveMessage(JSON.stringify(event.data));\n}window.addEventListener(\"message\", receiveMessage, false);",
                JsResultCallback(),
            )
        }
    }

    private inner class JsMessageListener {
        @JavascriptInterface
        fun onReceiveMessage(data: String) {
            // Only payloads posted as a JSON string parse: a string {"selectedNumber":"5550100"}
            // comes in wrapped in quotes with its inner quotes escaped, which the next step
            // undoes; an object payload loses its braces and is dropped by the catch.
            try {
                // The message arrives as a quoted JSON string: strip the outer quotes and unescape the inner ones
                val description = gson.fromJson<Any>(
                    data.drop(1).dropLast(1).replace(oldValue = "\\\"", newValue = "\""),
                    mapType,
                ) as HashMap<String, String>
                // Navigation and fragment results belong on the main thread, so the work is posted
                // there; the else branch repeats the same handling on the bridge thread.
                if (Looper.getMainLooper() != null) {
                    Handler(Looper.getMainLooper()).post(MainThreadMessageTask(description, this@WebViewFragment))
                } else {
                    // Messages without a selectedNumber key have no effect.
                    if (!description.containsKey("selectedNumber")) {
                        return
                    }
                    val selectedNumber = description["selectedNumber"]
                    val formattedNumber = description["selectedNumberFormatted"]
                    // A selectedNumber key holding JSON null arrives here as null and shows the
                    // empty-number error.
                    if (selectedNumber != null) {
                        // In the add-number flow the raw number goes back as a fragment result
                        // before the suggested numbers open; otherwise the form gets both number
                        // forms, with blanks for missing ones.
                        if (openedInAddPhoneNumber == true) {
                            setFragmentResult("selectedNumber", bundleOf(Pair("selectedNumber", selectedNumber)))
                            numberSelector.value.openSuggestedNumbers(findNavController())
                        } else {
                            numberSelector.value.openPhoneNumberForm(
                                findNavController(),
                                countryCode ?: "",
                                selectedNumber,
                                formattedNumber ?: "",
                            )
                        }
                    } else {
                        dialogRouter.value.showDialog(
                            findNavController(),
                            Dialog.Error(
                                getString(R.string.something_went_wrong),
                                getString(R.string.selected_number_is_empty),
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                // Messages that cannot be parsed or handled are ignored
            }
        }
    }

    /**
     * A nested class, not an inner one, so it reaches the fragment only through the reference it
     * is given.
     */
    private class MainThreadMessageTask(val description: HashMap<String, String>, val fragment: WebViewFragment) : Runnable {
        override fun run() {
            if (!description.containsKey("selectedNumber")) {
                return
            }
            val selectedNumber = description["selectedNumber"]
            val formattedNumber = description["selectedNumberFormatted"]
            if (selectedNumber != null) {
                if (fragment.openedInAddPhoneNumber == true) {
                    fragment.setFragmentResult("selectedNumber", bundleOf(Pair("selectedNumber", selectedNumber)))
                    fragment.numberSelector.value.openSuggestedNumbers(fragment.findNavController())
                } else {
                    fragment.numberSelector.value.openPhoneNumberForm(
                        fragment.findNavController(),
                        fragment.countryCode ?: "",
                        selectedNumber,
                        formattedNumber ?: "",
                    )
                }
            } else {
                fragment.dialogRouter.value.showDialog(
                    fragment.findNavController(),
                    Dialog.Error(
                        fragment.getString(R.string.something_went_wrong),
                        fragment.getString(R.string.selected_number_is_empty),
                    ),
                )
            }
        }

    }
}
