package app.main;

/** The main-thread dispatcher. */
public interface MainDispatcher {
}
