package app.phonenumber2

import android.widget.EditText
import androidx.core.os.bundleOf
import backend.BackendServer
import com.raltafen.chalkboard.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn

/** A number's name, colour and icon, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberDetailsJobTest {

    @get:Rule
    val standIn = SignInStandIn()

    @Test
    fun aNewNameSavedReachesTheServer() {
        val number = standIn.setUpOwner("ann@example.com")
        number["name"] = "Shop"
        val main = standIn.startMain()
        // The number's settings hub opens this screen with the number's node id (PhoneNumberRouter.navigateToGreetingDelete).
        main.navController.navigate(R.id.phoneNumberDetailsFragment, bundleOf("phoneNumberNodeId" to number["nodeId"]))
        val name = standIn.waitFor { main.findViewById<EditText>(R.id.searchField)?.takeIf { it.text.toString() == "Shop" } }
        // The icons and colours the server offers are shown, one of each picked.
        standIn.waitFor { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.coloursRecyclerview)?.adapter?.itemCount?.takeIf { it > 0 } }
        name.setText("Front desk")
        main.findViewById<android.view.View>(R.id.saveButton).performClick()
        standIn.waitFor { number["name"].takeIf { it == "Front desk" } }
        // Saved: the screen closes.
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it != R.id.phoneNumberDetailsFragment } }
    }
}
