/*
 * Two billing views: the current plan and the billing history.
 */
package com.raltafen.chalkboard.models

enum class BillingType {
    CURRENT_PLAN, BILLING_HISTORY
}
