package app.graphql

import lu.a_2
import ou.i_2

/**
 * Returns Resources rather than a view model; params is unused.
 */
object ResourcesFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return j0.i2_2.b(scope).resources
    }
}
