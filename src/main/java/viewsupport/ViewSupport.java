package viewsupport;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import viewcompat.ViewCompatHelper;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

/** View helpers of the sheet settling step. */
public final class ViewSupport {
    /** Views with animations pending on them (kept only weakly): the one map of ViewCompatHelper. */
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = ViewCompatHelper.viewMap;

    private ViewSupport() {}

    /** Calls a non-public one-int method of a library object (declared on it or a superclass). */
    public static void call(Object target, String name, int value) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, int.class);
                method.setAccessible(true);
                method.invoke(target, value);
                return;
            } catch (NoSuchMethodException e) {
                // declared further up
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Calls a non-public (View, int, boolean) method of a library object, such as a sheet's settling step. */
    public static void call(Object target, String name, View view, int value, boolean flag) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, View.class, int.class, boolean.class);
                method.setAccessible(true);
                method.invoke(target, view, value, flag);
                return;
            } catch (NoSuchMethodException e) {
                // declared further up
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Calls a non-public no-argument method of a library object. */
    public static void call(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name);
                method.setAccessible(true);
                method.invoke(target);
                return;
            } catch (NoSuchMethodException e) {
                // declared further up
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Reads a non-public field of a library object (declared on it or a superclass). */
    public static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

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
