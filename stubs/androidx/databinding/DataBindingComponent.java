/*
 * Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central): the component
 * that generated bindings receive; the app declares no binding adapters of its own, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
