package app.graphql

/**
 * Returns the reader's value exactly as read, without mapping, so a null passes through.
 */
object PassThroughMapper : kotlin.jvm.functions.Function1<v8.j_2.a_2, Any?> {
    override fun invoke(reader: v8.j_2.a_2): Any? {
        return reader.b()
    }
}
