/*
 * Restyles a tab's label when its selection changes: it collects the views inside the tab view
 * whose text matches the tab's text and gives each TextView among them the selected or the normal
 * text appearance.
 */
package app.ui.multiselect

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.raltafen.chalkboard.R

class TabSelectionStyler : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val relevantTextViews = arrayListOf<View>()
        // FIND_VIEWS_WITH_TEXT searches the text of views, not their content descriptions.
        tab.view.findViewsWithText(
            relevantTextViews,
            tab.text,
            View.FIND_VIEWS_WITH_TEXT,
        )
        relevantTextViews.forEach {
            if (it is TextView) {
                it.setTextAppearance(R.style.AppTabTextAppearance_Selected)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val relevantTextViews = arrayListOf<View>()
        tab!!.view.findViewsWithText(relevantTextViews, tab.text, View.FIND_VIEWS_WITH_TEXT)
        relevantTextViews.forEach {
            if (it is TextView) {
                it.setTextAppearance(R.style.AppTabTextAppearance)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        //Do nothing!
    }
}
