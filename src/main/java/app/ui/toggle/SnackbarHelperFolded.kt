/* Members that R8 folded into SnackbarHelper from other libraries (Compose foundation's toggleable/selectable
 * modifiers, a card-expiry check, a keyboard-visibility listener) in their compiled form. Nothing in the app calls
 * them through SnackbarHelper; they stay here, out of the build (build/excluded.txt). */
package app.ui.toggle

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.n_2
import androidx.compose.ui.platform.r1_2
import androidx.fragment.app.x0_2
import com.google.android.gms.internal.measurement.k9_2
import com.raltafen.chalkboard.R
import composing.beginComposed
import indication.Indication
import indication.IndicationLocals
import indication.clickable
import interaction.InteractionSource
import interaction.MutableInteractionSource
import java.util.Calendar
import keyboard.KeyboardLayoutListener
import keyboard.ListenerRegistration
import keyboard.ScrollCallback
import modifier.Modifier
import modifier.composed
import runtime.Composer
import semantics.Role
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import supply.ValueSupplier
import views.findChildView

object SnackbarHelperFolded : ValueSupplier {

    override fun get(): Any? {
        return k9_2.z.a().m()
    }

        /**
         * Returns true only for a month in 1..12 whose month and year are not before the current
         * month. A year below 100 is read as two digits in the current century and moved by one
         * century when close to the century boundary.
         */
        @JvmStatic
        fun isValidExpiry(month: Int, year: Int): Boolean {
            val yearAdjusted = if (year < 100) {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // With the current year's last two digits at 95 and year 5, year4Digits lands in
                // the current century, and the first when case adds 100, giving year 5 of the next
                // century. With the digits at 10 and year 90, the second case subtracts 100
                // instead.
                val year4Digits = currentYear / 100 * 100 + year
                val year2DigitsFromCurrentYear = currentYear % 100
                when {
                    year2DigitsFromCurrentYear > 80 && year < 20 -> year4Digits + 100
                    year2DigitsFromCurrentYear < 20 && year > 80 -> year4Digits - 100
                    else -> year4Digits
                }
            } else {
                year
            }

            val currentDate = Calendar.getInstance()
            // Calendar.MONTH counts from 0, so 1 is added before comparing, and the current month
            // itself still passes. A year of 100 or more is compared exactly as given.
            return month in 1..12 &&
                    yearAdjusted in 0..9980 &&
                    (yearAdjusted > currentDate.get(Calendar.YEAR) ||
                            (yearAdjusted == currentDate.get(Calendar.YEAR) &&
                                    month >= currentDate.get(Calendar.MONTH) + 1))
        }


        fun attachKeyboardListener(activity: Activity?, callback: ScrollCallback): ListenerRegistration {
            if (activity == null) {
                throw NullPointerException("Parameter:activity must not be null")
            }
            val window = activity.window

            // require throws IllegalArgumentException when the window's adjust mode is
            // SOFT_INPUT_ADJUST_NOTHING. As its message says, such a window is not resized.
            require((window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
                    and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized"
            }

            // The listener goes on the first child of the content view. If there is no child,
            // getChildAt returns null and the next line throws.
            val mainContainer = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
            val listener = KeyboardLayoutListener(activity, callback)
            mainContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // The returned registration pairs the activity with the listener, which is still
            // attached to the view tree observer when this returns.
            return ListenerRegistration(activity, listener)
        }

        fun toggleable(
            value: Boolean,
            interactionSource: InteractionSource,
            indication: Indication?,
            enabled: Boolean,
            role: Role?,
            onClick: () -> Unit
        ): Modifier {
            // The clickable modifier gets the given source, indication, enabled flag, role and
            // onClick. Its semantics set the selected property to value, so the toggle state is
            // exposed alongside the click.
            val root = Modifier.Root
            return r1_2.a(
                root,
                n_2.Y(clickable(root, interactionSource, indication, enabled, role, onClick, 8), false) { receiver: SemanticsReceiver ->
                    SemanticsKeys.selected.setValue(receiver, SemanticsKeys.properties[12], value)
                }
            )
        }

        // Makes the element selectable, remembering its interaction source and using the current indication.
        fun Modifier.selectable(
            selected: Boolean,
            enabled: Boolean,
            onClick: () -> Unit,
        ): Modifier {
            return composed(this, r1_2.a_6) { receiver: Modifier, composer: Composer, changed: Int ->
                beginComposed(changed, receiver, "\$this\$composed", composer, -2124609672)
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                // Composer.Empty marks a slot with nothing remembered yet. So the interaction
                // source is created only on first composition, and every recomposition gets the
                // same instance back, which keeps its interaction state across them.
                if (remembered === Composer.Companion.Empty) {
                    remembered = MutableInteractionSource()
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()

                val source = remembered as InteractionSource
                // The indication comes from the composition local in scope and may be null. The
                // role passed on to toggleable is always null.
                val indication = composer.consume(IndicationLocals.local) as Indication?

                val result = toggleable(selected, source, indication, enabled, null, onClick)

                composer.endReplaceableGroup()
                result
            }
        }
}
