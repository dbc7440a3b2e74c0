/*
 * Interface with a single no-argument refresh method; what a refresh does is left to each
 * implementer.
 */
package app.network;

public interface Refreshable {
    void refresh();
}
