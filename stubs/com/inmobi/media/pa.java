// Stand-in for an InMobi SDK internal class (com.inmobi.media.pa; not served).
package com.inmobi.media;

public class pa {
}
