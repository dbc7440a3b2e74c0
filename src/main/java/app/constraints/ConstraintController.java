package app.constraints;

/** Follows one work constraint: keeps its latest value and tells its callback on a change. */
public abstract class ConstraintController {
    public Object currentValue;
    public Object callback;

    public abstract void onChanged(Object callback, Object state);
}
