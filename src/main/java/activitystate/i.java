package activitystate;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import f.d_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The activity's result registry: request codes ({@link #a}) name keys, keys name their callbacks
 * ({@link #e}); results that no launched callback takes wait in {@link #f_3}.
 */
public class i {
    public final Map<Integer, String> a = new HashMap<>();
    public final Set<String> d = new HashSet<>();
    public final Map<String, d_2> e = new HashMap<>();
    public final Map<String, Object> f_3 = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();

    /**
     * Hands a result that came back for requestCode to its callback, parsed by its contract; false
     * when no key is registered for the code.
     */
    @SuppressWarnings("unchecked")
    public final boolean a(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        d_2 entry = e.get(key);
        if (entry != null && entry.a != null && d.contains(key)) {
            entry.a.onActivityResult(((ActivityResultContract<?, Object>) entry.b).parseResult(resultCode, data));
            d.remove(key);
        } else {
            g.remove(key);
            f_3.put(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
