/*
 * Runs the email step of inviting a user. onCreateView fetches the view model, and onViewCreated
 * then ties five of its live data streams to handler objects built with this fragment. The
 * continue button, the close button and text changes on the email field are all passed to that
 * view model. onCreateView must run before onViewCreated because the lateinit view model is only
 * set there, and the fragment lifecycle keeps that order. Observers use the view lifecycle, so
 * they stop when the view is destroyed.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.databinding.FragmentInviteUsersEmailBinding
import com.raltafen.chalkboard.routing.DialogNavigator
import app.navigation.EmailErrorHandler
import app.navigation.FieldTextChangedLambda
import app.navigation.InviteEmailErrorReference
import app.navigation.InviteEmailMessageReference
import app.navigation.InviteUsersEmailFragmentArgs
import app.navigation.InviteUsersEmailViewModel
import app.navigation.EmailValidator
import app.navigation.UserInvitedHandler
import app.navigation2.RoleNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InviteUsersEmailFragment: BindingFragment<FragmentInviteUsersEmailBinding>() {
    val navArgs by navArgs<InviteUsersEmailFragmentArgs>()

    val router = inject<DialogNavigator>()

    val storeService = inject<RoleNavigator>()

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var inviteUsersViewModel: InviteUsersEmailViewModel

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inviteUsersViewModel = getViewModel<InviteUsersEmailViewModel>()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The helper text starts hidden, and with no binding the call is skipped.
        binding?.emailAddressInput?.hideHelperText()

        inviteUsersViewModel.emailError.observe(viewLifecycleOwner, EmailErrorHandler(this))
        // A valid email goes on to the numbers step, with the role chosen before.
        inviteUsersViewModel.inviteSuccessMessage.observe(viewLifecycleOwner, EmailValidator(this))
        inviteUsersViewModel.dismissEvent.observe(viewLifecycleOwner, UserInvitedHandler(this))

        inviteUsersViewModel.inviteError.observe(viewLifecycleOwner, InviteEmailErrorReference(this))
        inviteUsersViewModel.emailInfoMessage.observe(viewLifecycleOwner, InviteEmailMessageReference(this))

        binding?.apply {

            continueBtn.setOnClickListener {
                // The field's text is read when the button is clicked and handed over as a plain
                // string; results come back through the observers registered above.
                inviteUsersViewModel.onInviteButtonClicked(emailAddressInput.getText().toString())
            }

            closeBtn.setOnClickListener {
                inviteUsersViewModel.onClose()
            }

            // Inside apply, this is the binding, not the fragment, so the listener is built with
            // the binding.
            emailAddressInput.addTextChangedListener(
                FieldTextChangedLambda(this)
            )
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentInviteUsersEmailBinding =
        FragmentInviteUsersEmailBinding::inflate
}
