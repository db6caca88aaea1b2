package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the graph that hosts this fragment (the paywall's renderers open their dialogs with it). */
fun Fragment.getNavigationControllerSafely(): NavController = NavHostFragment.findNavController(this)
