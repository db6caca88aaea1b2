/*
 * Central state of an injection container: scope instances and definitions, factory mappings,
 * stored values and a logger that can be replaced. loadModules merges each module's factories,
 * eager factories and scope definitions into these registries. clear2 releases scopes and
 * factories and then empties every registry.
 */
package app.injection

import errors.throwOverrideError
import logging.DefaultLogger
import logging.Level
import logging.Logger
import mapping.MappingRegistry
import module.Module
import registry.ValueRegistry
import scope.ScopeReleaseAction
import scoping.ScopeRegistry

class ServiceContainer {

    val instances = ScopeRegistry(this)
    val mappings = MappingRegistry(this)

    var logger: Logger = DefaultLogger()

    val scopes: ValueRegistry = ValueRegistry(this)

    // Releases every active scope under its own lock, then drops all registered state.
    fun clear2() {
        val registry = instances
        val activeScopes = registry.activeScopes
        for (scope in activeScopes.values) {
            val release = ScopeReleaseAction(scope)
            synchronized(scope) {
                release.invoke()
            }
        }
        // Active scopes are cleared only after each one has been released, and each factory is
        // released before the factory map is emptied.
        activeScopes.clear()
        registry.definitions.clear()
        for ((_, factory) in mappings.factories) {
            factory.release()
        }
        mappings.factories.clear()
        scopes.values.clear()
    }

    fun loadModules(
        modules: List<Module>,
        allowOverride: Boolean,
    ) {
        val registry = mappings
        for (module in modules) {
            for ((key, factory) in module.factories) {
                val containsKey = registry.factories.containsKey(key)
                val owner = registry.owner
                val definition = factory.definition
                // A key that is already present is an override. With allowOverride false, the call
                // goes to throwOverrideError. Otherwise the override is logged at info level and
                // the later factory replaces the earlier one, so when two modules bind the same
                // key, the one later in the list wins.
                if (containsKey) {
                    if (!allowOverride) {
                        throwOverrideError(factory, key)
                    }
                    (owner as ServiceContainer).logger.info("Override Mapping '$key' with $definition")
                }
                val container = owner as ServiceContainer
                if (container.logger.isAt(Level.DEBUG)) {
                    container.logger.debug("add mapping '$key' for $definition")
                }
                registry.factories[key] = factory
            }
            // Eager factories are appended in module order, next to the mappings of the same
            // module.
            registry.eagerFactories.addAll(module.eagerFactories)
        }
        val scopeRegistry = instances
        // Scope definitions are added in a second pass over the same list, after all mappings have
        // been merged.
        for (module in modules) {
            scopeRegistry.definitions.addAll(module.scopeDefinitions)
        }
    }
}
