/*
 * Declares the nextInt contract; DEFAULT forwards each call to the shared PLATFORM instance, which
 * RandomProvider.ProviderHolder.loadProvider supplies once, when the class initializes.
 */
package random

import java.io.Serializable
import platform.RandomProvider

abstract class RandomSource {
    abstract fun nextInt(): Int
    abstract fun nextInt(bound: Int): Int

    // Serializable instance that delegates every call to the platform random
    object DEFAULT : RandomSource(), Serializable {
        override fun nextInt(): Int = PLATFORM.nextInt()
        override fun nextInt(bound: Int): Int = PLATFORM.nextInt(bound)
    }

    companion object {
        @JvmField
        val PLATFORM: RandomSource = RandomProvider.ProviderHolder.loadProvider()
    }
}
