/*
 * Stand-in for Jetpack Compose's Composer (runtime). It really runs composable functions: groups
 * key a slot table that keeps remembered values between passes, nodes persist per group, and what
 * the functions emit (layout nodes, texts, icons, buttons, clicks) is recorded as a tree of [Node]s
 * under [root] so a test can read what a screen shows. Obfuscated names of the same members sit
 * beside the real ones. The one concrete class is L0.j_2; other names (androidx.compose.runtime.Composer,
 * runtime.GroupComposer, L0.j_2) all are this class.
 */
package runtime

abstract class Composer {
    companion object {
        /** The marker a slot holds before anything was remembered there. */
        @JvmField
        val Empty: Any = object : Any() { override fun toString() = "Empty" }

        @JvmStatic
        val empty: Any get() = Empty

        private val active = ThreadLocal<Composer?>()

        /** The composer running a pass on this thread, for composables written without one. */
        @JvmStatic
        val currentComposer: Composer
            get() = active.get() ?: error("No composition is running")
    }

    private class Frame(val path: String, val slots: ArrayList<Any?>, val inserting: Boolean) {
        var cursor = 0
        var lastRead = -1
        val childCounts = HashMap<String, Int>()
    }

    private val table = HashMap<String, ArrayList<Any?>>()
    private val nodes = HashMap<String, Node>()
    private val frames = ArrayList<Frame>()
    private val nodeStack = ArrayList<Node>()
    private val providers = ArrayList<Map<CompositionLocal<*>, Any?>>()
    private var content: ((Composer) -> Unit)? = null

    /** What the last pass emitted. */
    var root = Node("Root")
        private set

    /** The restart scopes closed in the last pass, outermost last. */
    val restartScopes = ArrayList<L0.D0_2>()

    /** Values provided around every pass, e.g. LocalView in a test. */
    val hostLocals = HashMap<CompositionLocal<*>, Any?>()

    /** Runs [block] as a fresh composition pass and returns what it emitted. */
    fun compose(block: (Composer) -> Unit): Node {
        content = block
        return recompose()
    }

    /** Runs the last content again; remembered values are kept. */
    fun recompose(): Node {
        val block = content ?: return root
        root = Node("Root")
        frames.clear(); nodeStack.clear(); providers.clear(); restartScopes.clear()
        nodeStack.add(root)
        providers.add(HashMap(hostLocals))
        enter("root")
        val outer = active.get()
        active.set(this)
        try {
            block(this)
        } finally {
            active.set(outer)
        }
        frames.clear()
        return root
    }

    private fun frame(): Frame {
        if (frames.isEmpty()) enter("root")
        return frames[frames.size - 1]
    }

    private fun enter(key: Any) {
        val parent = frames.lastOrNull()
        val path = if (parent == null) key.toString() else {
            val name = key.toString()
            val n = parent.childCounts[name] ?: 0
            parent.childCounts[name] = n + 1
            parent.path + "/" + name + "." + n
        }
        val existing = table[path]
        val slots = existing ?: ArrayList<Any?>().also { table[path] = it }
        frames.add(Frame(path, slots, existing == null))
    }

    private fun exit() {
        if (frames.size > 1) frames.removeAt(frames.size - 1)
    }

    // Groups

    fun startRestartGroup(key: Int): Composer {
        enter(key)
        return this
    }

    fun endRestartGroup(): L0.D0_2? {
        exit()
        val scope = L0.D0_2()
        restartScopes.add(scope)
        return scope
    }

    fun startReplaceableGroup(key: Int) = enter(key)
    fun endReplaceableGroup() = exit()
    fun startMovableGroup(key: Int, dataKey: Any?) = enter("$key:$dataKey")
    fun endMovableGroup() = exit()
    fun startDefaults() = enter("defaults")
    fun endDefaults() = exit()
    val defaultsInvalid: Boolean get() = false

    /** Never skips: every pass runs every body, so the record is whole. */
    val skipping: Boolean get() = false
    fun skipToGroupEnd() {}

    val inserting: Boolean get() = frame().inserting

    val compoundKeyHash: Int get() = frame().path.hashCode()
    val currentCompositionLocalMap: L0.w0_2 get() = L0.w0_2(currentLocals())
    val applier: Any get() = nodeStack.last()

    // Slots

    fun rememberedValue(): Any? {
        val f = frame()
        val i = f.cursor++
        while (f.slots.size <= i) f.slots.add(Empty)
        f.lastRead = i
        return f.slots[i]
    }

    fun updateRememberedValue(value: Any?) {
        val f = frame()
        val i = if (f.lastRead >= 0) f.lastRead else f.cursor++
        while (f.slots.size <= i) f.slots.add(Empty)
        f.slots[i] = value
        f.lastRead = -1
    }

    fun changed(value: Any?): Boolean {
        if (rememberedValue() != value) { updateRememberedValue(value); return true }
        frame().lastRead = -1
        return false
    }

    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)

    fun changedInstance(value: Any?): Boolean {
        if (rememberedValue() !== value) { updateRememberedValue(value); return true }
        frame().lastRead = -1
        return false
    }

    // Nodes

    fun startReusableNode() = enter("node")
    fun startNode() = enter("node")

    fun createNode(factory: Any?) {
        @Suppress("UNCHECKED_CAST")
        val made = (factory as? Function0<Any?>)?.invoke() as? Node ?: Node("Layout")
        nodes[frame().path] = made
        attach(made)
    }

    fun useNode() {
        val node = nodes[frame().path] ?: Node("Layout").also { nodes[frame().path] = it }
        node.children.clear()
        attach(node)
    }

    private fun attach(node: Node) {
        nodeStack.last().children.add(node)
        nodeStack.add(node)
    }

    fun endNode() {
        if (nodeStack.size > 1) nodeStack.removeAt(nodeStack.size - 1)
        exit()
    }

    /** Applies [block] to the current node with [value] (a node property setter). */
    fun <V> apply(value: V, block: Any?.(V) -> Unit) {
        block(nodeStack.last(), value)
    }

    /** Adds a leaf to the current node: what a text, icon or button call shows. */
    fun emit(node: Node): Node {
        nodeStack.last().children.add(node)
        return node
    }

    /** Opens [node] as the parent of what follows until [endEmit]. */
    fun beginEmit(node: Node): Node {
        attach(node)
        return node
    }

    fun endEmit() {
        if (nodeStack.size > 1) nodeStack.removeAt(nodeStack.size - 1)
    }

    // Composition locals

    private fun currentLocals(): Map<CompositionLocal<*>, Any?> {
        val all = HashMap<CompositionLocal<*>, Any?>()
        for (p in providers) all.putAll(p)
        return all
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> consume(local: CompositionLocal<T>): T {
        for (i in providers.indices.reversed()) {
            if (providers[i].containsKey(local)) return providers[i][local] as T
        }
        return local.defaultValue()
    }

    fun startProviders(values: Array<out ProvidedValue<*>>) {
        providers.add(values.associate { it.local to it.value })
        enter("providers")
    }

    fun endProviders() {
        exit()
        if (providers.size > 1) providers.removeAt(providers.size - 1)
    }

    // Obfuscated names of the members above

    fun o(key: Int): Composer = startRestartGroup(key)
    fun V(): L0.D0_2? = endRestartGroup()
    fun I(key: Int) = startReplaceableGroup(key)
    fun A() = endReplaceableGroup()
    /** Ends a group, or a node when [isNode]. */
    fun T(isNode: Boolean) = if (isNode) endNode() else exit()
    fun o0() = startDefaults()
    fun U() = endDefaults()
    fun a0(): Boolean = defaultsInvalid
    fun r(): Boolean = skipping
    fun v() = skipToGroupEnd()
    fun c(value: Boolean): Boolean = changed(value)
    fun H(value: Any?): Boolean = changed(value)
    fun k(value: Any?): Boolean = changedInstance(value)
    fun f(): Any? = rememberedValue()
    fun B(value: Any?) = updateRememberedValue(value)
    fun s(local: CompositionLocal<*>): Any? = consume(local)
    val O: Boolean get() = inserting
    fun l(): Boolean = inserting
    val P: Int get() = compoundKeyHash
    fun C(): Int = compoundKeyHash
    fun P(): L0.w0_2 = currentCompositionLocalMap
    fun y(): L0.w0_2 = currentCompositionLocalMap
    fun u(): Any = applier
    fun q() = startReusableNode()
    fun t(factory: Any?) = createNode(factory)
    fun z() = useNode()
    fun G() = endNode()
}

/** The composer under the name the state helpers use. */
abstract class GroupComposer : Composer() {
    companion object {
        @JvmStatic
        val empty: Any get() = Composer.Empty
    }
}
