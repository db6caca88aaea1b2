package com.raltafen.chalkboard.ui.custom.dialogs

/**
 * The store purchase sheet; the tree holds only its callers' view of it: the source a purchase starts from,
 * which the suspended/ended-subscription gate hands to PurchaseNavigator.subscribeAndroidUsage.
 */
class PurchaseUpgradeBottomSheetWithViewModelDialog {
    enum class Source {
        ChalkboardExpired,
        ChalkboardNotRenewed,
    }
}
