package app.voip

/**
 * Implements the ScopeMarker interface and adds no members or state of its own.
 */
internal class EmptyScope : ScopeMarker
