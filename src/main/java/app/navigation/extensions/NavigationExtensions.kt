package app.navigation.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The NavController of the navigation host this fragment lies in (throws when there is none). */
fun Fragment.requireNavigationController(): NavController = findNavController()
