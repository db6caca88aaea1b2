/*
 * Keeps a name and flags values that begin case-sensitively with application/json; null gives
 * false.
 */
package app.net

class JsonPayload {
    val name: String?
    val isJson: Boolean

    constructor(name: String?, value: String?) {
        this.name = name
        this.isJson = value != null && value.startsWith("application/json", false)
    }
}
