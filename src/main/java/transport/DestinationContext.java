/*
 * A record of backend name, priority and extras, made through Builder. Builder insists only on a
 * backend name and passes priority and extras through as set.
 */
package transport;

import com.google.android.datatransport.Priority;

/** Where events go: the backend's name, the priority and the backend's extras. */
public final class DestinationContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public DestinationContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Builds a DestinationContext; the priority defaults to DEFAULT. */
    public static final class Builder {
        private String backendName;
        /**
         * Priority and extras have no setters. Callers assign these public fields directly, and
         * extras may stay null.
         */
        public Priority priority = Priority.DEFAULT;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public DestinationContext build() {
            // Fails when setBackendName was never called or was given null.
            if (backendName == null) throw new IllegalStateException("Missing required properties: backendName");
            return new DestinationContext(backendName, priority, extras);
        }
    }
}
