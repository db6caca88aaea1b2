/*
 * Interprets failures from Apollo GraphQL calls. A throwable is read as an ApolloErrorException
 * where possible, and its error response's message or "extensions" code is examined; any other
 * throwable gets the fallback message or false.
 */
package phonebook.helpers

import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.apollographql.apollo.api.Error as ResponseError

/**
 * Prefers the server's message, then the localized fallback string, and finally an empty string
 * when the application context is not yet set.
 */
fun errorMessage(e: Exception): String {
    return (e as? ApolloErrorException)?.errorResponse?.message ?:
        ChalkboardApplication.appContext?.getString(R.string.something_went_wrong) ?:
        ""
}

fun Throwable.isKnownApolloError(): Boolean {
    return (this as? ApolloErrorException)?.errorResponse?.isTemplateAlreadyExists() == true
}

/**
 * The code is compared only when "extensions" is a HashMap; any other type, a missing code or a
 * non-Apollo throwable gives false through the == true check, and isBadUserInput works the same
 * way.
 */
fun Throwable.isTooManyChangeRequests(): Boolean {
    return (this as? ApolloErrorException)?.errorResponse?.let { err ->
        ((err.customAttributes["extensions"] as? HashMap<*, *>)?.get("code")) == "TOO_MANY_CHANGE_REQUESTS"
    } == true
}

fun Throwable.isBadUserInput(): Boolean {
    return (this as? ApolloErrorException)?.errorResponse?.let { err ->
        ((err.customAttributes["extensions"] as? HashMap<*, *>)?.get("code")) == "BAD_USER_INPUT"
    } == true
}

/** True when the server refused a template because the number already has one of that name. */
fun isTemplateAlreadyExists(error: ResponseError): Boolean =
    (error.customAttributes["extensions"] as? Map<*, *>)?.get("code") == "CONVERSATION_MESSAGE_TEMPLATE_ALREADY_EXISTS"

/** True when the server's error carries [code] in its "extensions" map. */
fun Throwable.hasErrorCode(code: String): Boolean =
    ((this as? ApolloErrorException)?.errorResponse?.customAttributes?.get("extensions") as? Map<*, *>)?.get("code") == code
