/*
 * Decodes by calling the given function; encodes through Variant.from.
 */
package app.codec

class FunctionCodec(private val function:(Variant<*>) -> Any): Codec<Any> {

    override fun apply(v: Variant<*>): Any {
        return function(v)
    }

    override fun wrap(data: Any): Variant<*> = Variant.from(data)

}
