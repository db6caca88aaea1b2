package app.voip

/**
 * Internal marker interface that declares no members for implementers.
 */
internal interface ScopeMarker
