package com.raltafen.chalkboard

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.res.DrawableIds
import app.ui.binding2.AllMissedCallsTabBinding
import app.ui.binding2.BackHeaderBinding
import app.ui.binding2.CancelImageBinding
import app.ui.binding2.CustomerItemBinding
import app.ui.binding2.DetailRowBinding
import app.ui.binding2.ItemAudioDeviceBinding
import app.ui.binding2.ItemUserBinding
import app.ui.binding2.ViewBannerBinding
import app.ui.binding2.ListItemBinding
import com.raltafen.chalkboard.databinding.ActivityOnboardingBinding
import com.raltafen.chalkboard.databinding.DrawerQuickBinding
import com.raltafen.chalkboard.databinding.FragmentWebViewBinding
import com.raltafen.chalkboard.databinding.ViewToastBinding
import binding.ItemBillingBinding
import databinding.ActivityTestingContainerBinding
import databinding.DialogInformationBinding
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

/**
 * The layouts whose screens are not in the build yet, each inflated through its binding class in the
 * app's theme: a view the binding needs that the layout lacks, or of another type, throws here.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    @Test
    fun eachLayoutInflatesThroughItsBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater: LayoutInflater = activity.layoutInflater
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val bindings: List<Pair<String, () -> ViewBinding>> = listOf(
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
            "view_banner" to { ViewBannerBinding(null, inflater.inflate(R.layout.view_banner, null)) },
            "item_audio_device" to { ItemAudioDeviceBinding(null, inflater.inflate(R.layout.item_audio_device, null)) },
            "view_info_panel" to { CancelImageBinding(null, inflater.inflate(R.layout.view_info_panel, null)) },
            "item_user" to { ItemUserBinding.inflate(inflater, list, false) },
            "dialog_information" to { DialogInformationBinding.inflate(inflater) },
            "drawer_quick" to { DrawerQuickBinding.inflate(inflater) },
        )
        bindings.forEach { (layout, inflate) -> assertNotNull(layout, inflate().root) }
    }

    @Test
    fun numericIdsAndAttributeIndicesKeepTheirValues() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // AccountPreviews loads these drawables by the numbers that app.res.DrawableIds holds.
        assertEquals(R.drawable.ic_link_close, DrawableIds.ic_link_close)
        assertNotNull(activity.getDrawable(DrawableIds.ic_link_back))
        // The custom views read their attributes by position.
        assertEquals(7, R.styleable.Badge_badgeText)
        assertEquals(8, R.styleable.SearchBar_searchHint)
        assertEquals(9, R.styleable.AppButton_buttonTextAppearance)
        assertEquals(3, R.styleable.HeaderView_headerTitle)
    }
}
