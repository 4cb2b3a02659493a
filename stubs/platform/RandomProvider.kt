// Stand-in for the Kotlin standard library's platform lookup that random.RandomSource calls: the per-thread generator.
package platform

import random.RandomSource
import random.ThreadRandom

class RandomProvider {
    object ProviderHolder {
        @JvmStatic
        fun loadProvider(): RandomSource = ThreadRandom()
    }
}
