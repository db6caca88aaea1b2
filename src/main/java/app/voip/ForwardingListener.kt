package app.voip

class ForwardingListener(
    private val owner: FirebaseInstallationHandler,
) : InstallationIdListener {
    /**
     * The passed id is unused; any change triggers a full resync.
     */
    override fun onValueChanged(installationId: String) {
        owner.syncInstallationId()
    }
}
