package app.navigation2

class ErrorNavigatorInjector : fu.a_2 {
    /**
     * Synchronized lazy resolves the navigator once on first read, even under concurrent first
     * access.
     */
    val lazyService: Lazy<ErrorNavigator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: fu.a_2 = this
        // A component with its own scope resolves from it, otherwise from the container.
        val scope = if (component is fu.b_2) component.a() else component.i().a.d
        scope.a(null, ErrorNavigator::class, null)
    }
}
