package app.navigation2

class CallRouterComponent : fu.a_2 {
    // Resolved from the component's own scope when it has one, otherwise from the root scope
    val lazyCallRouter: Lazy<CallNavigator> = lazy {
        // Runs at most once per component; later reads reuse the same CallNavigator.
        val component: fu.a_2 = this
        (if (component is fu.b_2) component.a() else component.i().a.d)
            .a(null, CallNavigator::class, null)
    }
}
