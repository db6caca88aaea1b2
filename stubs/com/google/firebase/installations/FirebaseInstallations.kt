// Stand-in for Firebase Installations (served only from Google's own repository): one installation
// id per process, and the listeners that would hear of a new one.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.internal.FidListener
import java.util.UUID

class FirebaseInstallations private constructor() {
    private var fid = UUID.randomUUID().toString()
    private val listeners = mutableListOf<FidListener>()

    val id: Task<String> get() = Task.forResult(fid)

    fun registerFidListener(listener: FidListener) {
        listeners.add(listener)
    }

    /** Ends this installation: the id changes, and the listeners hear of it. */
    fun delete(): Task<Void?> {
        fid = UUID.randomUUID().toString()
        listeners.forEach { it.onFidChanged(fid) }
        return Task.forResult(null)
    }

    companion object {
        private val shared by lazy { FirebaseInstallations() }

        @JvmStatic
        fun getInstance(): FirebaseInstallations = shared
    }
}
