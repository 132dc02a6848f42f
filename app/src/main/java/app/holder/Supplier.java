package app.holder;

/** Marker for a holder of an R value; NullObject implements it and adds nothing. */
public interface Supplier<R> {
}
