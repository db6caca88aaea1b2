/*
 * Exposes deep link requests as function-typed properties, each backed by a private singleton that
 * builds a NavDeepLinkRequest from a URI and an intent action. Callers invoke a property with its
 * arguments and hand the request to NavController.navigate. Navigation then matches a destination
 * whose deep link fits both the URI and the action.
 */
package app.navigation2

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode

object DeepLinkDestinations {
    /**
     * Example: manageBillingLink(true) builds a request whose URI ends in "?isStandalone=true",
     * paired with the manage_billing action.
     */
    val manageBillingLink: (isStandalone: Boolean) -> NavDeepLinkRequest =
        ManageBillingDeepLink
    val stripeCardDetailsLink: () -> NavDeepLinkRequest = StripeCardDetailsDeepLink
    val autoReplyTextEditLink: (autoReplyTextDialogMode: AutoReplyTextDialogMode) -> NavDeepLinkRequest = AutoReplyTextEditDeepLink
    val conversationLink: (conversationId: String, conversationNodeId: String) -> NavDeepLinkRequest = ConversationDeepLink
    private object ManageBillingDeepLink :
        (Boolean) -> NavDeepLinkRequest {
        override fun invoke(isStandalone: Boolean): NavDeepLinkRequest =
            NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("http://www.app.example/manage_billing?isStandalone=$isStandalone"))
                .setAction("android.intent.action.manage_billing")
                .build()
    }
    private object StripeCardDetailsDeepLink :
        () -> NavDeepLinkRequest {
        /**
         * Takes no arguments, so every call builds the same request from a fixed URI and action.
         */
        override fun invoke(): NavDeepLinkRequest =
            NavDeepLinkRequest.Builder
                .fromUri(
                    Uri.parse(
                        "http://www.app.example/stripe_card_details_in_billing?isFromDeepLink=true&amp;isStandalone=true"
                    )
                )
                .setAction("android.intent.action.stripe_card_details_in_billing")
                .build()
    }
    private object AutoReplyTextEditDeepLink :
        (AutoReplyTextDialogMode) -> NavDeepLinkRequest {
        /**
         * The mode goes into the query through its toString, so the receiving destination must
         * parse that same text form.
         */
        override fun invoke(openedFrom: AutoReplyTextDialogMode): NavDeepLinkRequest =
            NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("http://www.app.example/auto-reply-text-edit?openedFrom=$openedFrom"))
                .setAction("android.intent.action.auto_reply_text_edit")
                .build()
    }
    private object ConversationDeepLink :
        (String, String) -> NavDeepLinkRequest {
        /**
         * Both ids are inserted into the query as given, in the order conversationId then
         * conversationNodeId.
         */
        override fun invoke(conversationId: String, conversationNodeId: String):
            NavDeepLinkRequest =
            NavDeepLinkRequest.Builder
                .fromUri(
                    Uri.parse(
                        "http://www.app.example/conversations?conversationId=$conversationId&conversationNodeId=$conversationNodeId"
                    )
                )
                .setAction("android.intent.action.conversation")
                .build()
    }
}
