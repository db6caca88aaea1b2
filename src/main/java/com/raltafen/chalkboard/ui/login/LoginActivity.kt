/*
 * Hosts the login screen. On a fresh start it asks the injected coordinator to show a new
 * LoginFragment, and on every creation it colors both system bars carbon and clears the light
 * status-bar appearance so the bar icons draw light.
 */
package com.raltafen.chalkboard.ui.login

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController
import androidx.core.content.ContextCompat
import app.ui.multiselect.BaseBindingActivity
import com.raltafen.chalkboard.R
import databinding.LoginActivityBinding
import app.dialog.navigation.BaseCoordinator
import org.koin.android.ext.android.inject

class LoginActivity :
    BaseBindingActivity<LoginActivityBinding>(false) {

    private val viewModel by inject<BaseCoordinator>()

    // Activity Callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being re-created, so the fragment is shown only
        // on a fresh start.
        if (savedInstanceState == null) {
            viewModel.showFragment(this, LoginFragment.newInstance())
        }

        val window = window

        window.statusBarColor = ContextCompat.getColor(this, R.color.carbon)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.carbon)

        // On API 30 and up, passing 0 as the value with APPEARANCE_LIGHT_STATUS_BARS as the mask
        // clears only that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.apply {
                setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.apply {
                // Older versions clear the same bit from the deprecated systemUiVisibility mask
                // and leave the other bits as they were.
                systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    override fun createBinding(): (LayoutInflater) -> LoginActivityBinding =
        LoginActivityBinding::inflate
}
