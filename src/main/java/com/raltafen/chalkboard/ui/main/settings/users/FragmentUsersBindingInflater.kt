/*
 * Inflates the users layout unattached, adds it to the parent only when the third argument is
 * true, and wraps the view in its generated binding.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import android.view.LayoutInflater
import android.view.ViewGroup
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentUsersBinding

object FragmentUsersBindingInflater :
    Function3<LayoutInflater,
            ViewGroup?,
            Boolean,
            FragmentUsersBinding> {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean,
  ): FragmentUsersBinding {
    val view = p1.inflate(R.layout.fragment_users, p2, false)
    // A true flag with a null parent throws at the non-null assertion.
    if (p3) {
      p2!!.addView(view)
    }
    return FragmentUsersBinding.bind(view)
  }
}
