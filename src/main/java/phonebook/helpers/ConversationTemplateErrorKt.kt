package phonebook.helpers

import app.codec.ResponseError

fun ResponseError.isTemplateAlreadyExists() : Boolean {
    var isTemplateExistsError = false
    // True only for a HashMap under "extensions" whose "code" is this exact string; any other
    // shape or type gives false.
    if (extensions["extensions"] != null) {
        val extensionsResponseError = extensions["extensions"]
        if (extensionsResponseError is HashMap<*, *>) {
            val extensionsErrorCode = extensionsResponseError["code"]
            if (extensionsErrorCode is String && extensionsErrorCode == "CONVERSATION_MESSAGE_TEMPLATE_ALREADY_EXISTS") {
                isTemplateExistsError = true
            }
        }
    }
    return isTemplateExistsError
}
