/*
 * Builds the offline fragment's binding for its base class, adding the inflated view to the
 * container only when asked.
 */
package com.raltafen.chalkboard.ui.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltafen.chalkboard.R
import databinding.FragmentOfflineBinding

object OfflineFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOfflineBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentOfflineBinding {
        val view: View = inflater.inflate(R.layout.fragment_offline, container, false)
        // When attachToParent is true, the container must be non-null or the !! throws; when it is
        // false, the container is used only for layout params.
        if (attachToParent) container!!.addView(view)
        return FragmentOfflineBinding.bind(view)
    }
}
