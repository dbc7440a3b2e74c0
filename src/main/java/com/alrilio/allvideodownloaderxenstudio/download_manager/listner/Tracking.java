/*
 * Contract for objects that can start and stop tracking on demand.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.listner;

public interface Tracking {
    void startTracking();
    void stopTracking();
}
