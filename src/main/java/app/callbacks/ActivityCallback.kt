/*
 * Bundles four unrelated callback entry points in one class, and each casts [target] and [extra]
 * to the types it needs, so a caller must pass the pair that matches the method that will be
 * called. [mode] is read only by invoke. apply builds a list of ib.j_2 items and then attaches
 * rows from the event_metadata table to them.
 */
package app.callbacks

import android.database.sqlite.SQLiteDatabase
import androidx.activity.result.ActivityResultCallback
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import app.lambdas.MergedCallback
import app.permissions.Permissions

/** Shared implementation of several unrelated callbacks; [mode] selects the listener event in [invoke]. */
// @formatter:off
class ActivityCallback(
    val target: Any,
    val mode: Int,
    val extra: Any
)
    : p4.j_2.a_2,
      jb.a_2.a_3,
      ib.p_2.a_2,
      ActivityResultCallback<Map<String, Boolean>> {
// @formatter:on

    override fun onActivityResult(result: Map<String, Boolean>) {
        // The casts happen on entry, so a target that is not a MainActivity, or an extra that is
        // not a no-argument function, throws ClassCastException here.
        val activity = target as MainActivity
        val onSuccess = extra as () -> Unit
        val permissionResult = result
        val default = MainActivity.DEFAULT_VALUE

        // The stored action runs only when hasPermissions accepts the result for the
        // writeExternalStorage permissions; otherwise the denied title and body are shown.
        activity.permissionChecker.hasPermissions(permissionResult, *Permissions.writeExternalStorage).let {
            if (it) onSuccess() else
                activity.errorHandler.show(
                    activity.navController,
                    activity,
                    R.string.permission_denied_write_external_title,
                    R.string.permission_denied_write_external_body
                )
        }
    }

    override fun apply(sqLiteDatabase: Any): Any {
        val repository = target as ib.p_2
        val criteria = extra as bb.v_2
        val database = sqLiteDatabase as SQLiteDatabase
        val limits = repository.B
        val events = repository.o(database, criteria, limits.c())
        val kinds = ya.d_2.values()

        // Tops the list up from every other kind, asking only for what is still below limits.c().
        // With a limit of 10 and 6 items from the first query, the next kind is asked for 4, and
        // once the list holds 10 the loop stops.
        for (kind in kinds) {
            if (kind != criteria.d()) {
                val quantity = limits.c() - events.size

                if (quantity <= 0) break

                events.addAll(repository.o(database, criteria.e(kind), quantity))
            }
        }


        val metas = HashMap<Long, Set<ib.p_2.b_2>>()
        val querystring = StringBuilder()

        with(querystring) {
            // Builds a clause such as event_id IN (3,7,9) from each item's b(), with commas only
            // between entries.
            append("event_id IN (")

            for (index in 0 until events.size) {
                append((events[index] as ib.j_2).b())

                if (index < events.size - 1) {
                    append(',')
                }
            }

            append(')')
        }

        // The cursor is passed to ib.p_2.u together with metas; the loop below reads only what
        // metas holds after that call.
        database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            querystring.toString(),
            null,
            null,
            null,
            null
        ).also { cursor ->
            ib.p_2.u(cursor, MergedCallback(9, metas))
        }

        with(events.listIterator()) {
            while (hasNext()) {
                val current = next() as ib.j_2

                if (!metas.containsKey(current.b())) {
                    continue
                }

                // The !! cannot hit null, because containsKey was checked just above.
                val iterator = metas[current.b()]!!.iterator()

                // Each pair's a and b are passed to a(...), then set(...) gets a new ib.b_2 built
                // from the item's b() and c() and the receiver's b().
                current.a().i().run {
                    while (iterator.hasNext()) {
                        val e = iterator.next()

                        a(e.a, e.b)
                    }

                    set(
                        ib.b_2(
                            current.b(), 
                            current.c(), 
                            b()
                        )
                    )
                }
            }
        }

        return events
    }

    override fun e(): Any? {
        val repository = target as hb.i_2
        val events = extra as Iterable<ib.j_2>

        // Hands the whole iterable to repository.c.f and always returns null.
        repository.c.f(events)

        return null
    }

    override fun invoke(context: Any) {
        // Any mode other than 0 or 1, such as 2 or -1, takes the else branch, which calls k before
        // L.
        when(mode) {
            0 -> {
                val listener = context as t4.b_2

                listener.e0()
            }

            1 -> {
                val listener = context as t4.b_2

                listener.Q()
            }

            else -> {
                val listener = context as t4.b_2

                listener.k()
                listener.L()
            }
        }
    }

}
