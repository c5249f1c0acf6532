/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name: one mutable value, a. */
package kotlin.jvm.internal;

public class z_2 {
    public Object a;
}
