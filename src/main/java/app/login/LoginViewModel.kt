package app.login

import androidx.lifecycle.ViewModel

/**
 * Declares no members of its own; the login screen runs on LoginViewModel2.
 */
class LoginViewModel : ViewModel()
