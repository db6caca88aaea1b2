/*
 * Supplies the shared PaymentConfig, creating it once from Android resources, and reports
 * readiness through the config's latch.
 */
package app.payments.setup

import android.content.res.Resources
import java.util.concurrent.TimeUnit

class ResourcesConfigLoader(
    private val resources: Resources
) : ConfigSource<PaymentConfig> {
    override fun isReady(): Boolean {
        // Ready once the latch count reaches zero.
        return getConfig().readyLatch.count <= 0
    }

    override suspend fun awaitReady() {
        // Blocks the calling thread for up to 20 seconds and returns even if the latch is still
        // open.
        getConfig().readyLatch.await(20, TimeUnit.SECONDS)
    }

    override fun getConfig(): PaymentConfig {
        val params = PaymentConfig.Params(resources)
        // Double-checked creation of the shared instance
        return PaymentConfig.instance ?: synchronized(PaymentConfig) {
            PaymentConfig.instance ?: PaymentConfig(params).also { PaymentConfig.instance = it }
        }
    }
}
