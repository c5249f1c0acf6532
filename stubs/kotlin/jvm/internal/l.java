/*
 * Stand-in for the payment SDK theme accessors shipped under this obfuscated name in the
 * kotlin.jvm.internal package (Java, as Kotlin sources may not use it): g reads the theme colors,
 * j the typography, from the composition. Classes in kotlin.* come from the JVM's own class loader
 * (also under Robolectric), so this one names no other stand-in type and reaches the composer's
 * theme locals (J0.q0_2, J0.H3_2) through the composer's class loader.
 */
package kotlin.jvm.internal;

import java.lang.reflect.Method;

public final class l {
    private l() {
    }

    /** The theme colors as ARGB longs. */
    public static final class Colors {
        public final long a, d, e, f, g, h, j, k, n, t;

        Colors(Object c) {
            a = color(c, "a"); d = color(c, "d"); e = color(c, "e"); f = color(c, "f"); g = color(c, "g");
            h = color(c, "h"); j = color(c, "j"); k = color(c, "k"); n = color(c, "n"); t = color(c, "t");
        }
    }

    /** The theme text styles. */
    public static final class Typography {
        public final Object e, f;

        Typography(Object typography) {
            e = field(typography, "e");
            f = field(typography, "f");
        }
    }

    public static Colors g(Object composer) {
        return new Colors(consume(composer, "J0.q0_2", "a_6"));
    }

    public static Typography j(Object composer) {
        return new Typography(consume(composer, "J0.H3_2", "b"));
    }

    private static Object consume(Object composer, String holder, String name) {
        try {
            Object local = Class.forName(holder, true, composer.getClass().getClassLoader()).getField(name).get(null);
            for (Method m : composer.getClass().getMethods()) {
                if (m.getName().equals("s") && m.getParameterCount() == 1) return m.invoke(composer, local);
            }
            throw new IllegalStateException("Composer has no s(local)");
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static Object field(Object target, String name) {
        try {
            return target.getClass().getField(name).get(target);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static long color(Object target, String name) {
        return (Long) field(target, name);
    }
}
