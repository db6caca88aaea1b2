/*
 * Holds a composition local for a lifecycle owner, defaulting to null, and a reader that falls
 * back to t_2.h applied to the current View.
 */
@file:JvmName("LifecycleOwnerLocal")

package ui.lifecycle

import android.view.View

import androidx.compose.runtime.Composer
import androidx.lifecycle.l1_2

import app.platform.t_2

import m0.k0

@JvmField
val LocalLifecycleOwner = k0.b<l1_2?> { null }

fun current(composer: Composer): l1_2? {
    // The start and end group calls must stay balanced on every path.
    composer.startReplaceableGroup(-584162872)
    val owner = composer.consume(LocalLifecycleOwner) as l1_2?
    // Fall back to the owner attached to the current view
    val result = owner ?: t_2.h(composer.consume(androidx.compose.ui.platform.k0.f_4) as View)
    composer.endReplaceableGroup()
    return result
}
