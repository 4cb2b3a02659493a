package random

import java.util.Random

/**
 * A random number generator, each thread has its own random instance.
 */
class ThreadRandom : AbstractRandom() {

    @JvmField
    val storage = RandomThreadLocal()

    /**
     * Fetched from storage on every call; no Random is cached in this class.
     */
    override fun getRandom(): Random {
        return storage.get()
    }
}
