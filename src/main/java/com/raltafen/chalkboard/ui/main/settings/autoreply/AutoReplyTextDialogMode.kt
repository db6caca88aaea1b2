/*
 * Tells the auto-reply dialog whether to continue onboarding after dismissal.
 */
package com.raltafen.chalkboard.ui.main.settings.autoreply

enum class AutoReplyTextDialogMode {
    ONBOARDING,
    SETTINGS
}
