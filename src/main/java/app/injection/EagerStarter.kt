/*
 * Owns a ServiceContainer and builds its eager instances, timing the work and logging the elapsed
 * milliseconds only when debug logging is on.
 */
package app.injection

import logging.Level
import timing.measure

class EagerStarter{

    val container: ServiceContainer = ServiceContainer()
    val allowOverrides: Boolean = true


    fun createEagerInstances() = container.run {
        logger.info("create eager instances ...")

        if(logger.isAt(Level.DEBUG)) {
            val m = measure { mappings.eagerInstances() }
            logger.debug("eager instances created in $m ms")
        }else{
            mappings.eagerInstances()
        }
    }

}
