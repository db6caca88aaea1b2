package app.login

import androidx.lifecycle.e1_2

/**
 * Declares no members of its own; all behaviour comes from e1_2.
 */
class LoginViewModel : e1_2()
