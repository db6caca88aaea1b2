package support

import android.os.Bundle

/**
 * The check that the navigation arguments classes make before reading an argument: the bundle
 * reads with the arguments class's class loader, and tells whether it holds the key.
 */
object NavArgsSupport {

    @JvmStatic
    fun hasArgument(argsClass: Class<*>, bundle: Bundle, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
