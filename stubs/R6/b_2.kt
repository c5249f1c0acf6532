// Stand-in for the transport runtime's SynchronizationGuard (obfuscated name R6.b_2): [a_2] is a
// critical section run under the guard.
package R6

class b_2 {
    fun interface a_2<T> {
        fun e(): T
    }
}
