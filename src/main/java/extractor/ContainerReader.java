package extractor;

/** Reads samples out of a media container; released once when the period ends. */
public interface ContainerReader {
    void release();
}
