package app.ui.multiselect

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject

/**
 * A base Activity class that inflates its ViewBinding in onCreate
 * and clears it in onDestroy.
 */
abstract class BaseBindingActivity<ViewBindingType : ViewBinding>(
    useBinding: Boolean
) : AppCompatActivity() {

    /**
     * The binding is null before onCreate and after onDestroy, so it is only usable in between.
     */
    var binding: ViewBindingType? = null

    init {
        // Lazy AnalyticsTracker lookup; the delegate is not kept, so it is never resolved
        inject<AnalyticsTracker>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Initialize ViewBinding via the factory method
        val bindingFactory = createBinding()
        val layoutInflater = getLayoutInflater()
        // The binding is assigned before setContentView, so the non-null check there holds.
        binding = bindingFactory(layoutInflater)
        
        // Set the root view to the generated binding root
        setContentView(requireNotNull(binding).root)
    }

    abstract fun createBinding(): (LayoutInflater) -> ViewBindingType

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared after super.onDestroy so its views are not held past destruction.
        binding = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
