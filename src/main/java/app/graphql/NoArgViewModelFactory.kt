package app.graphql

import app.chat.EmptyViewModel
import lu.a_2
import ou.i_2

/**
 * Returns a new EmptyViewModel on each call; scope and params go unused.
 */
object NoArgViewModelFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return EmptyViewModel()
    }
}
