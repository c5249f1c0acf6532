/*
 * Stand-in for the payment SDK's coroutine-context module, shipped under this obfuscated name in
 * the kotlin.jvm.internal package; written in Java because Kotlin sources may not use that package.
 */
package kotlin.jvm.internal;

public class C_2 {
    /** The module's variant. */
    public final int kind;

    public C_2() {
        this(0);
    }

    public C_2(int kind) {
        this.kind = kind;
    }
}
