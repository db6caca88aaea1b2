/*
 * Declares an empty interface extending TagBase, with a nested marker subtype.
 */
package tagging

interface Tagged : TagBase {

	interface TaggedMarker : TagBase

}
