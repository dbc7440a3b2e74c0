// Stand-in for Google Mobile Ads' internal custom native ad (zzbhk). Never served here.
package com.google.android.gms.internal.ads;

public class zzbhk {
}
