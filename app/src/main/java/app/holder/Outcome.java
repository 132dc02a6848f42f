/*
 * A generic marker interface with no members; NullObject.NullObjectImpl implements it.
 */
package app.holder;

public interface Outcome<T> {
}
