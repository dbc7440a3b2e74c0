// Stand-in for an InMobi SDK internal class (com.inmobi.media.qb; not served).
package com.inmobi.media;

public class qb {
}
