/*
 * A shared lambda that does nothing, for callbacks that need no action.
 */
package phonebook.helpers

val NoOpLambda: () -> Unit = {}
