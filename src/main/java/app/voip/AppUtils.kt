/*
 * Small helpers used across the app: initials from a name, an MD5 hex digest, a cached check for
 * the Espresso test library, a Do Not Disturb check and customer sorting. AppUtils re-exposes
 * several of them under one object name.
 */
package app.voip

import android.app.NotificationManager
import android.content.Context
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.models.Customer
import phonebook.helpers.nonLetterInitial
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

/**
 * Splits at the first space only, so "Ann Marie Lee" gives "Ann" and "Marie Lee" and at most two
 * parts contribute. Empty input, any part whose nonLetterInitial() is null, or any thrown
 * exception all yield "#".
 */
fun initials(userName: String): String {
    return try {
        userName.takeIf {
            userName.isNotEmpty()
        }?.let {
            val parts = userName.split(" ", limit = 2)
            if (parts.any { part -> part.nonLetterInitial() == null }) return@initials "#"
            parts.joinToString("") {
                it.nonLetterInitial().toString()
            }.trim().uppercase(Locale.ROOT)
        }?: run {
            "#"
        }
    } catch (e: Exception) {
        "#"
    }
}

/**
 * The class lookup runs once, on first access. Espresso being on the classpath is taken to mean an
 * instrumented test run.
 */
val testEnvironment: Lazy<Boolean> = lazy {
    try {
        Class.forName("androidx.test.espresso.Espresso")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}

/**
 * BigInteger drops leading zeros when printed. A digest whose first byte is 0x0f prints only 31
 * hex digits, and padStart restores the full 32.
 */
fun md5(input:String): String {
    return BigInteger(1, MessageDigest.getInstance("MD5").digest(input.toByteArray())).toString(16

    ).padStart(32, '0')
}

/**
 * Returns false when there is no application instance or no NotificationManager. Otherwise it
 * returns true for any filter other than ALL or UNKNOWN, such as NONE or PRIORITY.
 */
fun isDoNotDisturbOn(): Boolean {
    val c = ChalkboardApplication.instance?.applicationContext?:run { return false }

    val notificationManager =
        c.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            ?: return false

    val currentInterruptionFilter = notificationManager.getCurrentInterruptionFilter()

    return !(currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALL || currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_UNKNOWN)
}

/**
 * Builds a new mutable list and leaves the receiver unsorted. A "#" sort letter is compared as the
 * string "null".
 */
fun List<Customer>.sortedByCustomerName(): MutableList<Customer> {
    return sortedWith(CustomerNameComparator(naturalOrder())).toMutableList()
}

fun isTestEnvironment(): Boolean {
    return testEnvironment.value
}

/** The helpers above under the object name that the screens call them by (AppUtils.md5, AppUtils.initials, ...). */
object AppUtils {
    fun initials(name: String): String = app.voip.initials(name)

    /**
     * Gives the same result as initials; both names forward to the top-level function.
     */
    fun getInitials(name: String): String = app.voip.initials(name)

    fun md5(input: String): String = app.voip.md5(input)

    fun isTestEnvironment(): Boolean = app.voip.isTestEnvironment()

    /** A tablet is a screen at least 600dp wide at its narrowest, as Android's sw600dp resources take it. */
    fun isTablet(): Boolean =
        (ChalkboardApplication.instance?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600
}
