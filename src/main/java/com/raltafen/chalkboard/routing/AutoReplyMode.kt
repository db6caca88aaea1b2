/*
 * A serializable auto reply setting, with one singleton object for on and one for off.
 */
package com.raltafen.chalkboard.routing

import java.io.Serializable

sealed class AutoReplyMode : Serializable {
    object AutoReplyOn : AutoReplyMode()
    object AutoReplyOff : AutoReplyMode()
}
