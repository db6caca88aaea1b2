/*
 * RecyclerView adapter on PagingFooterAdapter that lists PhoneNumberRowItem entries from its own
 * items list, each shown as an icon and a title. onCreateViewHolder inflates a row and looks up
 * its two child views, failing if either is absent. bind then fills the title text, loads the
 * vector icon with the item's colours, and attaches a click listener built from the adapter, the
 * position and 2.
 */
package app.navigation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.business.model.PhoneNumberRowItem
import app.customers.ui.AdapterItemClickListener
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.ui.binding3.LoadingIndicatorBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.CBVectorImageView
import com.raltafen.chalkboard.ui.main.settings.users.DrawerOptionsBuilder

class UsersAdapter(val onItemClick: DrawerOptionsBuilder) : PagingFooterAdapter() {

    /**
     * Starts empty in init; getItemCount and bind both read it, so adapter positions index
     * straight into it.
     */
    final val items: MutableList<PhoneNumberRowItem>
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_phone_number_user_management, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById<CBVectorImageView>(view, R.id.icon)
        if (icon != null) {
            // The icon was found, so any failure from here on is reported against the title id.
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            if (title != null) {
                // Both child views exist, so the row is wrapped for UserViewHolder.
                return UserViewHolder(LoadingIndicatorBinding(view as ConstraintLayout, icon, title, 2))
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A layout that lacks either view fails at once, naming the resource that was not found.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    init {
        this.items = ArrayList()
    }

    inner class UserViewHolder(private val binding: LoadingIndicatorBinding) :
        BindableViewHolder(binding.root as View) {

        override fun prepare() {}
        override fun bind(position: Int) {
            // The listener is rebuilt on each bind so that it carries this row's current position.
            binding.root.setOnClickListener(AdapterItemClickListener(this@UsersAdapter, position, 2))
            (binding.retryButton as TextView).text = items[position].title
            // Color.parseColor throws IllegalArgumentException if either colour string cannot be
            // parsed.
            CBVectorImageView.loadVector(binding.loadingIndicator as CBVectorImageView,
                items[position].icon, Color.parseColor(items[position].backgroundColor),
                Color.parseColor(items[position].foregroundColor)
            )

        }
    }
}
