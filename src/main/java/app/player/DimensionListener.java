/*
 * A callback that receives the new width and height when dimensions change.
 */
package app.player;

public interface DimensionListener {
    void onDimensionsChanged(int width, int height);
}
