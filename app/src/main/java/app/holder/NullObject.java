/*
 * Holds two shared stateless singletons: a NullObject, which implements Supplier, and a
 * NullObjectImpl, which implements Outcome; neither class declares members here.
 */
package app.holder;

public final class NullObject<R> implements Supplier<R> {
    public static final NullObject<?> instance = new NullObject<>();
    public static final NullObjectImpl nestedInstance = new NullObjectImpl<>();

    public static final class NullObjectImpl<R> implements Outcome<R> {
    }
}
