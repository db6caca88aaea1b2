/*
 * Bottom sheet offered when an update is recommended. Cancel asks the injected coordinator to
 * defer the update, and confirm calls its resume handling. The base class builds the view through
 * the inflater object below, and onViewBound attaches both listeners only if the binding exists by
 * then.
 */
package com.raltafen.chalkboard.ui.update

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.navigation.AppAndSystemCoordinator
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogUpdateRecommendedBinding
import org.koin.android.ext.android.inject

class UpdateRecommendedDialogFragment :
    BindingBottomSheet<DialogUpdateRecommendedBinding>() {

    /**
     * Koin resolves this lazily, so the coordinator is first looked up when a button is clicked.
     */
    private val dependency : AppAndSystemCoordinator by inject()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogUpdateRecommendedBinding =
        BindingInflater

    override fun onViewBound() {
        binding?.apply {
            cancelButton.setOnClickListener {
                dependency.updateRecommendedDefer()
            }
            confirmButton.setOnClickListener {
                dependency.handleAppResume()
            }
        }
    }

    /**
     * Stateless, so this one object serves every getBindingInflater() call; the arguments pass
     * straight to inflate as inflater, parent and attachToParent.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogUpdateRecommendedBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
            DialogUpdateRecommendedBinding.inflate(p1, p2, p3)
    }
}
