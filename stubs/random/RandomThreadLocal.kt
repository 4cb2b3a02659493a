// Stand-in for the Kotlin standard library's per-thread holder used by random.ThreadRandom: one java.util.Random a thread.
package random

class RandomThreadLocal : ThreadLocal<java.util.Random>() {
    override fun initialValue() = java.util.Random()
}
