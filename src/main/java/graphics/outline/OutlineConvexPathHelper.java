/*
 * Static helper that passes a path to Outline.setConvexPath, setting the given outline's shape in
 * place.
 */
package graphics.outline;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlineConvexPathHelper {

    public static void setConvexPath(@NonNull Outline outline, @NonNull Path path) {
        outline.setConvexPath(path);
    }
}
