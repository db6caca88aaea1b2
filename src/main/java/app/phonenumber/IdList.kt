package app.phonenumber

/** One id as the id list that the number mutations' inputs take. */
internal fun String.toIdList(): List<String> = listOf(this)
