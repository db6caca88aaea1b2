/*
 * Declares EmptyHolder, a class with no members or constructor parameters.
 */
package app.graphql

class EmptyHolder
