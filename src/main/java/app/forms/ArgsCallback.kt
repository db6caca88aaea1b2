/*
 * Generic single-method callback that receives one argument of type ArgsType.
 */
package app.forms

interface ArgsCallback<ArgsType> {

    fun accept(args: ArgsType)
}
