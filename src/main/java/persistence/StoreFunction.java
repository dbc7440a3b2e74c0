package persistence;

/** Work run inside a store transaction or over a cursor: [apply] gets the database or cursor. */
public interface StoreFunction {
    Object apply(Object input);
}
