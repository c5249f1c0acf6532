/*
 * Stand-ins for Compose animation under obfuscated names: q_2 the AnimatedContent scope (c the
 * target state), V_2 the enter and exit transitions (c fadeIn, b scaleIn, d fadeOut, f scaleOut;
 * a transition's b adds another), m_2.c pairs enter and exit into a content transform.
 */
package s0

interface q_2 {
    fun c(): Any?
}

data class Transition(val parts: List<String>) {
    fun b(other: Transition) = Transition(parts + other.parts)
}

data class ContentTransform(val enter: Transition, val exit: Transition)

object V_2 {
    @JvmStatic fun c(spec: Any?, defaults: Int) = Transition(listOf("fadeIn"))
    @JvmStatic fun b(spec: Any?, origin: Any?, defaults: Int) = Transition(listOf("scaleIn"))
    @JvmStatic fun d(spec: Any?, defaults: Int) = Transition(listOf("fadeOut"))
    @JvmStatic fun f(defaults: Int) = Transition(listOf("scaleOut"))
}

object m_2 {
    @JvmStatic fun c(enter: Transition, exit: Transition) = ContentTransform(enter, exit)
}
