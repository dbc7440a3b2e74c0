/*
 * Holds the per-child layout settings a CoordinatorLayout reads: gravity, anchor, keyline, inset
 * edges, offsets, interaction flags and an optional ChildBehavior. The XML constructor reads these
 * from styled attributes and builds the behavior by reflection from a class name. It caches each
 * constructor per thread in CoordinatorLayout.sConstructors, keyed by the full class name. The
 * programmatic constructors leave every coordinator field at its default. In every constructor the
 * behavior, when one exists, is told last that it was attached to these params.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import strings.StringFormatter;
import styleable.StyleableAttrs;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorGravity;
    public int anchorId;
    public View anchorView;
    public ChildBehavior behavior;
    public boolean behaviorResolved;
    /**
     * Read by hasInteraction when the interaction type is 1.
     */
    public boolean didAcceptInteraction;
    /**
     * Read by hasInteraction when the interaction type is 0.
     */
    public boolean didBlockInteraction;
    public View dependentView;
    public int dodgeInsetEdges;
    public int gravity;
    public int insetEdge;
    public int keyline;
    public int offsetX;
    public int offsetY;
    /**
     * Final, so every constructor creates its own Rect.
     */
    public final Rect lastChildRect;

    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gravity = 0;
        this.anchorGravity = 0;
        // A keyline and anchorId of -1 mean none is set; the XML constructor reads these again
        // with -1 as the fallback.
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.lastChildRect = new Rect();
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.layoutParams);
        this.gravity = array.getInteger(0, 0);
        this.anchorId = array.getResourceId(1, -1);
        this.anchorGravity = array.getInteger(2, 0);
        this.keyline = array.getInteger(6, -1);
        this.insetEdge = array.getInt(5, 0);
        this.dodgeInsetEdges = array.getInt(4, 0);
        // The assignment inside the condition sets behaviorResolved to true whenever the attribute
        // exists, even if its text is empty and no behavior gets built.
        if (this.behaviorResolved = array.hasValue(3)) {
            String name = array.getString(3);
            String widgetPackageName = CoordinatorLayout.WIDGET_PACKAGE_NAME;
            ChildBehavior resolved;
            // An empty or null name leaves behavior null, but behaviorResolved is still true.
            if (TextUtils.isEmpty(name)) {
                resolved = null;
            } else {
                // Relative names are resolved against the app package or the default widget package
                if (name.startsWith(".")) {
                    // For example, ".MyBehavior" in an app whose package is com.example becomes
                    // com.example.MyBehavior.
                    name = context.getPackageName() + name;
                } else if (name.indexOf(46) < 0) {
                    String defaultPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(defaultPackage)) {
                        name = defaultPackage + "." + name;
                    }
                }
                // The per-thread map lets later inflations of the same class reuse its
                // constructor. Class.forName is passed false, so the class is loaded but not
                // initialized at this point.
                try {
                    ThreadLocal constructors = CoordinatorLayout.sConstructors;
                    Map map = (Map) constructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    // The constructor is called with this context and attribute set, so the
                    // behavior can read its own attributes.
                    resolved = (ChildBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure, such as an unknown class, a missing constructor or an exception
                    // inside it, is wrapped with the resolved name and rethrown.
                    throw new RuntimeException(StringFormatter.concat("Could not inflate Behavior subclass ", name), e);
                }
            }
            this.behavior = resolved;
        }
        // The TypedArray is recycled only after every attribute, including the behavior name, has
        // been read.
        array.recycle();
        ChildBehavior current = this.behavior;
        if (current != null) {
            current.onAttachedToLayoutParams(this);
        }
    }

    /**
     * Type 0 returns didBlockInteraction and type 1 returns didAcceptInteraction; any other value
     * returns false.
     */
    public final boolean hasInteraction(int i) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return this.didAcceptInteraction;
        }
        return this.didBlockInteraction;
    }

    public LayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.lastChildRect = new Rect();
    }

    public LayoutParams(LayoutParams layoutParams) {
        // Only the size and margin fields are taken from the source; anchor, behavior and the
        // other coordinator fields start at their defaults.
        super((ViewGroup.MarginLayoutParams) layoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.lastChildRect = new Rect();
    }

    public LayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.lastChildRect = new Rect();
    }

    public LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.lastChildRect = new Rect();
    }
}
