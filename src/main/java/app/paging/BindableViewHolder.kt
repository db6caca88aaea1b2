package app.paging

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses override prepare() for per-bind setup; bind() runs it by default.
 */
abstract class BindableViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent) {
    abstract fun prepare()
    open fun bind(position: Int) {
        prepare()
    }
}
