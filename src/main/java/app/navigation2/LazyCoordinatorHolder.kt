package app.navigation2

import com.google.android.gms.internal.measurement.z3_2

class LazyCoordinatorHolder : fu.a_2 {
    // Resolves the list navigator from the component's scope on first access
    val coordinator = z3_2.f(1) {
        // A fu.b_2 component supplies its own scope. Any other component goes through i().
        val component: fu.a_2 = this
        (if (component is fu.b_2) component.a() else component.i().a.d)
            .a(null, ListNavigator::class, null)
    }
}
