package app.trackers;

/** The current state of a work constraint (network, battery, storage). */
public class ConstraintTracker {
    public Object state;
}
