/*
 * Lists the kinds of attachment the app tells apart and ties each one to a drawable resource id
 * used as its icon.
 */
package com.raltafen.chalkboard.models

import com.raltafen.chalkboard.R

enum class AttachmentType(val icon: Int) {
    PICTURE(R.drawable.ic_attachment_image),
    VIDEO(R.drawable.ic_attachment_video),

    PDF(R.drawable.ic_attachment_document_pdf),
    CSV(R.drawable.ic_attachment_document_csv),
    EXCEL(R.drawable.ic_attachment_document_excel),
    WORD(R.drawable.ic_attachment_document_word),
    POWERPOINT(R.drawable.ic_attachment_document_powerpoint),
    ZIP(R.drawable.ic_attachment_document_zip),
    EXECUTABLE(R.drawable.ic_attachment_document_executable),
    OTHER_DOCUMENT(R.drawable.ic_attachment_document_other),

    VOICE_NOTE(R.drawable.ic_attachment_voicenote),
    CONTACT(R.drawable.ic_attachment_contact);

    /**
     * Empty, but it lets functions be declared elsewhere as extensions on AttachmentType itself
     * rather than on its values.
     */
    companion object
}
