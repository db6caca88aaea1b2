package com.raltafen.chalkboard.ui.main.template

/**
 * Actions performed on message templates
 */
enum class TemplateAction {
    /**
     * Each value names one kind of change to a message template.
     */
    CREATED,
    DELETED,
    EDITED
}
