package app.voip

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.raltafen.chalkboard.ChalkboardApplication

/**
 * Whether the device has a network with internet access right now; false without an application
 * context.
 */
object ConnectivityChecker {
    fun isConnected(): Boolean {
        val manager = ChalkboardApplication.getContext()?.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
