// Stand-in for AppLovin's internal ad-load callback (not served; AppLovin loads no ads here).
package adcallback;

public interface AdCallback {
}
