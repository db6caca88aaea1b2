/*
 * Base holder whose default bind calls prepare; subclasses that override bind may skip it.
 */
package app.paging

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    abstract fun prepare()
    open fun bind(position: Int) {
        prepare()
    }
}
