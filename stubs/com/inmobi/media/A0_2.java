// Stand-in for the InMobi SDK's internal com.inmobi.media.A0_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class A0_2 {

}
