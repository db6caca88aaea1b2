package app.navigation2

class CustomerSelectionCoordinator2Injector : fu.a_2 {
    /**
     * Synchronized lazy resolves the coordinator once on first read, even under concurrent first
     * access.
     */
    val lazyService: Lazy<CustomerSelectionCoordinator2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: fu.a_2 = this
        // A component with its own scope resolves from it, otherwise from the container.
        val scope = if (component is fu.b_2) component.a() else component.i().a.d
        scope.a(null, CustomerSelectionCoordinator2::class, null)
    }
}
