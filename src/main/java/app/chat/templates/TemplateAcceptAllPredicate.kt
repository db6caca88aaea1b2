/*
 * Matches every template; removeAll with it clears the list.
 */
package app.chat.templates

import com.raltafen.chalkboard.models.MessageTemplate

object TemplateAcceptAllPredicate : (MessageTemplate) -> Boolean {
    override fun invoke(it: MessageTemplate): Boolean = true
}
