package state

// Records started groups; current() is the value remembered for the innermost group.
class Recorder {
    var flag = false
        private set
    private val keys = ArrayList<Int>()
    private val values = HashMap<Int, Any?>()

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    fun startGroup(key: Int) {
        keys.add(key)
    }

    fun remember(value: Any?) {
        values[keys.last()] = value
    }

    fun current(): Any? = keys.lastOrNull()?.let { values[it] }
}
