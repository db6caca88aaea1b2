/*
 * Updates the phone-number settings screen from the auto-reply part of a query result, and does
 * nothing when that part is null. If the selected phone number entry is missing or cannot send
 * messages, the row is dimmed, made inert and labelled as unavailable. Otherwise the subtitle
 * shows a label chosen from the pair of auto-reply and working-hours statuses.
 */
package app.phonenumber

import android.view.View
import android.widget.TextView
import app.graphql.FetchPhoneNumberByNodeIdQuery
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.AutoReplyStatus
import com.raltafen.chalkboard.type.AutoReplyWorkingHoursStatus
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment

internal class AutoReplyStatusTextSetter(
    private val fragment: PhoneNumberSettingsFragment
) : (FetchPhoneNumberByNodeIdQuery.AutoReply?) -> Unit {

    override fun invoke(autoReply: FetchPhoneNumberByNodeIdQuery.AutoReply?) {
        autoReply?.let {
            val number =
                fragment.phoneNumberSettingsViewModel.userPhoneNumberRepository.getSelectedPhoneNumberEntry()
            // `!= true` treats a null entry the same as one that does not support sending, so the
            // disabled look also applies when no entry is selected.
            if (number?.supportsSendingMessages != true) {
                fragment.contentBinding?.let { binding ->
                    binding.infoLayout.setOnClickListener { }
                    binding.actionLayout.setOnClickListener { }
                    binding.avatarImage.alpha = 0.5f
                    binding.nameText.alpha = 0.5f
                    binding.subtitleText.alpha = 0.5f
                    binding.chevronIcon.alpha = 0.5f
                    binding.titleText.alpha = 0.5f
                    binding.footerText.alpha = 0.5f
                    binding.footerText.visibility = View.VISIBLE
                    binding.subtitleText.text =
                        fragment.getString(R.string.not_available_for_local_number)
                }
            } else run {
                    val hiveTextStatus: TextView? = fragment.contentBinding?.subtitleText
                    val autoReplyStatus = autoReply.autoReplyStatus
                    val workingHoursStatus = autoReply.autoReplyWorkingHoursStatus
                    // Both ENABLED shows on, auto-reply alone shows on missed calls, working hours
                    // alone shows on out of hours, and any other pair, including null statuses,
                    // shows off.
                    when {
                        autoReplyStatus == AutoReplyStatus.ENABLED &&
                                workingHoursStatus == AutoReplyWorkingHoursStatus.ENABLED ->
                            hiveTextStatus?.text = fragment.getString(R.string.on)
                        autoReplyStatus == AutoReplyStatus.ENABLED &&
                                workingHoursStatus == AutoReplyWorkingHoursStatus.DISABLED ->
                            hiveTextStatus?.text = fragment.getString(R.string.on_missed_calls)
                        autoReplyStatus == AutoReplyStatus.DISABLED &&
                                workingHoursStatus == AutoReplyWorkingHoursStatus.ENABLED ->
                            hiveTextStatus?.text = fragment.getString(R.string.on_out_of_hours)
                        else -> hiveTextStatus?.text = fragment.getString(R.string.off)
                    }
            }
        }
    }
}
