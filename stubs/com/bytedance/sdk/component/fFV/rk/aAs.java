package com.bytedance.sdk.component.fFV.rk;

import java.io.IOException;

/** Stand-in for the Pangle (ByteDance) SDK's internal HTTP callback: a failure or a response. */
public interface aAs {
    void rk(fFV_2 call, IOException e);

    void rk(fFV_2 call, Pa response);
}
