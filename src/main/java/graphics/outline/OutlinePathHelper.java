/*
 * Static helper that hands a path to Outline.setPath, changing the given outline's shape.
 */
package graphics.outline;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlinePathHelper {

    public static void setPath(@NonNull Outline outline, @NonNull Path path) {
        outline.setPath(path);
    }
}
