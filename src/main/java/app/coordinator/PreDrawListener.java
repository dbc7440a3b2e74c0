/*
 * Serves two pre-draw jobs, chosen by kind. Kind 0 holds a CoordinatorLayout and asks it to
 * recheck its children before each draw. Kind 1 holds a ViewSizeTracker through a weak reference.
 * It waits until the tracked view has a usable width and height, passes that size once to every
 * queued callback, then unregisters itself and empties the queue. Both kinds return true, so the
 * frame is always drawn.
 */
package app.coordinator;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import loading.SizeAwareRequest;
import sizing.SizeCallback;
import sizing.ViewSizeTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * 0 for the coordinator form, 1 for the size-tracker form; each constructor sets it to match
     * the type stored in target.
     */
    public final int kind;
    public final Object target;

    public PreDrawListener(CoordinatorLayout coordinatorLayout) {
        kind = 0;
        target = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                ((CoordinatorLayout) this.target).onChildViewsChanged(0);
                return true;
            default:
                {
                    // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is
                    // enabled for this tag.
                    if (Log.isLoggable("ViewTarget", 2)) {
                        Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                    }
                    // The weak reference does not keep the tracker alive; once it has been
                    // collected, this pass does nothing.
                    ViewSizeTracker tracker = (ViewSizeTracker) ((WeakReference) this.target).get();
                    if (tracker != null) {
                        ArrayList callbacks = tracker.callbacks;
                        View view = tracker.view;
                        if (!callbacks.isEmpty()) {
                            int paddingLeft = view.getPaddingLeft();
                            int horizontalPadding = view.getPaddingRight() + paddingLeft;
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            // Missing layout params count as a requested size of 0.
                            int paramWidth = layoutParams != null ? layoutParams.width : 0;
                            int width = tracker.getTargetDimension(view.getWidth(), paramWidth, horizontalPadding);
                            int paddingTop = view.getPaddingTop();
                            int verticalPadding = view.getPaddingBottom() + paddingTop;
                            ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                            int paramHeight = heightParams != null ? heightParams.height : 0;
                            int height = tracker.getTargetDimension(view.getHeight(), paramHeight, verticalPadding);
                            // Integer.MIN_VALUE stands for an original-size dimension
                            if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                                // The loop walks a copy, so callbacks can change the tracker's
                                // list without breaking the iteration. Each entry is cast to
                                // SizeAwareRequest, so any other SizeCallback type would throw
                                // here.
                                for (Iterator iterator = new ArrayList<>(callbacks).iterator(); iterator.hasNext();) {
                                    SizeCallback callback = (SizeCallback) iterator.next();
                                    ((SizeAwareRequest) callback).onSizeReady(width, height);
                                }
                                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                                // A dead observer throws on removal, so removal is attempted only
                                // while it is alive.
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.removeOnPreDrawListener(tracker.preDrawListener);
                                }
                                tracker.preDrawListener = null;
                                // Clearing the field and the queue means each registered callback
                                // gets the size exactly once.
                                callbacks.clear();
                            }
                        }
                    }
                    return true;
                }
        }
    }

    public PreDrawListener(ViewSizeTracker sizeTracker) {
        kind = 1;
        target = new WeakReference<>(sizeTracker);
    }
}
