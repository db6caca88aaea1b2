package fragmentnavigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The navigation controller of the host this fragment sits in; throws when it sits in none.
 */
fun Fragment.requireController(): NavController = NavHostFragment.findNavController(this)
