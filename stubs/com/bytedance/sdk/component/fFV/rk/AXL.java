package com.bytedance.sdk.component.fFV.rk;

import java.io.Closeable;
import java.io.InputStream;

/** Stand-in for the Pangle (ByteDance) SDK's internal HTTP response body. */
public interface AXL extends Closeable {
    /** The content length. */
    long rk();

    /** The body's bytes. */
    InputStream aAs();
}
