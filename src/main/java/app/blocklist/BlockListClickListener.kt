package app.blocklist

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment

/**
 * The block list's clicks, the BlockListFragment branches of the shared settings dispatchers
 * (SettingsClickListener BLOCK_LIST, OnClickDispatcher 12): 1 opens the block-a-number dialog,
 * 12 (the header's back button) the account details.
 */
internal class BlockListClickListener(private val kind: Int, private val fragment: BlockListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val navController = NavHostFragment.findNavController(fragment)
        when (kind) {
            1 -> fragment.blockNumberUseCase.navigateToBlockingWithValidation(navController)
            12 -> fragment.settingsRepository.openAccountDetails(navController)
        }
    }
}
