package app.drag;

import androidx.customview.widget.ViewDragHelper;

import java.lang.reflect.Field;

/** A swipe behaviour's drag helper, asked whether its settle animation goes on. */
public final class DragHelper {
    private final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** The behaviour's drag helper (material keeps it in the non-public field viewDragHelper); null before the first touch. */
    public static DragHelper of(Object behavior) {
        for (Class<?> c = behavior.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("viewDragHelper");
                field.setAccessible(true);
                ViewDragHelper helper = (ViewDragHelper) field.get(behavior);
                return helper == null ? null : new DragHelper(helper);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    /** Moves the settling view one frame on; false once it is at rest. */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }

    /** Sets the drag state (0 idle); ViewDragHelper keeps this step to itself. */
    public void setDragState(int state) {
        viewsupport.ViewSupport.call(helper, "setDragState", state);
    }
}
