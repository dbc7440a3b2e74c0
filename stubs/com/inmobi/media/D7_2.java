package com.inmobi.media;

/** Stand-in for an internal InMobi SDK type: an asset of a native ad that a view shows. */
public class D7_2 {
}
