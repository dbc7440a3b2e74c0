package viewsupport;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.util.WeakHashMap;

/** View helpers of the sheet settling step. */
public final class ViewSupport {
    /** Views with animations pending on them (kept only weakly). */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {}

    /**
     * A bottom or side sheet behaviour's reference to its sheet view; material keeps it in the
     * non-public field viewRef. Null before the sheet is laid out.
     */
    public static Reference<?> sheetView(Object behavior) {
        for (Class<?> c = behavior.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("viewRef");
                field.setAccessible(true);
                return (Reference<?>) field.get(behavior);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
