/*
 * Shows a selectable set of lists in a RecyclerView, with an optional loading footer while more
 * pages load. Rows come from the `lists` field, which callers fill. When isFooterVisible() is
 * true, the footer takes the position just after the last item. onCreateViewHolder picks a holder
 * by view type, and each row holder's bind draws its item and sends taps to `listener`.
 */
package com.raltafen.chalkboard.ui.main.lists.listselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import app.ui.binding3.LoadingIndicatorBinding
import app.ui.binding2.ListItemBinding
import listselect.SelectListItem
import listselect.SelectListListener
import listselection.ListSelectionViewModel as SelectListViewModel
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder

class SelectListAdapter(
  lifecycleOwner: LifecycleOwner,
  footerViewModel: SelectListViewModel
) : PagingFooterAdapter() {
  private val lifecycleOwner: LifecycleOwner = lifecycleOwner
  private val footerViewModel: PagingFooterViewModel = footerViewModel
  internal val lists = mutableListOf<SelectListItem>()

  var listener: SelectListListener? = null

  override fun getItemCount(): Int {
    // With 3 lists and the footer visible, this gives 4 positions.
    return lists.size + (if (isFooterVisible()) 1 else 0)
  }

  override fun getItemViewType(position: Int): Int {
    // Only the position just past the last list item is the footer, so with 3 lists, position 3 is
    // LOADING while the footer shows.
    return if (position == lists.size && isFooterVisible()) ViewType.LOADING.raw() else ViewType.LISTS.raw()
  }

  override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
    (holder as BindableViewHolder).bind(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      ViewType.LOADING.raw() -> PagingFooterViewHolder(LoadingIndicatorBinding.inflate(inflater, parent), lifecycleOwner, footerViewModel)
      else -> ListViewHolder(ListItemBinding.inflate(inflater, parent, false))
    }
  }

  override fun footerItemCount(): Int {
    return lists.size
  }

  enum class ViewType(val type: Int) {
    LISTS(1),
    LOADING(2);

    fun raw() = type

    companion object {
      private val lookup = values().associateBy { it.raw() }
    }
  }

  inner class ListViewHolder(
    private val binding: ListItemBinding
  ) : BindableViewHolder(binding.root) {

    private var boundItem: SelectListItem? = null

    /**
     * Clears the text and touch handler so a recycled row keeps nothing from the item it showed
     * before.
     */
    override fun prepare() {
      binding.apply {
        (trailingView as TextView).text = null
        titleText.text = null

        itemView.setOnTouchListener(null)
      }
    }

    override fun bind(position: Int) {
      prepare()

      // A position past the data, such as the footer slot, leaves the row cleared and without a
      // click handler.
      if (position >= lists.size) {
        return
      }

      val item = lists[position]
      boundItem = item

      binding.apply {
        (trailingView as TextView).text = item.list.name
        // Unselected rows are dimmed to half opacity.
        root.alpha = if (item.selected) 1.0f else 0.5f
        with (item.list) {
          // A count of exactly 1 uses the singular string, which takes no argument. Any other
          // count, including 0, is passed into the plural string.
          if (customerCount == 1) {
            titleText.text = root.context.getString(R.string.list_customer_count_singular)
          }
          else {
            titleText.text = root.context.getString(R.string.list_customer_count_plural, customerCount)
          }

          titleText.visibility = if (item.countVisible) View.VISIBLE else View.GONE
        }

        if (item.secondaryActionVisible) {
          iconView.visibility = View.VISIBLE
        }
        else {
          iconView.visibility = View.GONE
        }
      }

      // Reads adapterPosition when the tap happens, so a moved row reports its current item.
      // getOrNull drops taps whose position is no longer in `lists`, such as NO_POSITION.
      itemView.setOnClickListener { lists.getOrNull(adapterPosition)?.let { listener?.onSelectList(it) } }
    }
  }
}
