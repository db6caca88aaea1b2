/*
 * The test class checks three things in a bare AppCompatActivity. First, a fixed set of layouts
 * builds through the binding classes the code uses for them. Second, every XML file under
 * src/main/res/layout, found by listing that directory and looking up each name's R.layout field
 * by reflection, inflates in Theme_Chalkboard. Third, numeric resource ids and styleable positions
 * that other code hard-codes still match the generated R class. The tests share no state; each
 * builds its own activity.
 */
package com.raltafen.chalkboard

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.res.DrawableIds
import app.ui.binding2.AllMissedCallsTabBinding
import app.ui.binding2.AttachmentImageThreadBinding
import app.ui.binding2.BackHeaderBinding
import app.ui.binding2.CancelImageBinding
import app.ui.binding2.CustomerItemBinding
import app.ui.binding2.DetailRowBinding
import app.ui.binding2.DialogConfirmSimpleBindingImpl
import app.ui.binding2.DrawerOptionBinding
import app.ui.binding2.ErrorDialogBinding
import app.ui.binding2.ItemAudioDeviceBinding
import app.ui.binding2.ItemUserBinding
import app.ui.binding2.ListItemBinding
import app.ui.binding2.LoginFragmentBinding
import app.ui.binding2.MultiSelectHeaderBinding
import app.ui.binding2.NoResultsBinding
import app.ui.binding2.ViewBannerBinding
import app.ui.binding3.LoadingIndicatorBinding
import binding.ItemBillingBinding
import com.raltafen.chalkboard.databinding.ActivityOnboardingBinding
import com.raltafen.chalkboard.databinding.ActivitySplashBinding
import com.raltafen.chalkboard.databinding.DialogBinding
import com.raltafen.chalkboard.databinding.DialogConfirmDeleteConversationBinding
import com.raltafen.chalkboard.databinding.DialogConfirmDeleteListBinding
import com.raltafen.chalkboard.databinding.DialogConfirmationBinding
import com.raltafen.chalkboard.databinding.DialogListFullBinding
import com.raltafen.chalkboard.databinding.DialogLogOutBinding
import com.raltafen.chalkboard.databinding.DialogPermissionDeniedBinding
import com.raltafen.chalkboard.databinding.DialogRecentChangePhoneNumberBinding
import com.raltafen.chalkboard.databinding.DialogSuccessBinding
import com.raltafen.chalkboard.databinding.DialogUpdateRecommendedBinding
import com.raltafen.chalkboard.databinding.DrawerQuickBinding
import com.raltafen.chalkboard.databinding.FragmentUpdateRequiredBinding
import com.raltafen.chalkboard.databinding.FragmentWebViewBinding
import com.raltafen.chalkboard.databinding.PopupDialogMessageBinding
import com.raltafen.chalkboard.databinding.ViewToastBinding
import databinding.ActivityTestingContainerBinding
import databinding.DialogInformationBinding
import databinding.DialogSubEndedAccSuspendedBinding
import databinding.FragmentOfflineBinding
import databinding.LoginActivityBinding
import databinding.PhoneNumberAreaCodeFieldBinding
import databinding.ViewHeaderBinding
import databinding.ViewInitialViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The layouts whose screens are not in the build yet, each inflated through its binding class in the
 * app's theme: a view the binding needs that the layout lacks, or of another type, throws here.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    @Test
    fun eachLayoutInflatesThroughItsBinding() {
        // The activity only supplies a context and inflater; nothing is shown in it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater: LayoutInflater = activity.layoutInflater
        // Item layouts are inflated against this RecyclerView, so they get its layout params, as
        // they would inside a list.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // Each layout name is paired with a lambda, so nothing is inflated until the loop runs.
        // The name then becomes the failure message, and the first layout that throws stops the
        // test.
        val bindings: List<Pair<String, () -> ViewBinding>> = listOf(
            "activity_splash" to { ActivitySplashBinding.inflate(inflater) },
            "login_fragment" to { LoginFragmentBinding.inflate(inflater, null, false) },
            "dialog_error" to { ErrorDialogBinding.inflate(inflater, null, false) },
            "item_no_results" to { NoResultsBinding.inflate(inflater, list) },
            "item_loading" to { LoadingIndicatorBinding.inflate(inflater, null) },
            "item_attachment_image_thread" to { AttachmentImageThreadBinding.inflate(inflater, list) },
            "shell_multi_select_x_header_two_bottom_button" to { MultiSelectHeaderBinding.inflate(inflater, null, false) },
            "dialog" to { DialogBinding.inflate(inflater) },
            "dialog_confirmation" to { DialogConfirmationBinding.inflate(inflater) },
            "dialog_success" to { DialogSuccessBinding.inflate(inflater) },
            "dialog_permission_denied" to { DialogPermissionDeniedBinding.inflate(inflater) },
            "dialog_log_out" to { DialogLogOutBinding.inflate(inflater) },
            "dialog_list_full" to { DialogListFullBinding.inflate(inflater) },
            "dialog_confirm_delete_conversation" to { DialogConfirmDeleteConversationBinding.inflate(inflater) },
            "dialog_confirm_delete_list" to { DialogConfirmDeleteListBinding.inflate(inflater) },
            "dialog_recent_change_phone_number" to { DialogRecentChangePhoneNumberBinding.inflate(inflater) },
            "popup_dialog_message" to { PopupDialogMessageBinding.inflate(inflater) },
            "dialog_sub_ended_acc_suspended" to { DialogSubEndedAccSuspendedBinding.inflate(inflater) },
            "fragment_offline" to { FragmentOfflineBinding.inflate(inflater) },
            "drawer_option" to { DrawerOptionBinding.inflate(inflater) },
            "dialog_update_recommended" to { DialogUpdateRecommendedBinding.inflate(inflater) },
            "fragment_update_required" to { FragmentUpdateRequiredBinding.inflate(inflater) },
            "login_activity" to { LoginActivityBinding.inflate(inflater) },
            "activity_onboarding" to { ActivityOnboardingBinding.inflate(inflater) },
            "activity_testing_container" to { ActivityTestingContainerBinding.inflate(inflater) },
            "fragment_web_view" to { FragmentWebViewBinding.inflate(inflater) },
            "view_toast" to { ViewToastBinding.inflate(inflater) },
            "view_header" to { ViewHeaderBinding.inflate(inflater) },
            "view_initial_view" to { ViewInitialViewBinding.inflate(inflater) },
            "phone_number_area_code_field" to { PhoneNumberAreaCodeFieldBinding.inflate(inflater) },
            "fragment_all_missed_calls_tab" to { AllMissedCallsTabBinding.inflate(inflater, null, false) },
            "shell_multi_select_back_header_one_bottom_button" to { BackHeaderBinding.inflate(inflater, null, false) },
            "item_list" to { ListItemBinding.inflate(inflater, list) },
            "item_customer" to { CustomerItemBinding.inflate(inflater, list) },
            "item_billing" to { ItemBillingBinding.inflate(inflater) },
            "item_billing_history" to { DetailRowBinding.bind(inflater.inflate(R.layout.item_billing_history, list, false)) },
            "dialog_confirm_simple" to { DialogConfirmSimpleBindingImpl(null, inflater.inflate(R.layout.dialog_confirm_simple, null)) },
            "view_banner" to { ViewBannerBinding(null, inflater.inflate(R.layout.view_banner, null)) },
            "item_audio_device" to { ItemAudioDeviceBinding(null, inflater.inflate(R.layout.item_audio_device, null)) },
            "view_info_panel" to { CancelImageBinding(null, inflater.inflate(R.layout.view_info_panel, null)) },
            "item_user" to { ItemUserBinding.inflate(inflater, list, false) },
            "dialog_information" to { DialogInformationBinding.inflate(inflater) },
            "drawer_quick" to { DrawerQuickBinding.inflate(inflater) },
        )
        // A binding that cannot find a view it needs, or finds one of another type, throws inside
        // inflate(). That fails the test before assertNotNull runs.
        bindings.forEach { (layout, inflate) -> assertNotNull(layout, inflate().root) }
    }

    /** Every layout of src/main/res in the app's theme (the two activity hosts start their graphs: their activities' tests show them). */
    @Test
    fun everyLayoutInflatesInTheAppsTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set after setup, so it applies to every inflation below through this
        // activity's inflater.
        activity.setTheme(R.style.Theme_Chalkboard)
        val parent = FrameLayout(activity)
        // The path is relative to the working directory. If the directory is missing, list()
        // returns null and !! throws. Names are file names minus ".xml", so "dialog.xml" becomes
        // "dialog"; the two activity hosts are then removed.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") } - setOf("activity_main", "activity_onboarding")
        // getField throws for a file with no generated R.layout entry. getInt(null) reads the
        // static id. The FrameLayout supplies layout params without attaching the view.
        layouts.forEach { name -> assertNotNull(name, activity.layoutInflater.inflate(R.layout::class.java.getField(name).getInt(null), parent, false)) }
    }

    @Test
    fun numericIdsAndAttributeIndicesKeepTheirValues() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // AccountPreviews loads these drawables by the numbers that app.res.DrawableIds holds.
        assertEquals(R.drawable.ic_link_close, DrawableIds.ic_link_close)
        // The number also has to resolve to a drawable at run time.
        assertNotNull(activity.getDrawable(DrawableIds.ic_link_back))
        // The custom views read their attributes by position.
        assertEquals(7, R.styleable.Badge_badgeText)
        assertEquals(8, R.styleable.SearchBar_searchHint)
        assertEquals(9, R.styleable.AppButton_buttonTextAppearance)
        assertEquals(3, R.styleable.HeaderView_headerTitle)
    }
}
