/*
 * Builds a rounded button from an inflated layout: a label with optional start and end icons, a
 * spinner with its own label, and a translucent overlay for press feedback. The constructor reads
 * the styled attributes once, works out the fill, content, disabled and overlay colours, and keeps
 * them in fields. updateColors then paints the set that matches the enabled and selected state.
 * Filled and outlined buttons differ throughout: a filled one paints the main colour as fill with
 * a contrasting content colour, while an outlined one uses the main colour for stroke and content
 * over a clear fill. setEnabled, setSelected and the end of a touch all lead back to updateColors,
 * and the loading flag both swaps the content for the spinner and blocks touches.
 */
package com.raltafen.chalkboard.ui.custom.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateMarginsRelative
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.utilities.extensions.dimColor
import com.raltafen.chalkboard.utilities.extensions.dpToPx
import com.raltafen.chalkboard.utilities.extensions.lightenOrDarken
import kotlin.math.roundToInt
import app.ui.binding2.MediaPreviewBinding

class AppButton(
    context: Context,
    attributeSet: AttributeSet?
): FrameLayout(context, attributeSet, 0) {

    private val binding: MediaPreviewBinding
    /**
     * Resource id read from index 0, left at 0 when that index is absent; it is compared with
     * known colour ids to choose the content and overlay colours.
     */
    private var colorResId: Int = 0
    /**
     * Main colour: the fill of a filled button, or the stroke and content of an outlined one. It
     * falls back to carbon when index 0 is absent.
     */
    private var color: Int = 0
    /**
     * When set from index 7, it replaces the content colour that would otherwise be chosen from
     * colorResId.
     */
    private var tintColor: Int? = null
    /**
     * True from showLoading or showLoadingWithText until hideLoading; it blocks touches and
     * decides whether setLoadingTextViewText shows its label at once.
     */
    private var loading: Boolean = false
    /**
     * Stays null when the view is built without attributes, so every ?. call on it does nothing
     * and the root gets no background.
     */
    private var backgroundDrawable: GradientDrawable? = null
    /**
     * Created only for filled buttons, so outlined buttons press with an overlay view that has no
     * background.
     */
    private var overlayDrawable: GradientDrawable? = null
    private var outlined: Boolean = false
    private var textColor: Int = 0
    private var disabledFillColor: Int = 0
    /**
     * Colour of the label and icons when disabled, and of the stroke for outlined buttons.
     */
    private var disabledColor: Int = 0
    /**
     * Overlay tint that contrasts with the fill; it is shown at 15% alpha while pressed.
     */
    private var overlayColor: Int = 0

    init {
        // Applied to both drawables only after the attributes have created them.
        val cornerRadius = dpToPx(6)

        val inflater = LayoutInflater.from(context)
        // The layout is inflated unattached and then added, so binding.root is this inner child
        // and not the FrameLayout itself.
        val rootView = inflater.inflate(R.layout.view_button, this, false)
        addView(rootView)

        binding = MediaPreviewBinding.bind(rootView)

        if(attributeSet != null) {
            // Indices below are positions within R.styleable.AppButton; the array is recycled once
            // all reads are done.
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AppButton)
            if(typedArray.hasValue(1)) {
                val text = typedArray.getString(1) ?: ""
                binding.buttonTextView.text = text
            }

            // A button with no loading label keeps that label hidden from the start.
            if(typedArray.hasValue(4)) {
                binding.loadingTextView.text = typedArray.getString(4)
            }else {
                binding.loadingTextView.visibility = GONE
            }

            if(typedArray.hasValue(0)) {
                colorResId = typedArray.getResourceId(0, R.color.carbon)
            }

            // Read even when index 0 is absent, so a button without that attribute still gets
            // carbon as its main colour.
            color =
                typedArray.getColor(0, context.getColor(R.color.carbon))

            if (typedArray.hasValue(7)) {
                if (!typedArray.hasValue(7)) {
                    throw IllegalArgumentException("Attribute not defined in set.")
                }
                tintColor = typedArray.getColor(7, 0)
            }

            val isSmall =
                typedArray.getBoolean(5, false)
            // Small buttons drop the icon margins; reassigning layoutParams makes each view
            // request a new layout with the cleared values.
            if (isSmall) {
                (binding.leftImage.layoutParams as MarginLayoutParams).setMargins(0, 0, 0, 0)
                binding.leftImage.layoutParams = (binding.leftImage.layoutParams as MarginLayoutParams)
                (binding.rightImage.layoutParams as MarginLayoutParams).setMargins(0, 0, 0, 0)
                binding.rightImage.layoutParams = (binding.rightImage.layoutParams as MarginLayoutParams)
            }

            // One params object collects both icon adjustments and is assigned back once, after
            // both have been applied.
            val titleTextLayoutParams = (binding.buttonTextView.layoutParams as ConstraintLayout.LayoutParams)

            if(typedArray.hasValue(3)) {
                binding.leftImage.setImageDrawable(typedArray.getDrawable(3))

                // Each icon trims the title margin on its own side by dpToPx(4). With both icons
                // present, both start and end are reduced.
                titleTextLayoutParams.updateMarginsRelative(
                    titleTextLayoutParams.marginStart - dpToPx(4).toInt(),
                    titleTextLayoutParams.topMargin,
                    titleTextLayoutParams.marginEnd,
                    titleTextLayoutParams.bottomMargin)
                binding.leftImage.visibility = VISIBLE
            } else {
                binding.leftImage.visibility = GONE
            }

            if(typedArray.hasValue(6)) {
                binding.rightImage.setImageDrawable(typedArray.getDrawable(6))

                titleTextLayoutParams.updateMarginsRelative(
                    titleTextLayoutParams.marginStart,
                    titleTextLayoutParams.topMargin,
                    titleTextLayoutParams.marginEnd - dpToPx(4).toInt(),
                    titleTextLayoutParams.bottomMargin)
                binding.rightImage.visibility = VISIBLE
            } else {
                binding.rightImage.visibility = GONE
            }

            binding.buttonTextView.layoutParams = titleTextLayoutParams

            // The background drawable exists only on this attribute path.
            backgroundDrawable = GradientDrawable()

            outlined =
                typedArray.getBoolean(2, false)

            // Light backgrounds get dark content, everything else gets white content.
            textColor = tintColor ?: context.getColor(when(colorResId){
                R.color.clear -> R.color.carbon
                R.color.concrete -> R.color.carbon
                R.color.white -> R.color.carbon
                else -> R.color.white
            })

            // Computed for both styles, but updateColors uses it only for filled buttons.
            disabledFillColor = dimColor(color)

            // Worked case for a filled button: with colorResId R.color.concrete and no tint, the
            // content is carbon, so the disabled content becomes dimColor(carbon). A white content
            // colour is kept as it is when disabled.
            val disabledColorValue = if (outlined) {
                dimColor(color)
            } else {
                val textColor = tintColor ?: context.getColor(when(colorResId){
                    R.color.clear -> R.color.carbon
                    R.color.concrete -> R.color.carbon
                    R.color.white -> R.color.carbon
                    else -> R.color.white
                })
                if(textColor == context.getColor(R.color.white)){
                    textColor
                }else {
                    dimColor(textColor)
                }
            }
            disabledColor = disabledColorValue

            // A carbon button gets a white overlay; any other button gets a carbon overlay.
            overlayColor = context.getColor(if(colorResId == R.color.carbon) R.color.white else R.color.carbon)

            // Outlined buttons paint the label, loading text, spinner, icons and a stroke of
            // dpToPx(2) in the main colour, and set no fill here.
            if(outlined) {
                binding.loadingTextView.setTextColor(color)
                binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
                binding.buttonTextView.setTextColor(color)
                backgroundDrawable?.setStroke(dpToPx(2).roundToInt(), color)
                binding.leftImage.setColorFilter(color)
                binding.rightImage.setColorFilter(color)
            } else {
                overlayDrawable = GradientDrawable()
                overlayDrawable?.setColor(overlayColor)

                binding.buttonTextView.setTextColor(textColor)
                binding.loadingTextView.setTextColor(textColor)
                binding.progressBar.indeterminateTintList = ColorStateList.valueOf(textColor)

                backgroundDrawable?.setColor(color)
                binding.leftImage.setColorFilter(textColor)
                binding.rightImage.setColorFilter(textColor)
            }

            // Text appearances are applied after the colours, but updateColors at the end of init
            // sets the label colour again.
            if(typedArray.hasValue(9)) {
                binding.buttonTextView.setTextAppearance(typedArray.getResourceId(9, R.style.BoldBodyTextStyle))
            }

            if(typedArray.hasValue(8)) {
                binding.loadingTextView.setTextAppearance(typedArray.getResourceId(8, R.style.AppButtonLoadingTextStyle))
            }

            typedArray.recycle()
        }

        backgroundDrawable?.cornerRadius = cornerRadius
        overlayDrawable?.cornerRadius = cornerRadius

        binding.highlightOverlay.background = overlayDrawable
        binding.highlightOverlay.alpha = 0.15F

        binding.root.background = backgroundDrawable

        // Starts with the content showing and paints the colours for the current enabled and
        // selected state.
        hideLoading()
        updateColors()
    }

    /**
     * Changes only the drawable; the color field is untouched, so the next updateColors repaints
     * with the stored colour.
     */
    fun setFillColor(color: Int) {
        backgroundDrawable?.setColor(color)
        binding.root.background = backgroundDrawable
    }

    /**
     * Recolours the label and icons at once with SRC_IN; the loading text and spinner keep their
     * colours.
     */
    fun setTintColor(color: Int) {
        tintColor = color
        binding.buttonTextView.setTextColor(color)
        binding.leftImage.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
        binding.rightImage.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
    }

    fun setText(text: String) {
        buttonTextViewText = text
    }

    /**
     * INVISIBLE rather than GONE keeps the content's space, so the button keeps its size while the
     * spinner shows.
     */
    fun showLoading() {
        binding.contentLayout.visibility = View.INVISIBLE
        binding.loadingContainer.visibility = View.VISIBLE
        binding.loadingTextView.visibility = View.GONE
        loading = true
    }

    /**
     * Same as showLoading, except the loading label appears when it has text.
     */
    fun showLoadingWithText() {
        binding.contentLayout.visibility = View.INVISIBLE
        binding.loadingContainer.visibility = View.VISIBLE
        if(binding.loadingTextView.text == null || binding.loadingTextView.text.length == 0) {
            binding.loadingTextView.visibility = View.GONE
        } else {
            binding.loadingTextView.visibility = View.VISIBLE
        }
        loading = true
    }

    /**
     * The loading label's own visibility is left as it was; it only matters while the container is
     * visible.
     */
    fun hideLoading() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.loadingContainer.visibility = View.INVISIBLE
        loading = false
    }

    /** The label beside the spinner (the paywall's "assigning number" / "taking a little longer"); shown at once while loading. */
    fun setLoadingTextViewText(text: CharSequence?) {
        binding.loadingTextView.text = text
        if (loading) binding.loadingTextView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Repaints for the new state after the framework stores it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateColors()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateColors()
    }

    // Touches are swallowed while the button is disabled or loading.
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Returning false leaves the down event unconsumed, so the rest of that gesture is not
        // delivered here and the children never see it.
        if(!isEnabled || loading) {
            return false
        }

        when(event?.action) {
            // An outlined button that is selected, and so drawn filled, first goes back to its
            // outline look; then the content and stroke are dimmed over a clear fill as press
            // feedback.
            MotionEvent.ACTION_DOWN -> {
                val binding = binding

                if(outlined) {
                    if(isSelected) {
                        applyUnselectedColors()
                    }
                    val color = dimColor(this.color)
                    binding.buttonTextView.setTextColor(color)
                    binding.leftImage.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
                    binding.rightImage.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)

                    backgroundDrawable?.setColor(context.getColor(R.color.clear))
                    backgroundDrawable?.setStroke(dpToPx(2).roundToInt(), color)
                } else {
                    binding.highlightOverlay.visibility = VISIBLE
                }

                binding.highlightOverlay.visibility = VISIBLE
            }

            // Release or cancel restores the state colours and hides the overlay.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                updateColors()
                binding.highlightOverlay.visibility = INVISIBLE
            }
        }

        // The event still goes to the children, so the normal click handling runs after the colour
        // changes.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Public, and also used on press to undo the filled look of a selected outlined button.
     */
    fun applyUnselectedColors() {
        if (outlined) {
            binding.buttonTextView.setTextColor(color)
            binding.loadingTextView.setTextColor(color)
            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
            binding.leftImage.setColorFilter(color)
            binding.rightImage.setColorFilter(color)
            backgroundDrawable?.setStroke(dpToPx(2).roundToInt(), color)
            backgroundDrawable?.setColor(context.getColor(R.color.clear))
        } else {
            backgroundDrawable?.setColor(color)
            binding.buttonTextView.setTextColor(textColor)
            binding.loadingTextView.setTextColor(textColor)
            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(textColor)
            binding.leftImage.setColorFilter(textColor)
            binding.rightImage.setColorFilter(textColor)
            binding.highlightOverlay.visibility = INVISIBLE
        }
    }

    /**
     * Selected outlined buttons are filled with the main colour and use the content colour. A
     * selected filled button keeps whatever colours it already has. When disabled, only the stroke
     * or fill, the label and the icons change; the loading label and spinner keep their colours.
     */
    fun updateColors() {
        if(isEnabled) {
            if (isSelected) {
                // Selected outlined buttons are drawn filled.
                if (outlined) {
                    binding.buttonTextView.setTextColor(textColor)
                    binding.loadingTextView.setTextColor(textColor)
                    binding.progressBar.indeterminateTintList = ColorStateList.valueOf(textColor)
                    binding.leftImage.setColorFilter(textColor)
                    binding.rightImage.setColorFilter(textColor)
                    backgroundDrawable?.setColor(color)
                    backgroundDrawable?.setStroke(dpToPx(2).roundToInt(), color)
                }
            } else {
                applyUnselectedColors()
            }
        } else {
            if(outlined) {
                backgroundDrawable?.setStroke(dpToPx(2).roundToInt(), disabledColor)
            } else {
                backgroundDrawable?.setColor(disabledFillColor)
            }
            binding.buttonTextView.setTextColor(disabledColor)
            binding.leftImage.setColorFilter(disabledColor, android.graphics.PorterDuff.Mode.SRC_IN)
            binding.rightImage.setColorFilter(disabledColor, android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * JvmName gives these accessors the JVM name buttonText, so they do not clash with the
     * explicit getButtonTextViewText and setButtonTextViewText below.
     */
    var buttonTextViewText: String
        @JvmName("buttonText") get() = binding.buttonTextView.text.toString()
        @JvmName("buttonText") set(value) { binding.buttonTextView.text = value }

    /** The label's accessors, as the Java-style callers name them. */
    fun getButtonTextViewText(): String = buttonTextViewText

    fun setButtonTextViewText(text: String) {
        buttonTextViewText = text
    }

    /**
     * Setting null hides the start icon, and any drawable shows it.
     */
    var leftImageDrawable: Drawable?
        get() = binding.leftImage.drawable
        set(value) {
            binding.leftImage.setImageDrawable(value)
            binding.leftImage.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    /**
     * Sets only the text; unlike setLoadingTextViewText, it does not change the label's visibility
     * while loading.
     */
    var loadingTextViewText: String
        get() = binding.loadingTextView.text.toString()
        set(value) { binding.loadingTextView.text = value }

    var rightImageDrawable: Drawable?
        get() = binding.rightImage.drawable
        set(value) { binding.rightImage.setImageDrawable(value) }

    /** The button's colour (the fill, or the outline and content when outlined); [updateColors] applies it. */
    fun setPrimaryColor(color: Int) {
        // For a filled button, disabledColor comes from the content colour and is left as it is
        // here.
        this.color = color
        disabledFillColor = dimColor(color)
        if (outlined) disabledColor = dimColor(color)
    }

    /** The content colour of a filled button (label, loading text); [updateColors] applies it. */
    fun setSecondaryColor(color: Int) {
        // disabledColor is not worked out again here, so a filled button keeps its earlier
        // disabled content colour.
        textColor = color
    }
}
