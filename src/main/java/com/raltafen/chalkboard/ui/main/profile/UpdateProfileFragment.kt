/*
 * Lets the user edit their profile: the screen shows the avatar and name from
 * UpdateProfileViewModel, lets them pick a new photo with the system photo picker, and sends the
 * edited name through onClickSaveButton. While a save runs, setFormEnabled(false) locks the inputs
 * and shows loading on the save button. A save result or an error unlocks them, and errors reach
 * the user through DialogNavigator. Email and phone changes leave this screen through
 * ProfileNavigation. The view model is fetched in onCreateView, before onViewCreated observes its
 * live data.
 */
package com.raltafen.chalkboard.ui.main.profile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.HeaderFragment
import com.bumptech.glide.Glide
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentUpdateProfileBinding
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.routing.DialogNavigator
import kotlin.jvm.functions.Function3
import phonebook.helpers.addAvatarDimensions
import app.navigation2.ProfileNavigation
import app.navigation2.ProfileNavigator
import app.profile.EditableChangedAction
import app.profile.ProfileClickDispatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.preferences.PreferenceStore
import app.profile.UpdateProfileViewModel

class UpdateProfileFragment : HeaderFragment<Nothing, FragmentUpdateProfileBinding>() {

    private val profileNavigator by inject<ProfileNavigator>()
    private val profileNavigation by inject<ProfileNavigation>()
    private val router: DialogNavigator by inject()
    private val preferences: PreferenceStore by inject()

    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateProfileViewModel: UpdateProfileViewModel
    private var pageSize: Int = 10

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. A null uri means the picker was closed without a choice, so the
     * avatar and the model stay unchanged.
     */
    private val photoPickerLauncher = registerForActivityResult(PickVisualMedia()) { uri ->
        if (uri != null) loadAvatar(true, uri)
        // The model uploads the picked photo with the next save.
        if (uri != null) updateProfileViewModel.photoUri = uri
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        updateProfileViewModel = getViewModel()
        pageSize = preferences.maxAvatarSize
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Server avatars are loaded unchanged (isLocal false), while picked photos go through
        // addAvatarDimensions in loadAvatar.
        updateProfileViewModel.userInfo.observe(viewLifecycleOwner) { userInfo -> loadAvatar(false, userInfo.avatar) }
        // "Save" sends the name field, so it starts with the loaded name (the other decompile's DisplayUserInfoReference
        // fills it too); left empty, a save made for the photo alone would blank the name.
        updateProfileViewModel.user.observe(viewLifecycleOwner) { user -> contentBinding?.editableField?.setText(user.fullName.orEmpty()) }
        updateProfileViewModel.errorLiveData.observe(viewLifecycleOwner) { error -> showError(error, null) }
        // Any save result re-enables the form; the emitted value itself is ignored.
        updateProfileViewModel.saveResult.observe(viewLifecycleOwner) { setFormEnabled(true) }

        // The observers above are attached even without a binding; only the listeners below need
        // one.
        val binding = contentBinding ?: return

        val title = getString(R.string.save_avatar_changes)
        val message = getString(R.string.save)
        binding.bannerBinding.apply {
            setTitle(title)
            setMessage(message)
        }

        binding.apply {
            selectPhotoButton.setOnClickListener {
                photoPickerLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
            }
            removePhotoButton.setOnClickListener(ProfileClickDispatcher(0, this@UpdateProfileFragment))
            avatarTitle.setOnClickListener {
                val currentUserInfo = updateProfileViewModel.userInfo.value ?: return@setOnClickListener
                profileNavigation.openChangeEmail(findNavController())
            }
            saveButton.setOnClickListener {
                // Disabling first stops a second tap from starting another save. Later, saveResult
                // or errorLiveData turns the form back on.
                setFormEnabled(false)
                updateProfileViewModel.onClickSaveButton(editableField.getText().toString())
            }
            changeEmailButton.setOnClickListener { profileNavigation.openChangeEmail(findNavController()) }
            changeNumberButton.setOnClickListener { profileNavigation.openChangePhoneNumber(findNavController(), updateProfileViewModel.countryCode) }
            editableField.addTextChangedListener(EditableChangedAction(binding))
        }
    }

    /**
     * A Nothing header type with a null inflater gives this screen no custom header view;
     * headerTitle still supplies its title text.
     */
    override val headerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> Nothing)? = null

    override val headerTitle: String get() = getString(R.string.update_your_profile)

    override val contentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateProfileBinding =
        FragmentUpdateProfileBinding::inflate


    /**
     * Picks the Glide source: a locally picked uri gets dimensions added, and a remote avatar is
     * used as it is. circleCrop draws the image round into the avatar view. If there is no content
     * binding, nothing is loaded.
     */
    private fun loadAvatar(isLocal: Boolean, uri: Uri?) {
        val binding = contentBinding ?: return

        // The avatar is requested at 300x300.
        val path = if (isLocal) {
            uri?.addAvatarDimensions(300, 300, null)
        } else {
            uri
        }

        Glide.with(requireContext())
            .asDrawable()
            .load(path)
            .circleCrop()
            .into(binding.avatar)
    }

    /**
     * Switches the save, change-number, change-email, select-photo, avatar-title and name controls
     * together. The save button also swaps between its loading text and its normal state.
     */
    private fun setFormEnabled(isEnabled: Boolean) {
        val binding = contentBinding ?: return

        with(binding) {
            with(saveButton) {
                if (isEnabled) hideLoading() else showLoadingWithText()
                setEnabled(isEnabled)
            }
            changeNumberButton.setEnabled(isEnabled)
            changeEmailButton.setEnabled(isEnabled)
            selectPhotoButton.setEnabled(isEnabled)
            avatarTitle.setEnabled(isEnabled)
            editableField.setEnabled(isEnabled)
        }
    }

    /**
     * Re-enables the form first so the user can try again. A given Dialog.Error opens as a
     * standard dialog; otherwise the throwable goes to showErrorMessage. errorLiveData always
     * takes that second path, because it passes null.
     */
    private fun showError(throwable: Throwable, error: Dialog.Error?) {
        setFormEnabled(true)

        if (error != null) {
            router.showStandardDialog(findNavController(), error)
        } else {
            router.showErrorMessage(findNavController(), throwable)
        }
    }


}
