/*
 * Callback interface that receives the index of the page that has just become selected.
 */
package app.network;

public interface PageSelectionListener {
    void onPageSelected(int position);
}
