/*
 * Enumerates the three reasons for showing the in-call full screen: outgoing, incoming and return.
 */
package com.raltafen.chalkboard.routing

enum class ShowInCallFullScreenReason {
    OUTGOING, INCOMING, RETURN
}
