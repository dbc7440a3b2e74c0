package com.bytedance.sdk.component.fFV.rk;

import java.io.Closeable;

/** Stand-in for the Pangle (ByteDance) SDK's internal HTTP response. */
public interface Pa extends Closeable {
    /** Whether the status is successful (2xx). */
    boolean DK();

    /** The body. */
    AXL lG();

    /** The status code. */
    int aAs();

    /** The status message. */
    String rQf();
}
