/*
 * Launch context of the import screen, passed on to the import summary.
 */
package com.raltafen.chalkboard.ui.main.evvato

enum class MultiSelectContactsImportMode {
    ONBOARDING,
    CUSTOMERS_SCREEN
}
