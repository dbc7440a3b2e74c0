/*
 * Exposes a version string as a compile-time constant, which Java inlines into the code that reads
 * it.
 */
package app.version;

public final class VersionInfo {
    public static final String VERSION = "7.1.1";
}
