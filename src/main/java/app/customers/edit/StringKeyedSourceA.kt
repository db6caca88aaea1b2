/*
 * Presents a string list as a Grouping where each element is its own key, so equal strings share
 * one group.
 */
package app.customers.edit

// Groups strings by themselves
class StringKeyedSourceA(list: ArrayList<String>) : Grouping<String, String> {
    /**
     * Holds the caller's list itself, so later changes to it show up.
     */
    val source: Iterable<String> = list

    override fun keyOf(element: String): String {
        return element
    }

    override fun sourceIterator(): Iterator<String> {
        return source.iterator()
    }
}
