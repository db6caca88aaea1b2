/*
 * Builds a NumberBlockingViewModel for Koin from a caller-supplied BlockingUnblockingItem plus the
 * scope's AuthService.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.observers.NumberBlockingViewModel
import com.raltafen.chalkboard.models.BlockingUnblockingItem

internal object NumberBlockingViewModelDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Unlike definitions that ignore parameters, this one needs a parameter at resolution. The
     * first entry must be a BlockingUnblockingItem, or the destructuring throws before the view
     * model is made.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NumberBlockingViewModel {
        // The first definition parameter is the item to block or unblock
        val (item: BlockingUnblockingItem) = parameters

        return NumberBlockingViewModel(
            item,
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AuthService::class,
            ),
        )
    }
}
