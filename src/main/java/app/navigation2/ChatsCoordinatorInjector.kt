package app.navigation2

class ChatsCoordinatorInjector : fu.a_2 {
    /**
     * Synchronized lazy resolves the coordinator once on first read, even when several threads
     * read lazyService at the same time.
     */
    val lazyService: Lazy<ChatsCoordinator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: fu.a_2 = this
        // A component with its own scope resolves from it, otherwise from the container.
        val scope = if (component is fu.b_2) component.a() else component.i().a.d
        scope.a(null, ChatsCoordinator::class, null)
    }
}
