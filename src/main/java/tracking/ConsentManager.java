package tracking;

/** Holds the consent settings for event tracking; null until the user chose. */
public final class ConsentManager {
    private static final ConsentManager INSTANCE = new ConsentManager();
    public LoadCoroutine settings;

    public static ConsentManager getInstance() {
        return INSTANCE;
    }
}
