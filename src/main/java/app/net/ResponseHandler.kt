/*
 * Callback taking an ApiMessage; its nested factory builds an ApiRequest from a payload and a
 * nullable reporter.
 */
package app.net

import app.api.ApiMessage
import app.error.ErrorReporter

fun interface ResponseHandler {
    fun handle(response: ApiMessage)

    fun interface RequestFactory {
        fun create(payload: String, callback: ErrorReporter?): ApiRequest
    }
}
