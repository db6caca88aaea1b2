package app.codec

import com.apollographql.apollo.api.Input

/** An input field's value and whether it is sent: Apollo's Input as its callers build it (value, defined). */
fun <V> Optional(value: V?, defined: Boolean): Input<V> = if (defined) Input.fromNullable(value) else Input.absent()
