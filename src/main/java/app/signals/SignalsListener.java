package app.signals;

/** Told the collected ad signals, or why collecting them failed. */
public interface SignalsListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
