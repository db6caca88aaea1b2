/*
 * Adapter for the selected-list rows that reports no rows until the RecyclerView has been laid out
 * once. Attaching hides the list and registers a one-shot layout listener, which turns the width
 * into SpacingSizer's column count and then refreshes. Binds attach a MeasureLayoutListener to
 * each item while the sizer's counts differ. MeasuringDoneProperty switches to the grid when
 * measuringDone is set to true.
 */
package app.customers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.paging.Refreshable
import app.tagspacing.MeasureLayoutListener
import app.tagspacing.SpacingSizer
import com.raltafen.chalkboard.databinding.ItemSelectedListBinding
import com.raltafen.chalkboard.models.MessagingList

class TagListAdapter(
    tagList: List<MessagingList>,
    private val customerName: String,
    private val onTagSelected: (MessagingList, String) -> Unit,
) : RecyclerView.Adapter<TagListAdapter.TagViewHolder>(), Refreshable {
    /**
     * Set on attach and read by MeasuringDoneProperty to show the list and replace its layout
     * manager.
     */
    var recyclerView: RecyclerView? = null
    private var layoutMeasured = false
    var tagLists: List<MessagingList> = tagList
    val spacingSizer = SpacingSizer(this, tagList.size)
    private var measuringDone: Boolean by MeasuringDoneProperty(false, this)

    /**
     * Reports zero rows until the first layout, so no row is bound before the width is known.
     */
    override fun getItemCount() = if (layoutMeasured) tagLists.size else 0

    /**
     * There is only one row type, so any holder can be reused at any position.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.visibility = View.INVISIBLE
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            MeasureListener(
                recyclerView,
                this
            )
        )
        this.recyclerView = recyclerView
    }

    private class MeasureListener(
        private val view: RecyclerView,
        private val adapter: TagListAdapter,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first, so the measurement runs once and not on every later layout pass.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Integer division: a list 1080 px wide gives 1080 / 52 = 20 columns, and one narrower
            // than 52 px gives 0.
            adapter.spacingSizer.columnCount = view.measuredWidth / 52
            adapter.layoutMeasured = true
            adapter.refresh()
        }
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tagList = tagLists[position]
        // True while measuredCount differs from itemCount. Only then does the bind register a
        // per-item measure listener.
        val hasSpacingData = spacingSizer.measuredCount != spacingSizer.itemCount
        holder.binding.listName.apply {
            text = tagList.name
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Without that state, the row fills the list width; otherwise its current width is
            // left as it is.
            if (!hasSpacingData) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // The listener captures this row's list, so a tap passes it to onTagSelected together with
        // customerName.
        holder.binding.clearList.onClick1(tagList) { t ->
            onTagSelected(t, customerName)
        }
        if (hasSpacingData) {
            holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(
                MeasureLayoutListener(
                    holder.itemView,
                    spacingSizer,
                    tagList
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            ItemSelectedListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {
        private inline fun View.onClick1(param: MessagingList, crossinline action: (MessagingList) -> Unit) =
            setOnClickListener { action(param) }
    }

    inner class TagViewHolder(
        val binding: ItemSelectedListBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
