/*
 * Koin definition that passes the scope to j0.i2_2.b, hands that result to o7.j_2.e and returns it
 * untyped.
 */
package app.graphql

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiClientDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = o7.j_2.e(j0.i2_2.b(p1))
}
