// Stand-in for Firebase Installations' listener (see ../FirebaseInstallations.kt).
package com.google.firebase.installations.internal

fun interface FidListener {
    fun onFidChanged(fid: String)
}
