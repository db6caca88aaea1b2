/*
 * Lists the subscription states that the account-details view model can post.
 */
package com.raltafen.chalkboard.ui.main.settings.accountdetails

enum class SubscriptionState {
    ACTIVE,
    TRIAL_OVER_1_DAY_LEFT,
    TRIAL_1_DAY_LEFT,
    CANCELED_OVER_1_DAY_LEFT,
    CANCELED_1_DAY_LEFT,
}
