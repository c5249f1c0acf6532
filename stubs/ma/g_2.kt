// Stand-in for Gson's ObjectConstructor (obfuscated name ma.g_2): [k] builds a new instance.
package ma

fun interface g_2<T> {
    fun k(): T
}
