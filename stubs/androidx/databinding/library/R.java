/*
 * Stand-in for androidx.databinding:databinding-runtime's R (not served by Maven Central): the tag
 * key under which a bound root keeps its binding, an id of the app's resources (res/values/ids.xml).
 */
package androidx.databinding.library;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int dataBinding = com.raltafen.chalkboard.R.id.dataBinding;

    private id() {
    }
  }
}
