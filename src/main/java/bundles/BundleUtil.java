package bundles;

import android.os.Bundle;

/**
 * Reads navigation arguments: a bundle is told the class loader of the arguments class that reads
 * it, so Parcelable and Serializable values of the app's own classes can be read back.
 */
public final class BundleUtil {
  private BundleUtil() {}

  public static boolean hasArgument(Class<?> argsClass, Bundle bundle, String key) {
    bundle.setClassLoader(argsClass.getClassLoader());
    return bundle.containsKey(key);
  }
}
