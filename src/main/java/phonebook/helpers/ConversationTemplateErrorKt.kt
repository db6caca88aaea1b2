/*
 * Reports whether a GraphQL error's extensions carry the code for a conversation message template
 * that already exists.
 */
package phonebook.helpers

import com.apollographql.apollo.api.Error

fun Error.isTemplateAlreadyExists() : Boolean {
    var isTemplateExistsError = false
    if (customAttributes["extensions"] != null) {
        val extensionsResponseError = customAttributes["extensions"]
        // Only a HashMap is inspected; any other map type, a missing code or a code that is not a
        // string yields false.
        if (extensionsResponseError is HashMap<*, *>) {
            val extensionsErrorCode = extensionsResponseError["code"]
            if (extensionsErrorCode is String && extensionsErrorCode == "CONVERSATION_MESSAGE_TEMPLATE_ALREADY_EXISTS") {
                isTemplateExistsError = true
            }
        }
    }
    return isTemplateExistsError
}
