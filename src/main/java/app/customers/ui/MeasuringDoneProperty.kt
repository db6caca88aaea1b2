/*
 * A Boolean delegate that, when set to true, replaces the adapter's plain row list with the
 * grouped layout held in the adapter's SpacingSizer.
 */
package app.customers.ui

import android.view.View
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.utilities.listtag.MultipleSpanGridLayoutManager
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class MeasuringDoneProperty(initialValue: Boolean, private val adapter: TagListAdapter) :
    ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean,
    ) {
        // Setting false does nothing; afterChange runs on every assignment, so setting true again
        // rebuilds the layout.
        if (newValue) {
            adapter.recyclerView?.let { recyclerView ->
                recyclerView.visibility = View.VISIBLE
                val spacingSizer = adapter.spacingSizer
                val dataList = mutableListOf<MessagingList>()
                // Tags are flattened group by group, the same order as the spans flattened below,
                // so row i matches span i; e.g. groups [a,b] and [c] give rows a, b, c.
                spacingSizer.spanGroups.groups.forEach { group ->
                    dataList.addAll(group.tags)
                }
                adapter.tagLists = dataList
                recyclerView.layoutManager = MultipleSpanGridLayoutManager(
                    recyclerView.context,
                    spacingSizer.spanGroups.groups.flatMapTo(ArrayList()) { it.spans }
                )
            }
        }
    }
}
