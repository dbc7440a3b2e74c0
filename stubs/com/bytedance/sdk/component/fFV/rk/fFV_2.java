package com.bytedance.sdk.component.fFV.rk;

/** Stand-in for the Pangle (ByteDance) SDK's internal HTTP call; no members are called on it. */
public interface fFV_2 {
}
