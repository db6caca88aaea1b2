/*
 * Renders a rounded pill label with optional left and right icons, inflated from a layout into
 * this frame. The constructor inflates the layout, checks the required child views, builds the
 * binding, then reads styled attributes to pick icons, margins, colour mode and two
 * GradientDrawables. Outlined mode paints the text, the icons and a 1dp stroke in the border
 * colour. Filled mode fills the left container with the border colour and uses a translucent
 * overlay. Touches tint the badge on press and call applyColors on release, and setBorderColor
 * repaints outlined badges later.
 */
package com.raltafen.chalkboard.ui.custom

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateMarginsRelative
import androidx.viewbinding.ViewBindings
import com.raltafen.chalkboard.R
import androidx.appcompat.content.res.AppCompatResources
import com.raltafen.chalkboard.utilities.extensions.dimColor
import com.raltafen.chalkboard.utilities.extensions.dpToPx
import com.raltafen.chalkboard.utilities.extensions.lightenOrDarken
import kotlin.math.roundToInt
import app.ui.binding2.FrameDualIconBinding

class Badge(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Set once in init and null only before that point, so bound must not be read earlier.
     */
    private var binding: FrameDualIconBinding? = null
    // Non-null accessor
    private val bound: FrameDualIconBinding
        get() = binding!!

    /**
     * Restores the resting look after a press and at the end of init; filled mode leaves the icon
     * tints as init set them and only hides the overlay.
     */
    private fun applyColors() {
        val badge = bound
        if (outlined) {
            // Outline mode: text, icons and border use the border colour
            badge.label.setTextColor(borderColor)
            badge.leftIcon.setColorFilter(borderColor)
            badge.rightIcon.setColorFilter(borderColor)
            borderDrawable?.setStroke(dpToPx(1).roundToInt(), borderColor)
        } else {
            // Filled mode: text uses the contrast colour, highlight overlay hidden
            badge.label.setTextColor(textColor)
            badge.rightContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * When the badge is disabled or not clickable, this returns false without calling super, so
     * children receive nothing. Otherwise it tints on ACTION_DOWN, restores on ACTION_UP or
     * ACTION_CANCEL, ignores other actions such as moves, and then dispatches normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val binding = bound
        if (isEnabled && isClickable) {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (outlined) {
                        // The press tint is derived from borderColor at press time rather than
                        // stored, so it follows later setBorderColor calls.
                        val pressedColor = lightenOrDarken(borderColor)
                        binding.label.setTextColor(pressedColor)
                        // SRC_IN is used here, while applyColors uses the single-argument
                        // setColorFilter, whose default mode is SRC_ATOP.
                        binding.leftIcon.setColorFilter(pressedColor, PorterDuff.Mode.SRC_IN)
                        binding.rightIcon.setColorFilter(pressedColor, PorterDuff.Mode.SRC_IN)
                        borderDrawable?.setStroke(dpToPx(1).roundToInt(), pressedColor)
                    } else {
                        binding.rightContainer.visibility = View.VISIBLE
                    }
                    // The overlay shows in both modes while the finger is down.
                    binding.rightContainer.visibility = View.VISIBLE
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // applyColors runs first so the outlined stroke and tints return to
                    // borderColor; the overlay is then hidden regardless of mode.
                    applyColors()
                    binding.rightContainer.visibility = View.INVISIBLE
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        return false
    }

    /**
     * Backed only by the label; reading converts its CharSequence with toString, so any styling
     * spans are dropped.
     */
    var text: String
        get() = bound.label.text.toString()
        set(value) {
            bound.label.text = value
        }


    /**
     * Declared before init, so Kotlin runs these initializers first; if they were placed after
     * init, they would reset the values init assigns.
     */
    private var backgroundColor: Int = 0
    private var borderColor: Int = 0

    private var textColor: Int = 0
    private var outlined: Boolean = false
    /**
     * Colour resource id from the attributes, 0 when absent; it is only compared against resource
     * ids and never resolved directly.
     */
    private var colorRes: Int = 0

    /**
     * Both stay null when attrs is null; backgroundDrawable also stays null in outlined mode,
     * which leaves the overlay without a background.
     */
    private var backgroundDrawable: GradientDrawable? = null
    private var borderDrawable: GradientDrawable? = null

    init {
        val radius = dpToPx(12)
        val view = LayoutInflater.from(context).inflate(R.layout.view_badge, this, false)
        addView(view)

        // Each child is looked up by id, so a missing one can be reported by name before the
        // non-null assertions below.
        val label: TextView? = ViewBindings.findChildViewById(view, R.id.badgeTextView)
        val root: FrameLayout = view as FrameLayout
        val contentLayout: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.contentLayout)
        val rightContainer: FrameLayout? = ViewBindings.findChildViewById(view, R.id.highlightOverlay)
        val leftIcon: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.leftImage)
        val rightIcon: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.rightImage)
        // The first null in this order decides which id is reported; contentLayout is checked here
        // but not kept.
        val missingId: Int? =
            when {
                label == null -> R.id.badgeTextView
                contentLayout == null -> R.id.contentLayout
                rightContainer == null -> R.id.highlightOverlay
                leftIcon == null -> R.id.leftImage
                rightIcon == null -> R.id.rightImage
                else -> null
            }

        if (missingId != null) {
            val resourceName: String = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The inflated root is passed in two slots, and contentLayout is not passed.
        binding = FrameDualIconBinding(root, label!!, root, rightContainer!!, leftIcon!!, rightIcon!!)
        val binding = bound

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.Badge)
            // Indices into R.styleable.Badge are used as raw numbers, and each boolean read
            // defaults to false.
            isClickable = a.getBoolean(13, false)



            if (a.hasValue(7)) {
                binding.label.text = a.getString(7) ?: ""
            }

            // colorRes is set only when the attribute exists; the carbon default applies when the
            // value is not a resource reference.
            if (a.hasValue(0)) {
                colorRes = a.getResourceId(0, R.color.carbon)
            }
            borderColor = a.getColor(6, context.getColor(R.color.carbon))

            // updateMarginsRelative edits these params objects in place, so margins set by the
            // right-icon branch survive the left-icon branch.
            val labelParams = binding.label.layoutParams as ConstraintLayout.LayoutParams

            val rightParams = binding.rightIcon.layoutParams as ConstraintLayout.LayoutParams
            val leftParams = binding.leftIcon.layoutParams as ConstraintLayout.LayoutParams

            // Delete icon on the right, with a 6dp label end margin and a 4dp icon end margin;
            // otherwise the right icon takes no space.
            if (a.getBoolean(14, false)) {
                binding.rightIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_badge_delete))

                labelParams.updateMarginsRelative(labelParams.marginStart, labelParams.topMargin, dpToPx(6).toInt(), labelParams.bottomMargin)
                rightParams.updateMarginsRelative(rightParams.marginStart, rightParams.topMargin, dpToPx(4).toInt(), rightParams.bottomMargin)

                binding.rightIcon.visibility = View.VISIBLE
            } else {
                binding.rightIcon.visibility = View.GONE
            }

            // Only the first true flag in this chain picks the left icon. Each branch sets a 6dp
            // label start margin and a 12dp or 10dp icon start margin, and with none set the left
            // icon keeps its layout visibility.
            if (a.getBoolean(12, false)) {
                binding.leftIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_badge_small_check))
                labelParams.updateMarginsRelative(dpToPx(6).toInt(), labelParams.topMargin, labelParams.marginEnd, labelParams.bottomMargin)
                leftParams.updateMarginsRelative(dpToPx(12).toInt(), leftParams.topMargin, leftParams.marginEnd, leftParams.bottomMargin)
                binding.leftIcon.visibility = View.VISIBLE
            } else if (a.getBoolean(10, false)) {
                binding.leftIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_badge_plus))
                labelParams.updateMarginsRelative(dpToPx(6).toInt(), labelParams.topMargin, labelParams.marginEnd, labelParams.bottomMargin)
                leftParams.updateMarginsRelative(dpToPx(12).toInt(), leftParams.topMargin, leftParams.marginEnd, leftParams.bottomMargin)
                binding.leftIcon.visibility = View.VISIBLE
            } else if (a.getBoolean(15, false)) {
                binding.leftIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_exclamation_circle_filled_white))
                labelParams.updateMarginsRelative(dpToPx(6).toInt(), labelParams.topMargin, labelParams.marginEnd, labelParams.bottomMargin)
                leftParams.updateMarginsRelative(dpToPx(10).toInt(), leftParams.topMargin, leftParams.marginEnd, leftParams.bottomMargin)
                binding.leftIcon.visibility = View.VISIBLE
            } else if (a.getBoolean(18, false)) {
                binding.leftIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_list_user))
                labelParams.updateMarginsRelative(dpToPx(6).toInt(), labelParams.topMargin, labelParams.marginEnd, labelParams.bottomMargin)
                leftParams.updateMarginsRelative(dpToPx(10).toInt(), leftParams.topMargin, leftParams.marginEnd, leftParams.bottomMargin)
                binding.leftIcon.visibility = View.VISIBLE
            } else if (a.getBoolean(16, false)) {
                binding.leftIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_badge_missed_call))
                labelParams.updateMarginsRelative(dpToPx(6).toInt(), labelParams.topMargin, labelParams.marginEnd, labelParams.bottomMargin)
                leftParams.updateMarginsRelative(dpToPx(12).toInt(), leftParams.topMargin, leftParams.marginEnd, leftParams.bottomMargin)
                binding.leftIcon.visibility = View.VISIBLE
            } else if (a.getBoolean(17, false)) {
                binding.leftIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_badge_out_of_hours))
                labelParams.updateMarginsRelative(dpToPx(6).toInt(), labelParams.topMargin, labelParams.marginEnd, labelParams.bottomMargin)
                leftParams.updateMarginsRelative(dpToPx(12).toInt(), leftParams.topMargin, leftParams.marginEnd, leftParams.bottomMargin)
                binding.leftIcon.visibility = View.VISIBLE
            }

            borderDrawable = GradientDrawable()

            outlined = a.getBoolean(11, false)

            // Worked example: colorRes white gives carbon text and a carbon overlay, colorRes
            // carbon gives white text and a white overlay, and no colour attribute (0) gives white
            // text and a carbon overlay.
            textColor = this.context.getColor(
                    when (colorRes) {
                        R.color.clear,
                        R.color.concrete,
                        R.color.white -> {
                            R.color.carbon
                        }

                        else -> R.color.white
                    }
                )
            backgroundColor = this.context.getColor(
                when (colorRes) {
                    R.color.carbon -> R.color.white
                    else -> R.color.carbon
                }
            )

            // Outlined badges get a stroke with no fill set; filled badges use borderColor as the
            // fill of the left container.
            if (outlined) {
                binding.label.setTextColor(borderColor)
                borderDrawable?.setStroke(dpToPx(1).roundToInt(), borderColor)
                binding.leftIcon.setColorFilter(borderColor)
                binding.rightIcon.setColorFilter(borderColor)
            } else {
                backgroundDrawable = GradientDrawable().apply { setColor(backgroundColor) }
                binding.label.setTextColor(textColor)
                borderDrawable?.setColor(borderColor)
                binding.leftIcon.setColorFilter(textColor)
                binding.rightIcon.setColorFilter(textColor)
            }

            // Recycled only after every attribute read, so the array must not be touched
            // afterwards.
            a.recycle()
        }

        // The 12dp radius is a starting value, replaced in onSizeChanged once the height is known.
        borderDrawable?.cornerRadius = radius
        backgroundDrawable?.cornerRadius = radius

        bound.rightContainer.background = backgroundDrawable
        // At 15% opacity the overlay, when shown, only tints the content beneath it.
        bound.rightContainer.alpha = .15f
        bound.leftContainer.background = borderDrawable

        // A final pass, so the resting state matches what applyColors restores after each touch.
        applyColors()
    }

    /**
     * Runs after each size change and sets both corner radii from the new height through dpToPx.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        borderDrawable?.cornerRadius = dpToPx(h)
        backgroundDrawable?.cornerRadius = dpToPx(h)
    }

    /**
     * Only outlined badges react; in filled mode the call does nothing and the colour is not
     * stored.
     */
    fun setBorderColor(color: Int) {
        if (outlined) {
            borderColor = color
            bound.label.setTextColor(borderColor)
            borderDrawable?.setStroke(dpToPx(1).roundToInt(), borderColor)
            bound.leftIcon.setColorFilter(borderColor)
            bound.rightIcon.setColorFilter(borderColor)
        }
    }
}
