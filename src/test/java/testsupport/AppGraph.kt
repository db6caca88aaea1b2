package testsupport

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.raltafen.chalkboard.R

/** Stands for the fragment and dialog navigators: the graph's moves are recorded, nothing is shown. */
private class Destinations(private val name: String) : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(name)
}

/** A controller over the app's own graph (res/xml/main_navigation.xml), at [destination] with [args]. */
fun appGraph(activity: AppCompatActivity, destination: Int, args: android.os.Bundle? = null) = NavHostController(activity).apply {
    setLifecycleOwner(activity)
    navigatorProvider.addNavigator("fragment", Destinations("fragment"))
    navigatorProvider.addNavigator("dialog", Destinations("dialog"))
    setGraph(R.xml.main_navigation)
    navigate(destination, args)
}
