package app.resume;

/** Where an interrupted download resumes. */
public final class ResumeInfo {
    public final long offset;

    public ResumeInfo(long offset) {
        this.offset = offset;
    }
}
