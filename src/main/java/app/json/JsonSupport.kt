package app.json

import app.dropdown.FormIdentifier
import kr.s_2
import kr.t_2

// Shared Json instance, built with the builder's c flag switched on
val json: s_2 = t_2.a { builder -> builder.c = true }

/**
 * Locality and SubLocality count alike; null or any other identifier gives false.
 */
fun isLocalityType(identifier: FormIdentifier?): Boolean {
    return identifier == FormIdentifier.Locality || identifier == FormIdentifier.SubLocality
}
