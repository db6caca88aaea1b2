/*
 * Compound header view: it inflates its own layout and then styles it once from XML attributes.
 * Those attributes set the title, whether the back, menu and profile controls are shown, and a
 * dark or light colour scheme. The scheme drives both the background and the tint of the buttons
 * and title. An optional logo replaces the title row. The title and child views stay reachable
 * through properties for later changes.
 */
package com.raltafen.chalkboard.ui.custom

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.raltafen.chalkboard.R
import androidx.appcompat.content.res.AppCompatResources
import databinding.ViewHeaderBinding

class HeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val binding: ViewHeaderBinding

    var title: String
        get() = binding.titleTextView.text.toString()
        set(value) { binding.titleTextView.text = value }

    val profileImageView: ImageView
        get() = binding.profileImage

    val menuButton: ImageButton
        get() = binding.menuImageButton

    val backButton: AppCompatImageView
        get() = binding.backImageButton

    init {

        val inflater: LayoutInflater = LayoutInflater.from(context)

        // Inflated without attaching and then added by hand, so the layout root becomes this
        // LinearLayout's only child and the binding is bound to that root.
        val root: View = inflater.inflate(R.layout.view_header, this, false)
        addView(root)
        binding = ViewHeaderBinding.bind(root)

        // Built from code with null attrs, the header keeps its layout defaults; none of the
        // styling below runs.
        attrs?.apply {

            context.obtainStyledAttributes(this, R.styleable.HeaderView).apply {

                // TITLE

                if (hasValue(3)) {
                    // The title is set only when index 3 is present, so an absent attribute keeps
                    // the layout's own text rather than clearing it.
                    binding.titleTextView.text = getString(3).orEmpty()
                }

                // BACK BUTTON

                if (getBoolean(0, true)) {
                    binding.backImageButton.visibility = View.VISIBLE
                } else {
                    binding.backImageButton.visibility = View.GONE
                }

                // MENU BUTTON

                if (getBoolean(5, true)) {
                    binding.menuImageButton.visibility = View.VISIBLE
                } else {
                    binding.menuImageButton.visibility = View.GONE
                }

                // PROFILE IMAGE

                if (getBoolean(6, false)) {
                    binding.profileImage.visibility = View.VISIBLE
                } else {
                    binding.profileImage.visibility = View.GONE
                }

                // BACKGROUND COLORS

                val isDark: Boolean = getBoolean(2, false)
                var tintColor: Int = context.getColor(R.color.white)

                if (isDark){
                    binding.rowTwo.setBackgroundColor(context.getColor(R.color.carbon))
                }
                else {
                    binding.rowTwo.setBackgroundColor(context.getColor(R.color.background))
                    tintColor = context.getColor(R.color.carbon)
                }

                // An explicit fill colour replaces only the background chosen above, never the
                // tint. For example, dark plus a fill keeps white buttons and text on the fill
                // colour.
                if (hasValue(1)) {
                    val defaultColor: Int = context.getColor(R.color.background)
                    val fillColor: Int = getColor(1, defaultColor)
                    binding.rowTwo.setBackgroundColor(fillColor)
                }

                // BUTTON TINT and HEADER TEXT COLORS
                binding.menuImageButton.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                binding.backImageButton.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                binding.titleTextView.setTextColor(tintColor)

                // LOGO

                val showLogo: Boolean = getBoolean(4, false)

                // The logo variant follows isDark, not the fill colour, and showing it hides the
                // title row.
                if (showLogo){
                    binding.logoLayout.visibility = View.VISIBLE
                    binding.titleLayout.visibility = View.GONE

                    if (isDark){
                        binding.logoImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_chalkboard_logo_white))
                    }
                    else {
                        binding.logoImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_chalkboard_logo))
                    }
                }
                else {
                    binding.logoLayout.visibility = View.GONE
                    binding.titleLayout.visibility = View.VISIBLE
                }

                // Recycling must come after every read from the typed array; reading from it
                // afterwards is not allowed.
                recycle()
            }
        }
    }
}
