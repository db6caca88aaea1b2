package app.customers.edit

import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment

class FragmentInvokeAction(
    val fragment: CustomerEditFragment
) : () -> Unit {
    /**
     * Keeps the fragment strongly, and every call passes that same instance.
     */
    override fun invoke() {
        androidx.compose.ui.platform.a0_2.W(fragment)
    }
}
