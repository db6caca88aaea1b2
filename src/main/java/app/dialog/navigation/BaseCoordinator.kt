package app.dialog.navigation

/**
 * The coordinators' common base: it shows fragments and dialogs through its [BaseNavigator].
 */
interface BaseCoordinator : BaseNavigator
