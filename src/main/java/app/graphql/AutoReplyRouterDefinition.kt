/*
 * Koin definition that creates a new AutoReplyRouter with no dependencies. Both the scope and the
 * injection parameters go unused.
 */
package app.graphql

import com.raltafen.chalkboard.routing.AutoReplyRouter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AutoReplyRouterDefinition : Function2<Scope, ParametersHolder, AutoReplyRouter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AutoReplyRouter {
        return AutoReplyRouter()
    }
}
