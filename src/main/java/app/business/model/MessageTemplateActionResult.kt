/*
 * Pairs a template action with the template it applies to, which may be null; Java-serializable.
 */
package app.business.model

import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.ui.main.template.TemplateAction
import java.io.Serializable

data class MessageTemplateActionResult(
    val messageTemplate: MessageTemplate?,
    val action: TemplateAction
) : Serializable
