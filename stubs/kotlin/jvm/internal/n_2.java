/* Stand-in for kotlin.jvm.internal.Lambda under its obfuscated name: the base of compiled lambdas. */
package kotlin.jvm.internal;

public abstract class n_2<R> implements kotlin.Function<R> {
    private final int arity;

    public n_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
