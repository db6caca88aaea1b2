/*
 * Wraps a CardDetailsDelegate created under the card_detail identifier and exposes its enabled
 * value and its controller's state flow as this form source's state.
 */
package ui.card

import android.content.Context
import form.FormElementSource
import app.dropdown.FormIdentifier
import form.FormState
import kotlinx.coroutines.flow.Flow
import util.ViewBindings

class CardDetailsProvider(
    context: Context?,
    festivePurchaseError: Map<FormIdentifier, String>?,
    highlightTerms: Set<FormIdentifier>?,
    ) : FormElementSource {

    val delegate = CardDetailsDelegate(
        FormIdentifier.fromRawValue("card_detail"),
        context,
        festivePurchaseError,
        highlightTerms,
    )
    /**
     * Initializers run top to bottom, so this and state must stay below delegate.
     */
    val enabled = delegate.enabled
    val helper = ViewBindings()

    override val state: Flow<FormState> = delegate.controller.stateFlow
}
