/*
 * Part of the backend stand-in (see BackendServer.kt): runs one GraphQL operation over the
 * in-memory Store. graphql-java parses the document; the selection is then applied to the plain
 * maps the Store resolves (a "__typename" key in each object, lambdas for fields with arguments).
 */
package backend

import graphql.language.*
import graphql.parser.Parser

typealias Args = Map<String, Any?>
typealias Obj = MutableMap<String, Any?>

/** A GraphQL error with its extensions code, as the app reads it (e.g. BAD_USER_INPUT). */
class GqlError(message: String, val code: String = "BAD_USER_INPUT") : Exception(message)

object Graph {
    /** Runs [operationName] of [query]; [root] resolves each top-level field (mutation flag, name, args). */
    fun execute(query: String, operationName: String?, vars: Args, root: (Boolean, String, Args) -> Any?): Map<String, Any?> {
        val doc = Parser.parse(query)
        val op = doc.getDefinitionsOfType(OperationDefinition::class.java)
            .let { ops -> ops.firstOrNull { it.name == operationName } ?: ops.first() }
        val frags = doc.getDefinitionsOfType(FragmentDefinition::class.java).associateBy { it.name }
        val mutation = op.operation == OperationDefinition.Operation.MUTATION
        val data = LinkedHashMap<String, Any?>()
        val errors = ArrayList<Map<String, Any?>>()
        for (s in op.selectionSet.selections) {
            val f = s as Field
            val key = f.alias ?: f.name
            try {
                val v = if (f.name == "__typename") (if (mutation) "Mutation" else "Query")
                    else root(mutation, f.name, args(f, vars))
                merge(data, key, select(v, f.selectionSet, vars, frags))
            } catch (e: GqlError) {
                errors += mapOf("message" to e.message, "path" to listOf(key), "extensions" to mapOf("code" to e.code))
            }
        }
        return if (errors.isEmpty()) mapOf("data" to data) else mapOf("errors" to errors, "data" to null)
    }

    private fun args(f: Field, vars: Args): Args = f.arguments.associate { it.name to value(it.value, vars) }

    private fun value(v: Value<*>, vars: Args): Any? = when (v) {
        is VariableReference -> vars[v.name]
        is StringValue -> v.value
        is IntValue -> v.value.toLong()
        is FloatValue -> v.value.toDouble()
        is BooleanValue -> v.isValue
        is EnumValue -> v.name
        is ArrayValue -> v.values.map { value(it, vars) }
        is ObjectValue -> v.objectFields.associate { it.name to value(it.value, vars) }
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun select(v: Any?, ss: SelectionSet?, vars: Args, frags: Map<String, FragmentDefinition>): Any? = when {
        v == null || ss == null -> v
        v is Iterable<*> -> v.map { select(it, ss, vars, frags) }
        else -> LinkedHashMap<String, Any?>().also { fields(v as Map<String, Any?>, ss, vars, frags, it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun fields(o: Map<String, Any?>, ss: SelectionSet, vars: Args, frags: Map<String, FragmentDefinition>, out: Obj) {
        for (s in ss.selections) when (s) {
            is Field -> {
                var v = o[s.name]
                if (v is Function1<*, *>) v = (v as (Args) -> Any?)(args(s, vars))
                merge(out, s.alias ?: s.name, select(v, s.selectionSet, vars, frags))
            }
            is InlineFragment -> if (s.typeCondition == null || s.typeCondition.name == o["__typename"]) fields(o, s.selectionSet, vars, frags, out)
            is FragmentSpread -> frags[s.name]?.let { if (it.typeCondition.name == o["__typename"]) fields(o, it.selectionSet, vars, frags, out) }
        }
    }

    /** The same field selected twice (directly and in a fragment) gives one merged value. */
    @Suppress("UNCHECKED_CAST")
    private fun merge(out: Obj, key: String, v: Any?) {
        val old = out[key]
        when {
            old is MutableMap<*, *> && v is Map<*, *> -> v.forEach { (k, x) -> merge(old as Obj, k as String, x) }
            old is List<*> && v is List<*> && old.size == v.size -> old.forEachIndexed { i, x ->
                if (x is MutableMap<*, *>) (v[i] as Map<*, *>).forEach { (k, y) -> merge(x as Obj, k as String, y) }
            }
            else -> out[key] = v
        }
    }
}
