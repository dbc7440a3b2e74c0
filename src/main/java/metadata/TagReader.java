/*
 * Abstract read access to preferences, either by key or as a whole map.
 */
package metadata;

import androidx.datastore.preferences.core.Preferences;

import java.util.Map;

public abstract class TagReader {
    public abstract Object get(Preferences.Key prefKey);

    public abstract Map asMap();
}
