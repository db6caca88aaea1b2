/*
 * A callable action that loads the given modules into its owner's container, using the owner's
 * override flag.
 */
package app.injection

import module.Module

class LoadModulesAction(
    val owner: EagerStarter,
    val modules: List<Module>
) : Function0<Unit> {

    override fun invoke() {

        owner.container.loadModules(modules, owner.allowOverrides)
    }
}
