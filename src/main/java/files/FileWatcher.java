package files;

/** Watches a folder; refresh reads it again. */
public interface FileWatcher {
    void refresh();
}
