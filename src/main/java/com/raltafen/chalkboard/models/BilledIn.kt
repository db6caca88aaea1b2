/*
 * Names the two channels a subscription can be billed through.
 */
package com.raltafen.chalkboard.models

enum class BilledIn {
    GOOGLE_PLAY_STORE,
    STRIPE
}
