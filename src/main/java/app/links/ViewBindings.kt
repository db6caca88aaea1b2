package app.links

import android.net.Uri
import com.raltafen.chalkboard.network.ServerAddress

/**
 * The contact-support form's address, with the user's details as its hidden fields. The form's
 * address is the setting `chalkboard.support.url`.
 */
object ViewBindings {
    fun buildTypeformUrl(name: String, userId: String, subscriptionId: String?, deviceId: String, email: String): String =
        Uri.parse(ServerAddress.of("chalkboard.support.url", "https://support.example/to/contact")).buildUpon()
            .encodedFragment(listOf("name" to name, "user_id" to userId, "subscription_id" to subscriptionId.orEmpty(),
                "device_id" to deviceId, "email" to email).joinToString("&") { "${it.first}=${Uri.encode(it.second)}" })
            .build().toString()
}
