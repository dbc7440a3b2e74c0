// Stand-in for InMobi's InMobiAdRequestStatus (a request's outcome; not served).
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
