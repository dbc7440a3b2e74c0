/*
 * Keeps at most one pending settle step per bottom or side sheet behavior. scheduleSettle records
 * the target state and posts settleTask on the sheet view's next animation frame. The scheduled
 * flag stops a second post until the posted task clears it. For a bottom sheet the task is a
 * TaskRunner of kind 0, which calls scheduleSettle again while settling continues.
 */
package app.tasks;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import viewsupport.ViewSupport;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

/** Posts a settle step for a bottom or side sheet on the next animation frame. */
public final class SheetSettler {
    /**
     * Cast back to the concrete behavior type that mode selects in scheduleSettle.
     */
    public final CoordinatorLayout.Behavior behavior;
    /**
     * 0 for a bottom sheet and 1 for a side sheet; any other value takes the side-sheet branch.
     */
    public final int mode;
    public final Runnable settleTask;
    /**
     * True while settleTask is posted and has not yet run; the bottom-sheet runner clears it
     * before doing anything else.
     */
    public boolean scheduled;
    /**
     * Latest target state; a later call overwrites it even while a post is pending, so the posted
     * task applies the newest value.
     */
    public int state;

    public SheetSettler(BottomSheetBehavior behavior) {
        this.mode = 0;
        this.behavior = behavior;
        this.settleTask = new TaskRunner(this, 0);
    }

    public SheetSettler(SideSheetBehavior sideSheetBehavior) {
        this.mode = 1;
        this.behavior = sideSheetBehavior;
        this.settleTask = new DelayedRunnable(this, 9);
    }

    /**
     * Returns without recording the state when the sheet view reference is missing or cleared.
     * Example: two calls in one frame with states 3 then 4 post the task once, and the task sees
     * 4.
     */
    public final void scheduleSettle(int targetState) {
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                Reference reference = ViewSupport.sheetView(bottomSheetBehavior);
                if (reference == null || reference.get() == null) {
                    return;
                }
                this.state = targetState;
                if (this.scheduled) {
                    return;
                }
                View view = (View) ViewSupport.sheetView(bottomSheetBehavior).get();
                Runnable runnable = this.settleTask;
                WeakHashMap weakHashMap = ViewSupport.viewMap;
                view.postOnAnimation(runnable);
                this.scheduled = true;
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                Reference reference2 = ViewSupport.sheetView(sideSheetBehavior);
                if (reference2 == null || reference2.get() == null) {
                    return;
                }
                this.state = targetState;
                if (this.scheduled) {
                    return;
                }
                View view2 = (View) ViewSupport.sheetView(sideSheetBehavior).get();
                Runnable runnable2 = this.settleTask;
                WeakHashMap weakHashMap2 = ViewSupport.viewMap;
                view2.postOnAnimation(runnable2);
                this.scheduled = true;
                return;
        }
    }

}
