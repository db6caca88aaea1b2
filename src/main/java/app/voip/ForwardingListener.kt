/*
 * On each Firebase installation ID change, asks the owner to sync its installation ID.
 */
package app.voip

import com.google.firebase.installations.internal.FidListener

class ForwardingListener(
    private val owner: FirebaseInstallationHandler,
) : FidListener {
    override fun onFidChanged(fid: String) {
        owner.syncInstallationId()
    }
}
