// Stand-in for Gson's ReflectionHelper (obfuscated name pa.a_2): [b] describes a constructor.
package pa

import java.lang.reflect.Constructor

object a_2 {
    /** The declaring class's name and the parameter types, e.g. "Foo(int, String)". */
    @JvmStatic
    fun b(constructor: Constructor<*>): String =
        constructor.declaringClass.name + constructor.parameterTypes.joinToString(", ", "(", ")") { it.simpleName }
}
