/*
 * Stand-in for Compose's State and MutableState: a value a composable reads, and writes.
 */
package runtime

interface State<T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}
