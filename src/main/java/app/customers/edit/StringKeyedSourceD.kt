/*
 * Turns a string list into a Grouping keyed by each string's own value, so duplicates group
 * together.
 */
package app.customers.edit

// Groups strings by themselves
class StringKeyedSourceD(list: ArrayList<String>) : Grouping<String, String> {
    /**
     * Keeps the caller's list, not a copy.
     */
    val source: Iterable<String> = list

    override fun keyOf(element: String): String {
        return element
    }

    override fun sourceIterator(): Iterator<String> {
        return source.iterator()
    }
}
