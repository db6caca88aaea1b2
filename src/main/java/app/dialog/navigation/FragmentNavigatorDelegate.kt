/*
 * Coordinator that forwards each BaseNavigator call to the wrapped navigator.
 */
package app.dialog.navigation

class FragmentNavigatorDelegate(private val baseNavigator: BaseNavigator): BaseCoordinator, BaseNavigator by baseNavigator
