package loader;

/** Told when a loader has been released. */
public interface ReleaseCallback {
}
