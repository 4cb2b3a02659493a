/*
 * Both nextInt calls are final and forward to whatever java.util.Random a subclass returns from
 * getRandom.
 */
package random

import java.util.Random

abstract class AbstractRandom : RandomSource() {

    final override fun nextInt(): Int {
        return getRandom().nextInt()
    }

    final override fun nextInt(bound: Int): Int {
        return getRandom().nextInt(bound)
    }

    abstract fun getRandom(): Random
}
