/*
 * Builds a table, once at class initialization, that maps lifecycle event ordinals to small case
 * numbers for a switch. ON_STOP maps to 1 and ON_START to 2, and every other event stays 0.
 */
package app.network;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    // Maps each lifecycle event's ordinal to its switch case index.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] caseIndices = new int[Lifecycle.Event.values().length];
        try {
            // If the enum constant is absent at run time, a NoSuchFieldError is caught here so
            // class initialization does not fail.
            caseIndices[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = caseIndices;
    }
}
